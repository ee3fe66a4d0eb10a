/*
 * Binds the fifteen view fields of AReleasePartTimeActivity to views in its layout, and clears
 * them again, as the ButterKnife.Injector for that class. inject looks up each view by resource id
 * through the Finder, casts it to the field's declared type and stores it on the target. reset
 * sets the same fields back to null. The ids and types here must match the @InjectView
 * declarations in the activity, so a field added, removed or retyped there needs the matching pair
 * of lines here.
 */
package com.telrerex.enterprise.activity.index;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class AReleasePartTimeActivity$$ViewInjector<T extends AReleasePartTimeActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Runs once per target during ButterKnife.inject(this) in onCreate, after setContentView, so
     * every id must already be in the inflated layout. Each field takes two steps:
     * findRequiredView fails with the quoted field description when the id is not found, and
     * castView fails with the same description when the view is not of the declared type. A wrong
     * layout therefore stops injection at the first bad field rather than leaving a null behind.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each value is written to its field before the
        // next lookup replaces it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_tv_jobnmae, "field 'jobName'");
        target.jobName = (EditText) finder.castView(view, R.id.a_releasepart_tv_jobnmae, "field 'jobName'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_et_jobsalary, "field 'jobSalary'");
        target.jobSalary = (EditText) finder.castView(view, R.id.a_releasepart_et_jobsalary, "field 'jobSalary'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_tv_jobxiajia_time, "field 'jobXiaJiaTime'");
        target.jobXiaJiaTime = (TextView) finder.castView(view, R.id.a_releasepart_tv_jobxiajia_time, "field 'jobXiaJiaTime'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_et_jobDanwei, "field 'jobDanwei'");
        target.jobDanwei = (TextView) finder.castView(view, R.id.a_releasepart_et_jobDanwei, "field 'jobDanwei'");
        // title is the only binding whose id lacks the a_releasepart prefix; it is looked up under
        // top_center.
        view = (View) finder.findRequiredView(source, R.id.top_center, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.top_center, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_tv_jobstart_time, "field 'jobStartTime'");
        target.jobStartTime = (TextView) finder.castView(view, R.id.a_releasepart_tv_jobstart_time, "field 'jobStartTime'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_et_jobrequires, "field 'jobRequies'");
        target.jobRequies = (EditText) finder.castView(view, R.id.a_releasepart_et_jobrequires, "field 'jobRequies'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_tv_jobtype, "field 'jobType'");
        target.jobType = (TextView) finder.castView(view, R.id.a_releasepart_tv_jobtype, "field 'jobType'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_et_jobcontact_name, "field 'jobContract_Nmae'");
        target.jobContract_Nmae = (EditText) finder.castView(view, R.id.a_releasepart_et_jobcontact_name, "field 'jobContract_Nmae'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_tv_joblocation, "field 'jobLocation'");
        target.jobLocation = (TextView) finder.castView(view, R.id.a_releasepart_tv_joblocation, "field 'jobLocation'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_et_jobcontact_mail, "field 'jobContract_Mail'");
        target.jobContract_Mail = (EditText) finder.castView(view, R.id.a_releasepart_et_jobcontact_mail, "field 'jobContract_Mail'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_et_jobcount, "field 'jobCount'");
        target.jobCount = (EditText) finder.castView(view, R.id.a_releasepart_et_jobcount, "field 'jobCount'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_et_jobcontact_phone, "field 'jobContract_Phone'");
        target.jobContract_Phone = (EditText) finder.castView(view, R.id.a_releasepart_et_jobcontact_phone, "field 'jobContract_Phone'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_et_jobdescrible, "field 'jobDescr'");
        target.jobDescr = (EditText) finder.castView(view, R.id.a_releasepart_et_jobdescrible, "field 'jobDescr'");
        view = (View) finder.findRequiredView(source, R.id.a_releasepart_submit, "field 'subButton'");
        target.subButton = (Button) finder.castView(view, R.id.a_releasepart_submit, "field 'subButton'");
    }

    /**
     * Nulls each field that inject set, all fifteen, so the target no longer holds references to
     * the views; the fields cannot be used again until inject runs again.
     */
    @Override
    public void reset(T target) {
        target.jobName = null;
        target.jobSalary = null;
        target.jobXiaJiaTime = null;
        target.jobDanwei = null;
        target.title = null;
        target.jobStartTime = null;
        target.jobRequies = null;
        target.jobType = null;
        target.jobContract_Nmae = null;
        target.jobLocation = null;
        target.jobContract_Mail = null;
        target.jobCount = null;
        target.jobContract_Phone = null;
        target.jobDescr = null;
        target.subButton = null;
    }
}
