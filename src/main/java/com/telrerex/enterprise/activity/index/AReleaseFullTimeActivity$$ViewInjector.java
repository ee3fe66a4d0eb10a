/*
 * Binds sixteen view fields of AReleaseFullTimeActivity to the views with matching ids in a
 * source, and clears them again. inject looks up each view with findRequiredView and then converts
 * it with castView, so a missing id or a widget of the wrong class fails while binding rather than
 * at first use. The lookups do not depend on each other, so their order does not change the
 * result. reset sets the same sixteen fields back to null so the target stops referencing the
 * views.
 */
package com.telrerex.enterprise.activity.index;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

/**
 * The bound on T lets the same injector serve the activity or any subclass of it, writing straight
 * into its package-visible fields.
 */
public class AReleaseFullTimeActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.index.AReleaseFullTimeActivity> implements ButterKnife.Injector<T> {
  /**
   * source is where the views are searched (the activity itself when ButterKnife.inject(this) is
   * called); each quoted field name only serves as the description in the error raised for a
   * missing or mistyped view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The contract_phone id is stored in jobcontract, not jobphone; field names and ids do not
    // line up one to one here.
    view = finder.findRequiredView(source, R.id.a_releasefull_et_contract_phone, "field 'jobcontract'");
    target.jobcontract = (EditText) finder.castView(view, R.id.a_releasefull_et_contract_phone, "field 'jobcontract'");
    view = finder.findRequiredView(source, R.id.a_releasefull_tv_job_location, "field 'jobLocation'");
    target.jobLocation = (TextView) finder.castView(view, R.id.a_releasefull_tv_job_location, "field 'jobLocation'");
    view = finder.findRequiredView(source, R.id.a_releasefull_tv_jobtype, "field 'jobType'");
    target.jobType = (TextView) finder.castView(view, R.id.a_releasefull_tv_jobtype, "field 'jobType'");
    // This id has a tv_ prefix, but the cast follows the field's declared type, so the layout must
    // place an EditText under it or binding fails.
    view = finder.findRequiredView(source, R.id.a_releasefull_tv_contract_incharge, "field 'jobphone'");
    target.jobphone = (EditText) finder.castView(view, R.id.a_releasefull_tv_contract_incharge, "field 'jobphone'");
    view = finder.findRequiredView(source, R.id.a_releasefull_et_job_yaoqiu, "field 'jobrequire'");
    target.jobrequire = (EditText) finder.castView(view, R.id.a_releasefull_et_job_yaoqiu, "field 'jobrequire'");
    view = finder.findRequiredView(source, R.id.a_releasefull_tv_jobYaoqiu, "field 'jobeducation'");
    target.jobeducation = (TextView) finder.castView(view, R.id.a_releasefull_tv_jobYaoqiu, "field 'jobeducation'");
    view = finder.findRequiredView(source, R.id.a_releasefull_tv_jobYear, "field 'jobYear'");
    target.jobYear = (TextView) finder.castView(view, R.id.a_releasefull_tv_jobYear, "field 'jobYear'");
    // The title comes from the shared top_center id, so the inflated layout must contain that top
    // bar view.
    view = finder.findRequiredView(source, R.id.top_center, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.top_center, "field 'title'");
    view = finder.findRequiredView(source, R.id.a_releasefull_tv_job_salary, "field 'jobSalary'");
    target.jobSalary = (TextView) finder.castView(view, R.id.a_releasefull_tv_job_salary, "field 'jobSalary'");
    view = finder.findRequiredView(source, R.id.a_releasefull_submit, "field 'submit'");
    target.submit = (Button) finder.castView(view, R.id.a_releasefull_submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.a_releasefull_et_job_count, "field 'jobCount'");
    target.jobCount = (EditText) finder.castView(view, R.id.a_releasefull_et_job_count, "field 'jobCount'");
    view = finder.findRequiredView(source, R.id.a_releasefull_et_title, "field 'jobName'");
    target.jobName = (EditText) finder.castView(view, R.id.a_releasefull_et_title, "field 'jobName'");
    view = finder.findRequiredView(source, R.id.a_releasefull_et_contract_mail, "field 'jobContractMail'");
    target.jobContractMail = (EditText) finder.castView(view, R.id.a_releasefull_et_contract_mail, "field 'jobContractMail'");
    view = finder.findRequiredView(source, R.id.a_releasefull_et_job_describle, "field 'jobDescribe'");
    target.jobDescribe = (EditText) finder.castView(view, R.id.a_releasefull_et_job_describle, "field 'jobDescribe'");
    view = finder.findRequiredView(source, R.id.a_releasefull_tv_job_fuli, "field 'jobFuli'");
    target.jobFuli = (TextView) finder.castView(view, R.id.a_releasefull_tv_job_fuli, "field 'jobFuli'");
    view = finder.findRequiredView(source, R.id.a_releasefull_tv_xiajia_time, "field 'jobXiajai'");
    target.jobXiajai = (TextView) finder.castView(view, R.id.a_releasefull_tv_xiajia_time, "field 'jobXiajai'");
  }

  /**
   * Every field set in inject is nulled here, including title and submit.
   */
  @Override public void reset(T target) {
    target.jobcontract = null;
    target.jobLocation = null;
    target.jobType = null;
    target.jobphone = null;
    target.jobrequire = null;
    target.jobeducation = null;
    target.jobYear = null;
    target.title = null;
    target.jobSalary = null;
    target.submit = null;
    target.jobCount = null;
    target.jobName = null;
    target.jobContractMail = null;
    target.jobDescribe = null;
    target.jobFuli = null;
    target.jobXiajai = null;
  }
}
