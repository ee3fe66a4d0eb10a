/*
 * Binds the single zoomable PhotoView of the image details screen to its target's image field, and
 * reset sets that field back to null.
 */
package com.telrerex.enterprise.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

import uk.co.senab.photoview.PhotoView;

public class AMeImageDetails$$ViewInjector<T extends AMeImageDetails> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_imageDetail, "field 'image'");
    target.image = finder.castView(view, R.id.im_imageDetail, "field 'image'");
  }

  @Override public void reset(T target) {
    target.image = null;
  }
}
