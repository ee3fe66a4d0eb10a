/*
 * Binds the settings screen's container layout and title view into the activity's fields. It looks
 * each one up by id and casts it to the field's type. reset sets both fields back to null.
 */
package com.telrerex.enterprise.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class AMeSettingActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.my.AMeSettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named voiceSetting receives the tip-message container.
    view = finder.findRequiredView(source, R.id.ame_setting_continer_tipmessage, "field 'voiceSetting'");
    target.voiceSetting = finder.castView(view, R.id.ame_setting_continer_tipmessage, "field 'voiceSetting'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'top_center'");
    target.top_center = finder.castView(view, R.id.top_center, "field 'top_center'");
  }

  @Override public void reset(T target) {
    target.voiceSetting = null;
    target.top_center = null;
  }
}
