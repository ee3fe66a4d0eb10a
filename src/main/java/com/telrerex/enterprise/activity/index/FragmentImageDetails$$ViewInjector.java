/*
 * Binds FragmentImageDetails's image view from the inflated fragment view by id, and reset sets
 * that field back to null.
 */
package com.telrerex.enterprise.activity.index;

import android.view.View;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class FragmentImageDetails$$ViewInjector<T extends com.telrerex.enterprise.activity.index.FragmentImageDetails> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentdetails_images, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.fragmentdetails_images, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
  }
}
