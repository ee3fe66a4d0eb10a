/*
 * Binds the six views of the company edit-info screen to the fields of an AMeEditInfoActivity and
 * clears them again. inject looks up each view by resource id through the ButterKnife finder, then
 * casts it to the field's declared type. reset sets every field back to null.
 */
package com.telrerex.enterprise.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.view.CircleImageView;

public class AMeEditInfoActivity$$ViewInjector<T extends AMeEditInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and puts the quoted field
    // description in the error message.
    view = finder.findRequiredView(source, R.id.a_editinfo_tv_mail, "field 'companyMail'");
    target.companyMail = finder.castView(view, R.id.a_editinfo_tv_mail, "field 'companyMail'");
    view = finder.findRequiredView(source, R.id.a_editinfo_et_describ, "field 'companyDescrib'");
    target.companyDescrib = finder.castView(view, R.id.a_editinfo_et_describ, "field 'companyDescrib'");
    view = finder.findRequiredView(source, R.id.a_editinfo_et_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.a_editinfo_et_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.a_editinfo_cir_image, "field 'companyImage'");
    target.companyImage = finder.castView(view, R.id.a_editinfo_cir_image, "field 'companyImage'");
    view = finder.findRequiredView(source, R.id.a_editinfo_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.a_editinfo_submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'center'");
    target.center = finder.castView(view, R.id.top_center, "field 'center'");
  }

  /**
   * Dropping the references lets the views be released once the target no longer needs them.
   */
  @Override public void reset(T target) {
    target.companyMail = null;
    target.companyDescrib = null;
    target.companyName = null;
    target.companyImage = null;
    target.submit = null;
    target.center = null;
  }
}
