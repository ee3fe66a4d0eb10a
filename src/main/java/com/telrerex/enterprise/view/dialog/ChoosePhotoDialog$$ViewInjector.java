/*
 * Binds ChoosePhotoDialog's view fields from its inflated layout and clears them again, in the
 * shape ButterKnife's injector interface expects. inject looks up each id through the finder,
 * which fails with the quoted field description if a view is absent, and reset nulls every field
 * so the dialog no longer holds its views.
 */
package com.telrerex.enterprise.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class ChoosePhotoDialog$$ViewInjector<T extends ChoosePhotoDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_choosephoto_album, "field 'album'");
    target.album = finder.castView(view, R.id.a_choosephoto_album, "field 'album'");
    view = finder.findRequiredView(source, R.id.a_choosephoto_camera, "field 'camera'");
    target.camera = finder.castView(view, R.id.a_choosephoto_camera, "field 'camera'");
    view = finder.findRequiredView(source, R.id.a_choosephoto_dimess, "field 'dimess'");
    target.dimess = finder.castView(view, R.id.a_choosephoto_dimess, "field 'dimess'");
    // temp is stored as a plain View, so it needs no castView step.
    view = finder.findRequiredView(source, R.id.a_choose_temp, "field 'temp'");
    target.temp = view;
  }

  @Override public void reset(T target) {
    target.album = null;
    target.camera = null;
    target.dimess = null;
    target.temp = null;
  }
}
