/*
 * Binds six views from the change-email layout onto the fields of an AMeReMailActivity and clears
 * them again. inject looks up each id and casts it to the field's declared type, and reset nulls
 * the same six fields. ButterKnife.inject in onCreate triggers inject before initView reads the
 * views.
 */
package com.telrerex.enterprise.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class AMeReMailActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.my.AMeReMailActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails with the quoted field description if an id is missing. castView turns
   * the view into the type of the field that receives it, such as EditText for reMail and
   * AuthCode.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_remail_et_mail, "field 'reMail'");
    target.reMail = finder.castView(view, R.id.a_remail_et_mail, "field 'reMail'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'center'");
    target.center = finder.castView(view, R.id.top_center, "field 'center'");
    view = finder.findRequiredView(source, R.id.a_remail_tv_sendCode, "field 'sendAuthCode'");
    target.sendAuthCode = finder.castView(view, R.id.a_remail_tv_sendCode, "field 'sendAuthCode'");
    view = finder.findRequiredView(source, R.id.a_remail_sumit, "field 'submit'");
    target.submit = finder.castView(view, R.id.a_remail_sumit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.a_remail_tv_yourPhone, "field 'yourPhone'");
    target.yourPhone = finder.castView(view, R.id.a_remail_tv_yourPhone, "field 'yourPhone'");
    view = finder.findRequiredView(source, R.id.a_remail_et_Code, "field 'AuthCode'");
    target.AuthCode = finder.castView(view, R.id.a_remail_et_Code, "field 'AuthCode'");
  }

  /**
   * Clears exactly the fields that inject set.
   */
  @Override public void reset(T target) {
    target.reMail = null;
    target.center = null;
    target.sendAuthCode = null;
    target.submit = null;
    target.yourPhone = null;
    target.AuthCode = null;
  }
}
