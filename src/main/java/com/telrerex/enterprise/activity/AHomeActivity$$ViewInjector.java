/*
 * Binds the bottom tab bar views of AHomeActivity's layout to the activity's fields and clears
 * them again. inject looks up each of the nine views by its id through ButterKnife's Finder and
 * casts it to the type of the field it fills. reset sets those same fields back to null.
 * AHomeActivity.onCreate calls ButterKnife.inject only after setContentView, so every id looked up
 * here must be present in the inflated a_activity_main layout by then.
 */
package com.telrerex.enterprise.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

/** Automatically generated file. DO NOT MODIFY */
public class AHomeActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.AHomeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines first finds a required view by id and then casts it to the field's declared
   * type. The quoted "field '...'" string is the description handed to the Finder, which names the
   * field in its error when the view is absent or of the wrong type. The target fields are written
   * directly, so in AHomeActivity they must not be private.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bottom_me, "field 'imMe'");
    target.imMe = finder.castView(view, R.id.iv_bottom_me, "field 'imMe'");
    view = finder.findRequiredView(source, R.id.continer_bottom_me, "field 'continerMe'");
    target.continerMe = finder.castView(view, R.id.continer_bottom_me, "field 'continerMe'");
    view = finder.findRequiredView(source, R.id.continer_bottom_home, "field 'continerHome'");
    target.continerHome = finder.castView(view, R.id.continer_bottom_home, "field 'continerHome'");
    view = finder.findRequiredView(source, R.id.tv_bottom_guanli, "field 'tvGuanli'");
    target.tvGuanli = finder.castView(view, R.id.tv_bottom_guanli, "field 'tvGuanli'");
    view = finder.findRequiredView(source, R.id.iv_bottom_home, "field 'imHome'");
    target.imHome = finder.castView(view, R.id.iv_bottom_home, "field 'imHome'");
    view = finder.findRequiredView(source, R.id.continer_bottom_guanli, "field 'continerGuanli'");
    target.continerGuanli = finder.castView(view, R.id.continer_bottom_guanli, "field 'continerGuanli'");
    view = finder.findRequiredView(source, R.id.tv_bottom_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_bottom_home, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.iv_bottom_guanli, "field 'imGuanli'");
    target.imGuanli = finder.castView(view, R.id.iv_bottom_guanli, "field 'imGuanli'");
    view = finder.findRequiredView(source, R.id.tv_bottom_me, "field 'tvMe'");
    target.tvMe = finder.castView(view, R.id.tv_bottom_me, "field 'tvMe'");
  }

  /**
   * Nulls exactly the nine fields that inject assigns, so after a reset the activity holds no
   * reference to these views.
   */
  @Override public void reset(T target) {
    target.imMe = null;
    target.continerMe = null;
    target.continerHome = null;
    target.tvGuanli = null;
    target.imHome = null;
    target.continerGuanli = null;
    target.tvHome = null;
    target.imGuanli = null;
    target.tvMe = null;
  }
}
