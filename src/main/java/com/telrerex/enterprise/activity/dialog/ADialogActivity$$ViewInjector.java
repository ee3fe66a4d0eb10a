/*
 * Binds ADialogActivity's six check boxes and its submit button from the layout by id, and clears
 * them again. inject looks up each id in source, casts the view to the field's type and stores it
 * on target, and reset nulls the same seven fields.
 */
package com.telrerex.enterprise.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class ADialogActivity$$ViewInjector<T extends ADialogActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source,
   * and castView fails the same way when the view is not of the field's type. The layout must
   * therefore hold all seven ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_check_6jtbz, "field 'c_6_jtbz'");
    target.c_6_jtbz = finder.castView(view, R.id.dialog_check_6jtbz, "field 'c_6_jtbz'");
    view = finder.findRequiredView(source, R.id.dialog_check_2bcz, "field 'c_2_bcz'");
    target.c_2_bcz = finder.castView(view, R.id.dialog_check_2bcz, "field 'c_2_bcz'");
    view = finder.findRequiredView(source, R.id.dialog_check_3nzj, "field 'c_3_nzj'");
    target.c_3_nzj = finder.castView(view, R.id.dialog_check_3nzj, "field 'c_3_nzj'");
    view = finder.findRequiredView(source, R.id.dialog_check_5jbbz, "field 'c_5_jbbz'");
    target.c_5_jbbz = finder.castView(view, R.id.dialog_check_5jbbz, "field 'c_5_jbbz'");
    view = finder.findRequiredView(source, R.id.dialog_sunbit, "field 'submit'");
    target.submit = finder.castView(view, R.id.dialog_sunbit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.dialog_check_1wxyj, "field 'c_1_wxyj'");
    target.c_1_wxyj = finder.castView(view, R.id.dialog_check_1wxyj, "field 'c_1_wxyj'");
    view = finder.findRequiredView(source, R.id.dialog_check_4sx, "field 'c_4_sx'");
    target.c_4_sx = finder.castView(view, R.id.dialog_check_4sx, "field 'c_4_sx'");
  }

  /**
   * Drops every view reference that inject stored, so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.c_6_jtbz = null;
    target.c_2_bcz = null;
    target.c_3_nzj = null;
    target.c_5_jbbz = null;
    target.submit = null;
    target.c_1_wxyj = null;
    target.c_4_sx = null;
  }
}
