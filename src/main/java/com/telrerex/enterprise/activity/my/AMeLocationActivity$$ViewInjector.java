/*
 * Binds the location list screen's four views (header title, add button, refresh layout and list)
 * to the matching fields of an AMeLocationActivity. inject looks up each view by resource id and
 * casts it to the field's type. reset sets each of the four fields back to null so the views can
 * be released.
 */
package com.telrerex.enterprise.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class AMeLocationActivity$$ViewInjector<T extends AMeLocationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_continer_right, "field 'top_add'");
    target.top_add = finder.castView(view, R.id.top_continer_right, "field 'top_add'");
    view = finder.findRequiredView(source, R.id.a_location_refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.a_location_refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'top_center'");
    target.top_center = finder.castView(view, R.id.top_center, "field 'top_center'");
    view = finder.findRequiredView(source, R.id.a_location_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.a_location_listview, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.top_add = null;
    target.refreshLayout = null;
    target.top_center = null;
    target.listView = null;
  }
}
