/*
 * Binds the title view, the two password fields and the confirm button of the set-password screen
 * by id, casting each to its field's type. The reset method nulls all four again.
 */
package com.telrerex.enterprise.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class ASettingPswActivity$$ViewInjector<T extends ASettingPswActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_center, "field 'center'");
    target.center = finder.castView(view, R.id.top_center, "field 'center'");
    view = finder.findRequiredView(source, R.id.a_forgetpsw_renewpsw, "field 'inputReNewPsw'");
    target.inputReNewPsw = finder.castView(view, R.id.a_forgetpsw_renewpsw, "field 'inputReNewPsw'");
    view = finder.findRequiredView(source, R.id.a_forgetpsw_confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.a_forgetpsw_confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.a_forgetpsw_newpsw, "field 'inputNewPsw'");
    target.inputNewPsw = finder.castView(view, R.id.a_forgetpsw_newpsw, "field 'inputNewPsw'");
  }

  /**
   * Clears the four bound fields so the target drops its view references.
   */
  @Override public void reset(T target) {
    target.center = null;
    target.inputReNewPsw = null;
    target.confirm = null;
    target.inputNewPsw = null;
  }
}
