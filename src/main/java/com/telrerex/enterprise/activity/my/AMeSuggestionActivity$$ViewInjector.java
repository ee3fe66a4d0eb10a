/*
 * Binds the feedback screen's submit button, text field and title view into the activity's fields.
 * Each one is found by resource id and cast to its field type. reset clears the same three fields
 * so the activity stops referencing the views.
 */
package com.telrerex.enterprise.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class AMeSuggestionActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.my.AMeSuggestionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_suggestion_btn_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.a_suggestion_btn_submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.a_suggestion_et_suggestion, "field 'suggest'");
    target.suggest = finder.castView(view, R.id.a_suggestion_et_suggestion, "field 'suggest'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'center'");
    target.center = finder.castView(view, R.id.top_center, "field 'center'");
  }

  /**
   * Nulls exactly the fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.submit = null;
    target.suggest = null;
    target.center = null;
  }
}
