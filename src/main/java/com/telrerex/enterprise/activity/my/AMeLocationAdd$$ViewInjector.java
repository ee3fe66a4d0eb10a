/*
 * Binds seven views from the location-add layout onto the matching fields of an AMeLocationAdd and
 * clears them again. inject looks up each id and then casts the view to the type of the field it
 * fills, and reset sets the same seven fields back to null. ButterKnife.inject in the activity's
 * onCreate drives inject, so the fields are filled before any code reads them.
 */
package com.telrerex.enterprise.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class AMeLocationAdd$$ViewInjector<T extends com.telrerex.enterprise.activity.my.AMeLocationAdd> implements ButterKnife.Injector<T> {

  /**
   * Each view is looked up with findRequiredView, which fails with the quoted field description if
   * the id is absent from the layout. castView then gives the view the target field's declared
   * type, so provience gets a TextView and submit a Button.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_locationadd_tv_provience, "field 'provience'");
    target.provience = finder.castView(view, R.id.a_locationadd_tv_provience, "field 'provience'");
    view = finder.findRequiredView(source, R.id.a_locationadd_tv_village, "field 'village'");
    target.village = finder.castView(view, R.id.a_locationadd_tv_village, "field 'village'");
    view = finder.findRequiredView(source, R.id.a_locationadd_btn_sub, "field 'submit'");
    target.submit = finder.castView(view, R.id.a_locationadd_btn_sub, "field 'submit'");
    view = finder.findRequiredView(source, R.id.a_locationadd_tv_getlocation_continer, "field 'getLocationContiner'");
    target.getLocationContiner = finder.castView(view, R.id.a_locationadd_tv_getlocation_continer, "field 'getLocationContiner'");
    view = finder.findRequiredView(source, R.id.a_locationadd_et_location, "field 'address'");
    target.address = finder.castView(view, R.id.a_locationadd_et_location, "field 'address'");
    view = finder.findRequiredView(source, R.id.a_locationadd_tv_city, "field 'city'");
    target.city = finder.castView(view, R.id.a_locationadd_tv_city, "field 'city'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'center'");
    target.center = finder.castView(view, R.id.top_center, "field 'center'");
  }

  /**
   * Nulls exactly the fields inject filled, so the activity holds no view references after a
   * reset.
   */
  @Override public void reset(T target) {
    target.provience = null;
    target.village = null;
    target.submit = null;
    target.getLocationContiner = null;
    target.address = null;
    target.city = null;
    target.center = null;
  }
}
