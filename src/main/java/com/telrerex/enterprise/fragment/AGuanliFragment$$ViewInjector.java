/*
 * Binds the nine views an AGuanliFragment needs. inject looks up each view by id in source through
 * the ButterKnife finder and writes it into the matching field of the target. reset clears those
 * same fields back to null. ButterKnife.inject(this, view) in the fragment leads to inject.
 */
package com.telrerex.enterprise.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

/**
 * Class with options used for ButterKnife injection of views.
 */
public class AGuanliFragment$$ViewInjector<T extends AGuanliFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails instead of returning null when an id is absent from the layout, and
     * the quoted text names the field in that error; castView then checks the view against the
     * field's declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
                    // left_view and right_view are plain View fields, so they are assigned without
                    // a cast.
                    view = finder.findRequiredView(source, R.id.a_guanli_view_left, "field 'left_view'");
        target.left_view = view;
        view = finder.findRequiredView(source, R.id.a_guanli_tv_right, "field 'right_text'");
        target.right_text = (TextView) finder.castView(view, R.id.a_guanli_tv_right, "field 'right_text'");
        view = finder.findRequiredView(source, R.id.a_guanli_continer_right, "field 'right_continer'");
        target.right_continer = (RelativeLayout) finder.castView(view, R.id.a_guanli_continer_right, "field 'right_continer'");
        view = finder.findRequiredView(source, R.id.top_continer_back, "field 'back'");
        target.back = (RelativeLayout) finder.castView(view, R.id.top_continer_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.a_guanli_continer_left, "field 'left_continer'");
        target.left_continer = (RelativeLayout) finder.castView(view, R.id.a_guanli_continer_left, "field 'left_continer'");
        view = finder.findRequiredView(source, R.id.a_guanli_tv_left, "field 'left_text'");
        target.left_text = (TextView) finder.castView(view, R.id.a_guanli_tv_left, "field 'left_text'");
        view = finder.findRequiredView(source, R.id.top_center, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.top_center, "field 'title'");
        view = finder.findRequiredView(source, R.id.a_guanli_view_right, "field 'right_view'");
        target.right_view = view;
        view = finder.findRequiredView(source, R.id.a_guanli_continer_center, "field 'center_continer'");
        target.center_continer = (FrameLayout) finder.castView(view, R.id.a_guanli_continer_center, "field 'center_continer'");
      }

  /**
   * Clears the same nine fields inject sets, so the fragment keeps no references to views once its
   * layout is gone.
   */
  @Override public void reset(T target) {
        target.left_view = null;
        target.right_text = null;
        target.right_continer = null;
        target.back = null;
        target.left_continer = null;
        target.left_text = null;
        target.title = null;
        target.right_view = null;
        target.center_continer = null;
      }
  }
