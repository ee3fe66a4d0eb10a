/*
 * Binds the six views of the login layout onto the matching fields of an ALoginActivity, and
 * clears them again. inject finds each view by resource id through the finder and casts it to the
 * field's type. reset nulls the same six fields.
 */
package com.telrerex.enterprise.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class ALoginActivity$$ViewInjector<T extends ALoginActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required and carries the field name as its label. A layout missing any
        // of these ids therefore fails during injection rather than leaving a null field.
        View view = (View) finder.findRequiredView(source, R.id.a_login_ed_userName, "field 'inputUserName'");
        target.inputUserName = (EditText) finder.castView(view, R.id.a_login_ed_userName, "field 'inputUserName'");
        view = (View) finder.findRequiredView(source, R.id.a_login_btn_login, "field 'UILogin'");
        target.UILogin = (Button) finder.castView(view, R.id.a_login_btn_login, "field 'UILogin'");
        view = (View) finder.findRequiredView(source, R.id.a_login_checkbox_rememberPsw, "field 'UISavePsw'");
        target.UISavePsw = (CheckBox) finder.castView(view, R.id.a_login_checkbox_rememberPsw, "field 'UISavePsw'");
        view = (View) finder.findRequiredView(source, R.id.a_login_ed_userPsw, "field 'inputPsw'");
        target.inputPsw = (EditText) finder.castView(view, R.id.a_login_ed_userPsw, "field 'inputPsw'");
        view = (View) finder.findRequiredView(source, R.id.a_login_tv_forgetPsw, "field 'UIForgetPsw'");
        target.UIForgetPsw = (TextView) finder.castView(view, R.id.a_login_tv_forgetPsw, "field 'UIForgetPsw'");
        view = (View) finder.findRequiredView(source, R.id.a_login_tv_register, "field 'UIRegister'");
        target.UIRegister = (TextView) finder.castView(view, R.id.a_login_tv_register, "field 'UIRegister'");
    }

    @Override
    public void reset(T target) {
        // Nulls exactly the fields that inject set, releasing the activity's hold on the views.
        target.inputUserName = null;
        target.UILogin = null;
        target.UISavePsw = null;
        target.inputPsw = null;
        target.UIForgetPsw = null;
        target.UIRegister = null;
    }
}
