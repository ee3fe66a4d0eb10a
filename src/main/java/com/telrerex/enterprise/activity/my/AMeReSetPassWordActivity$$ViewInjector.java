/*
 * Binds the five views of the password-reset screen into the activity's fields and clears them
 * again. inject looks each view up by its resource id in the source, casts it to the field's type
 * and assigns it; reset nulls the same fields so the activity no longer holds the views.
 */
package com.telrerex.enterprise.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class AMeReSetPassWordActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.my.AMeReSetPassWordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when an id is missing, so every id
    // here must exist in the content view before injection runs.
    view = finder.findRequiredView(source, R.id.a_resettingpsw_tv_old, "field 'oldPsw'");
    target.oldPsw = finder.castView(view, R.id.a_resettingpsw_tv_old, "field 'oldPsw'");
    view = finder.findRequiredView(source, R.id.a_resettingpsw_btn_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.a_resettingpsw_btn_submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.a_resettingpsw_tv_renew, "field 'reNewPsw'");
    target.reNewPsw = finder.castView(view, R.id.a_resettingpsw_tv_renew, "field 'reNewPsw'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'center'");
    target.center = finder.castView(view, R.id.top_center, "field 'center'");
    view = finder.findRequiredView(source, R.id.a_resettingpsw_tv_new, "field 'newPsw'");
    target.newPsw = finder.castView(view, R.id.a_resettingpsw_tv_new, "field 'newPsw'");
  }

  /**
   * Must clear exactly the fields that inject set.
   */
  @Override public void reset(T target) {
    target.oldPsw = null;
    target.submit = null;
    target.reNewPsw = null;
    target.center = null;
    target.newPsw = null;
  }
}
