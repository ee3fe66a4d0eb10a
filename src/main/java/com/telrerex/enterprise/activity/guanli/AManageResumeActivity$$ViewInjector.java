/*
 * Binds AManageResumeActivity's two tab containers, their labels and underline views, the title
 * text and the center fragment container by id, and clears them again. inject finds each id in
 * source and stores the view on target, and reset nulls the same eight fields.
 */
package com.telrerex.enterprise.activity.guanli;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class AManageResumeActivity$$ViewInjector<T extends AManageResumeActivity> implements ButterKnife.Injector<T> {
  /**
   * left_view and right_view are stored as plain View without castView because their fields are
   * typed View, while every other lookup is cast to its field's type. A missing id or a type
   * mismatch fails with the quoted field description.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_resume_view_left, "field 'left_view'");
    target.left_view = view;
    view = finder.findRequiredView(source, R.id.a_resume_tv_left, "field 'left_text'");
    target.left_text = finder.castView(view, R.id.a_resume_tv_left, "field 'left_text'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'center'");
    target.center = finder.castView(view, R.id.top_center, "field 'center'");
    view = finder.findRequiredView(source, R.id.a_resume_tv_right, "field 'right_text'");
    target.right_text = finder.castView(view, R.id.a_resume_tv_right, "field 'right_text'");
    view = finder.findRequiredView(source, R.id.a_resume_continer_right, "field 'right_continer'");
    target.right_continer = finder.castView(view, R.id.a_resume_continer_right, "field 'right_continer'");
    view = finder.findRequiredView(source, R.id.a_resume_continer_left, "field 'left_continer'");
    target.left_continer = finder.castView(view, R.id.a_resume_continer_left, "field 'left_continer'");
    view = finder.findRequiredView(source, R.id.a_resume_view_right, "field 'right_view'");
    target.right_view = view;
    view = finder.findRequiredView(source, R.id.a_resume_continer_center, "field 'center_continer'");
    target.center_continer = finder.castView(view, R.id.a_resume_continer_center, "field 'center_continer'");
  }

  /**
   * Releases every view reference that inject stored.
   */
  @Override public void reset(T target) {
    target.left_view = null;
    target.left_text = null;
    target.center = null;
    target.right_text = null;
    target.right_continer = null;
    target.left_continer = null;
    target.right_view = null;
    target.center_continer = null;
  }
}
