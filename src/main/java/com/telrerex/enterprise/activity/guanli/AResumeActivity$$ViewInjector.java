/*
 * Binds the resume screen's widgets to the fields of an AResumeActivity and clears them again.
 * inject looks up each of the fifteen views by layout id in the given source, casts it to the
 * field's declared type and assigns it to the matching field. reset sets those same fields back to
 * null. inject must run after the screen's layout is set, since every lookup is required to
 * succeed.
 */
package com.telrerex.enterprise.activity.guanli;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.view.CircleImageView;

public class AResumeActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.guanli.AResumeActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// One local holds each found view in turn. Each pair of calls first finds the view, then
		// casts and stores it.
		View view;
		// findRequiredView fails with an error quoting the description string (here naming field
		// reCity) if no view with this id exists in the source, so a layout lacking this id stops
		// the whole binding.
		view = (View) finder.findRequiredView(source, R.id.a_resume_city, "field 'reCity'");
		target.reCity = (TextView) finder.castView(view, R.id.a_resume_city, "field 'reCity'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_yixiang, "field 'reintension'");
		target.reintension = (TextView) finder.castView(view, R.id.a_resume_yixiang, "field 'reintension'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_ages, "field 'reAges'");
		target.reAges = (TextView) finder.castView(view, R.id.a_resume_ages, "field 'reAges'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_education, "field 'reEducation'");
		target.reEducation = (TextView) finder.castView(view, R.id.a_resume_education, "field 'reEducation'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_name, "field 'reName'");
		target.reName = (TextView) finder.castView(view, R.id.a_resume_name, "field 'reName'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_phone, "field 'a_resume_phone'");
		target.a_resume_phone = (TextView) finder.castView(view, R.id.a_resume_phone, "field 'a_resume_phone'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_shcool, "field 'reschool'");
		target.reschool = (TextView) finder.castView(view, R.id.a_resume_shcool, "field 'reschool'");
		view = (View) finder.findRequiredView(source, R.id.top_center, "field 'center'");
		target.center = (TextView) finder.castView(view, R.id.top_center, "field 'center'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_sex, "field 'reSex'");
		target.reSex = (TextView) finder.castView(view, R.id.a_resume_sex, "field 'reSex'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_height, "field 'reHeight'");
		target.reHeight = (TextView) finder.castView(view, R.id.a_resume_height, "field 'reHeight'");
		// The photo is the only binding that is not a TextView. castView fails, again naming the
		// field, if the view under this id is not a CircleImageView.
		view = (View) finder.findRequiredView(source, R.id.a_resume_userPhoto, "field 'rePhoto'");
		target.rePhoto = (CircleImageView) finder.castView(view, R.id.a_resume_userPhoto, "field 'rePhoto'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_teChang, "field 'reextra'");
		target.reextra = (TextView) finder.castView(view, R.id.a_resume_teChang, "field 'reextra'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_jiangli, "field 'reaward'");
		target.reaward = (TextView) finder.castView(view, R.id.a_resume_jiangli, "field 'reaward'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_zhiwu, "field 'reschool_career'");
		target.reschool_career = (TextView) finder.castView(view, R.id.a_resume_zhiwu, "field 'reschool_career'");
		view = (View) finder.findRequiredView(source, R.id.a_resume_describe, "field 'reintroduce'");
		target.reintroduce = (TextView) finder.castView(view, R.id.a_resume_describe, "field 'reintroduce'");
	}

	@Override
	public void reset(T target) {
		target.reCity = null;
		target.reintension = null;
		target.reAges = null;
		target.reEducation = null;
		target.reName = null;
		target.a_resume_phone = null;
		target.reschool = null;
		target.center = null;
		target.reSex = null;
		target.reHeight = null;
		target.rePhoto = null;
		target.reextra = null;
		target.reaward = null;
		target.reschool_career = null;
		target.reintroduce = null;
	}
}
