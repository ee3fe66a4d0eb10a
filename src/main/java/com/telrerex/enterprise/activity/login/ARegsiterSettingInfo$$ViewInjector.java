/*
 * Binds the company name field, the email field and the submit button of the registration info
 * screen by id, casting each to its declared type. The reset method nulls all three again.
 */
package com.telrerex.enterprise.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class ARegsiterSettingInfo$$ViewInjector<T extends ARegsiterSettingInfo> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_regsiter_company, "field 'regsiter_company'");
    target.regsiter_company = finder.castView(view, R.id.a_regsiter_company, "field 'regsiter_company'");
    view = finder.findRequiredView(source, R.id.a_regsiter_mail, "field 'regsiter_mail'");
    target.regsiter_mail = finder.castView(view, R.id.a_regsiter_mail, "field 'regsiter_mail'");
    view = finder.findRequiredView(source, R.id.a_regsiter_btn_submit, "field 'regsiter_submit'");
    target.regsiter_submit = finder.castView(view, R.id.a_regsiter_btn_submit, "field 'regsiter_submit'");
  }

  /**
   * Clears the three bound fields so the target no longer references its views.
   */
  @Override public void reset(T target) {
    target.regsiter_company = null;
    target.regsiter_mail = null;
    target.regsiter_submit = null;
  }
}
