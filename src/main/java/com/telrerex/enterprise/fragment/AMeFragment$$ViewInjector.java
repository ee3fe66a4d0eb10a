/*
 * Binds the eight widget fields of AMeFragment to views of its inflated layout by resource ID, and
 * nulls them again in reset. inject pairs findRequiredView, which demands that the ID be present,
 * with castView, which checks the declared widget type. The quoted field name labels the error
 * that either call raises. AMeFragment depends on all eight, continer_Psw included, being set
 * before it attaches click listeners.
 */
package com.telrerex.enterprise.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.view.CircleImageView;

public class AMeFragment$$ViewInjector<T extends AMeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ame_tv_usermail, "field 'userMail'");
    target.userMail = (TextView) finder.castView(view, R.id.ame_tv_usermail, "field 'userMail'");
    // The edit-info container is cast to LinearLayout and the other four containers to
    // RelativeLayout, so the layout must use those classes for these IDs.
    view = (View) finder.findRequiredView(source, R.id.ame_continer_editinfo, "field 'continer_EditInfo'");
    target.continer_EditInfo = (LinearLayout) finder.castView(view, R.id.ame_continer_editinfo, "field 'continer_EditInfo'");
    view = (View) finder.findRequiredView(source, R.id.ame_continer_suggestion, "field 'continer_Suggestion'");
    target.continer_Suggestion = (RelativeLayout) finder.castView(view, R.id.ame_continer_suggestion, "field 'continer_Suggestion'");
    view = (View) finder.findRequiredView(source, R.id.ame_continer_location, "field 'continer_Location'");
    target.continer_Location = (RelativeLayout) finder.castView(view, R.id.ame_continer_location, "field 'continer_Location'");
    view = (View) finder.findRequiredView(source, R.id.ame_continer_setting, "field 'continer_Setting'");
    target.continer_Setting = (RelativeLayout) finder.castView(view, R.id.ame_continer_setting, "field 'continer_Setting'");
    view = (View) finder.findRequiredView(source, R.id.ame_cir_userphoto, "field 'userPhoto'");
    target.userPhoto = (CircleImageView) finder.castView(view, R.id.ame_cir_userphoto, "field 'userPhoto'");
    view = (View) finder.findRequiredView(source, R.id.ame_tv_username, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.ame_tv_username, "field 'userName'");
    // Binding order follows these calls, not the order in which the fragment declares its fields,
    // so continer_Psw is set here even though it is declared last.
    view = (View) finder.findRequiredView(source, R.id.ame_continer_resettpassword, "field 'continer_Psw'");
    target.continer_Psw = (RelativeLayout) finder.castView(view, R.id.ame_continer_resettpassword, "field 'continer_Psw'");
  }

  /**
   * Clears each field set above, so the fragment keeps no references into its old view tree.
   */
  @Override public void reset(T target) {
    target.userMail = null;
    target.continer_EditInfo = null;
    target.continer_Suggestion = null;
    target.continer_Location = null;
    target.continer_Setting = null;
    target.userPhoto = null;
    target.userName = null;
    target.continer_Psw = null;
  }
}
