/*
 * Binds the views of AMeLocationInfo's layout to its fields and clears them again, as the
 * ButterKnife injector for that activity. The activity's ButterKnife.inject(this) call reaches
 * inject, so it must come after setContentView for the ids to resolve. reset undoes the bindings.
 */
package com.telrerex.enterprise.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.telrerex.enterprise.R;

/**
 * The type parameter lets this injector serve AMeLocationInfo or a subclass of it. Fields are
 * assigned directly, so they must stay non-private in the activity.
 */
public class AMeLocationInfo$$ViewInjector<T extends AMeLocationInfo> implements ButterKnife.Injector<T> {
  /**
   * Each field is looked up by id in source and then cast to its declared type. The quoted field
   * description is the text ButterKnife puts in its error if a required view is missing or has the
   * wrong type. The map view and top bar ids sit beside the activity's own ids, so the layout must
   * contain all eight.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_location_info_sunmit, "field 'location_submit'");
    target.location_submit = finder.castView(view, R.id.a_location_info_sunmit, "field 'location_submit'");
    view = finder.findRequiredView(source, R.id.a_location_info_text, "field 'location_text'");
    target.location_text = finder.castView(view, R.id.a_location_info_text, "field 'location_text'");
    view = finder.findRequiredView(source, R.id.a_location_info_continer, "field 'location_continer'");
    target.location_continer = finder.castView(view, R.id.a_location_info_continer, "field 'location_continer'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bmapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.top_continer_back, "field 'back'");
    target.back = finder.castView(view, R.id.top_continer_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'center'");
    target.center = finder.castView(view, R.id.top_center, "field 'center'");
    view = finder.findRequiredView(source, R.id.a_location_info_name, "field 'location_name'");
    target.location_name = finder.castView(view, R.id.a_location_info_name, "field 'location_name'");
    view = finder.findRequiredView(source, R.id.a_location_info_next, "field 'location_next'");
    target.location_next = finder.castView(view, R.id.a_location_info_next, "field 'location_next'");
  }

  /**
   * Nulls the same eight fields that inject set, which drops the activity's references to its
   * views.
   */
  @Override public void reset(T target) {
    target.location_submit = null;
    target.location_text = null;
    target.location_continer = null;
    target.mapView = null;
    target.back = null;
    target.center = null;
    target.location_name = null;
    target.location_next = null;
  }
}
