/*
 * Binds BActivity's banner pager and dot row from its layout by id: inject looks up each required
 * view and casts it into the target field, and reset sets both fields back to null.
 */
package com.telrerex.enterprise.activity.index;

import android.view.View;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class BActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.index.BActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_continer_pager5, "field 'viewPager5'");
    target.viewPager5 = finder.castView(view, R.id.banner_continer_pager5, "field 'viewPager5'");
    view = finder.findRequiredView(source, R.id.banner_continer_dot5, "field 'continerDot5'");
    target.continerDot5 = finder.castView(view, R.id.banner_continer_dot5, "field 'continerDot5'");
  }

  /**
   * Dropping both references means the target keeps no views from the layout once it is reset.
   */
  @Override public void reset(T target) {
    target.viewPager5 = null;
    target.continerDot5 = null;
  }
}
