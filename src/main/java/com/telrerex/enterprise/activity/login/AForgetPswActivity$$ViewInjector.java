/*
 * Binds the five views of the forgotten-password layout onto the fields of an AForgetPswActivity,
 * and clears them again. inject looks up each view by resource id through the supplied finder and
 * casts it to the field's widget type. reset nulls the same five fields. inject has to run after
 * the layout is set, because every lookup is a required one.
 */
package com.telrerex.enterprise.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class AForgetPswActivity$$ViewInjector<T extends AForgetPswActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a missing id fails here, and the quoted field name is passed
        // along as the label for that failure.
        View view = (View) finder.findRequiredView(source, R.id.a_forgetpsw_phone, "field 'inputPhone'");
        target.inputPhone = (EditText) finder.castView(view, R.id.a_forgetpsw_phone, "field 'inputPhone'");
        view = (View) finder.findRequiredView(source, R.id.a_forgetpsw_sendauthcode, "field 'sendAuthCode'");
        target.sendAuthCode = (TextView) finder.castView(view, R.id.a_forgetpsw_sendauthcode, "field 'sendAuthCode'");
        view = (View) finder.findRequiredView(source, R.id.a_forgetpsw_next, "field 'btnNext'");
        target.btnNext = (Button) finder.castView(view, R.id.a_forgetpsw_next, "field 'btnNext'");
        view = (View) finder.findRequiredView(source, R.id.top_center, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.top_center, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.a_forgetpsw_inputauthcode, "field 'inputAuthCode'");
        target.inputAuthCode = (EditText) finder.castView(view, R.id.a_forgetpsw_inputauthcode, "field 'inputAuthCode'");
    }

    @Override
    public void reset(T target) {
        // Drops the references to the same five views that inject assigned, so the activity no
        // longer holds them.
        target.inputPhone = null;
        target.sendAuthCode = null;
        target.btnNext = null;
        target.title = null;
        target.inputAuthCode = null;
    }
}
