/*
 * Binds the ten widget fields of AHomeFragment to views in its inflated layout by resource ID, and
 * clears them again. inject looks up each view through the ButterKnife Finder and casts it to the
 * field's declared type. reset sets every one of those fields back to null.
 * AHomeFragment.onCreateView calls ButterKnife.inject before it attaches any listener, so all
 * these fields are set by the time they are used.
 */
package com.telrerex.enterprise.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.view.CircleImageView;

public class AHomeFragment$$ViewInjector<T extends AHomeFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view passed to ButterKnife.inject. Each pair of calls reuses the local
   * view: the first requires the ID to be present, the second casts to the field type. The quoted
   * string names the field in the error raised when an ID is missing or its view has another type.
   * The order of the pairs does not matter, but every ID must exist in the inflated layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ahome_image_parttime, "field 'imagePartTime'");
    target.imagePartTime = (ImageView) finder.castView(view, R.id.ahome_image_parttime, "field 'imagePartTime'");
    view = (View) finder.findRequiredView(source, R.id.ahome_linear_1, "field 'layout1'");
    target.layout1 = (LinearLayout) finder.castView(view, R.id.ahome_linear_1, "field 'layout1'");
    view = (View) finder.findRequiredView(source, R.id.ahome_cir_userImage, "field 'userPhoto'");
    // userPhoto is a CircleImageView, so the layout entry for this ID must be that class or a
    // subclass for the cast to pass.
    target.userPhoto = (CircleImageView) finder.castView(view, R.id.ahome_cir_userImage, "field 'userPhoto'");
    view = (View) finder.findRequiredView(source, R.id.ahome_btn_autherized, "field 'btnAuth'");
    target.btnAuth = (Button) finder.castView(view, R.id.ahome_btn_autherized, "field 'btnAuth'");
    view = (View) finder.findRequiredView(source, R.id.ahome_tv_unAuth, "field 'unAuth'");
    target.unAuth = (TextView) finder.castView(view, R.id.ahome_tv_unAuth, "field 'unAuth'");
    view = (View) finder.findRequiredView(source, R.id.ahome_tv_username, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.ahome_tv_username, "field 'userName'");
    view = (View) finder.findRequiredView(source, R.id.ahome_image_fulltime, "field 'imageFullTime'");
    target.imageFullTime = (ImageView) finder.castView(view, R.id.ahome_image_fulltime, "field 'imageFullTime'");
    view = (View) finder.findRequiredView(source, R.id.ahome_linear_2, "field 'layout2'");
    target.layout2 = (LinearLayout) finder.castView(view, R.id.ahome_linear_2, "field 'layout2'");
    view = (View) finder.findRequiredView(source, R.id.ahome_linear_3, "field 'layout3'");
    target.layout3 = (LinearLayout) finder.castView(view, R.id.ahome_linear_3, "field 'layout3'");
    view = (View) finder.findRequiredView(source, R.id.ahome_image_newest, "field 'imageNewest'");
    target.imageNewest = (ImageView) finder.castView(view, R.id.ahome_image_newest, "field 'imageNewest'");
  }

  /**
   * Nulls each field that inject set, leaving the fragment with no references into a view tree
   * that has been discarded.
   */
  @Override public void reset(T target) {
    target.imagePartTime = null;
    target.layout1 = null;
    target.userPhoto = null;
    target.btnAuth = null;
    target.unAuth = null;
    target.userName = null;
    target.imageFullTime = null;
    target.layout2 = null;
    target.layout3 = null;
    target.imageNewest = null;
  }
}
