/*
 * Binds the six view fields of the first registration screen: each id is looked up in the source,
 * cast to the field's declared type and assigned to the target, and reset clears them again. The
 * quoted field names serve only as descriptions when a lookup or cast fails.
 */
package com.telrerex.enterprise.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class ARegsiterActivity$$ViewInjector<T extends ARegsiterActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is a required one, so a layout without one of these ids fails here instead of
   * leaving a null field behind.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_regsiter_tv_sendauthcode, "field 'sendAuthCode'");
    target.sendAuthCode = finder.castView(view, R.id.a_regsiter_tv_sendauthcode, "field 'sendAuthCode'");
    view = finder.findRequiredView(source, R.id.a_regsiter_et_authcode, "field 'inputAuthCode'");
    target.inputAuthCode = finder.castView(view, R.id.a_regsiter_et_authcode, "field 'inputAuthCode'");
    view = finder.findRequiredView(source, R.id.a_regsiter_btn_next, "field 'submit'");
    target.submit = finder.castView(view, R.id.a_regsiter_btn_next, "field 'submit'");
    view = finder.findRequiredView(source, R.id.a_regsiter_et_Psw, "field 'inputPsw'");
    target.inputPsw = finder.castView(view, R.id.a_regsiter_et_Psw, "field 'inputPsw'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'title'");
    target.title = finder.castView(view, R.id.top_center, "field 'title'");
    view = finder.findRequiredView(source, R.id.a_regsiter_et_phoneNum, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.a_regsiter_et_phoneNum, "field 'inputPhone'");
  }

  /**
   * Nulls every bound field so the target no longer keeps references to the views after it is
   * unbound.
   */
  @Override public void reset(T target) {
    target.sendAuthCode = null;
    target.inputAuthCode = null;
    target.submit = null;
    target.inputPsw = null;
    target.title = null;
    target.inputPhone = null;
  }
}
