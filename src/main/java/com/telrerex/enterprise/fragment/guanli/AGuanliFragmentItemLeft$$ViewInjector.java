/*
 * ButterKnife binder for the job-list fragment: inject finds the pull-to-refresh list by its id
 * and stores it in rListView, and reset sets that field back to null.
 */
package com.telrerex.enterprise.fragment.guanli;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrerex.enterprise.R;

public class AGuanliFragmentItemLeft$$ViewInjector<T extends com.telrerex.enterprise.fragment.guanli.AGuanliFragmentItemLeft> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming rListView in its message, when the inflated layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.a_guanli_listview, "field 'rListView'");
    target.rListView = finder.castView(view, R.id.a_guanli_listview, "field 'rListView'");
  }

  @Override public void reset(T target) {
    target.rListView = null;
  }
}
