/*
 * Lets a user either publish a new part-time job or edit an existing one through a single form,
 * choosing the mode from a "data" extra in the starting intent. onCreate binds the views and sets
 * isEdit, then initView wires the click handlers and the two date pickers, and initData asks the
 * server for the form's choice lists (and, when editing, the stored job). mCallBack routes every
 * response by its request code: load responses go to handleUIInfo, which fills the pick lists,
 * their dialogs and, when editing, the form fields, while submit responses are passed to
 * ToastErro. doReleasePartJob validates the fields in order and sends them through the same two
 * API calls with a different status.
 */
package com.telrerex.enterprise.activity.index;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.activity.my.AMeLocationAdd;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.Custom;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.entity.JobTypeEntry;
import com.telrerex.enterprise.entity.LocationEntry;
import com.telrerex.enterprise.http.RequestCallBack;
import com.telrerex.enterprise.view.dialog.DialogHelper;
import com.telrerex.enterprise.view.dialog.SimpleDatePickDialogFractory;
import com.telrerex.enterprise.view.dialog.SimpleDialogListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AReleasePartTimeActivity extends ABaseActivity {

    @InjectView(R.id.a_releasepart_submit)
    Button subButton;

    @InjectView(R.id.top_center)
    TextView title;

    // 工作名称
    @InjectView(R.id.a_releasepart_tv_jobnmae)
    EditText jobName;

    // 工作类型
    @InjectView(R.id.a_releasepart_tv_jobtype)
    TextView jobType;

    // 工作开始时间
    @InjectView(R.id.a_releasepart_tv_jobstart_time)
    TextView jobStartTime;

    // 工作结束时间
    @InjectView(R.id.a_releasepart_tv_jobxiajia_time)
    TextView jobXiaJiaTime;

    // 工资
    @InjectView(R.id.a_releasepart_et_jobsalary)
    EditText jobSalary;

    // 单位
    @InjectView(R.id.a_releasepart_et_jobDanwei)
    TextView jobDanwei;

    // 工作地点
    @InjectView(R.id.a_releasepart_tv_joblocation)
    TextView jobLocation;

    // 工作需求
    @InjectView(R.id.a_releasepart_et_jobrequires)
    EditText jobRequies;

    // 工作描述
    @InjectView(R.id.a_releasepart_et_jobdescrible)
    EditText jobDescr;

    // 工作联系人姓名
    @InjectView(R.id.a_releasepart_et_jobcontact_name)
    EditText jobContract_Nmae;

    // 工作联系人邮箱
    @InjectView(R.id.a_releasepart_et_jobcontact_mail)
    EditText jobContract_Mail;

    // 招聘人数
    @InjectView(R.id.a_releasepart_et_jobcount)
    EditText jobCount;

    // 工作联系人电话
    @InjectView(R.id.a_releasepart_et_jobcontact_phone)
    EditText jobContract_Phone;

    /**
     * Id of the chosen work location, sent as address_id on submit; it is filled from the stored
     * job when editing and replaced whenever the user picks an entry from the location dialog.
     */
    private String addressLib_id;

    // 工作传过来的参数
    String jobEditedId;

    /**
     * True only when the "data" extra was present and non-null; decides the title, which load
     * request runs and which submit request is sent.
     */
    boolean isEdit;
    /**
     * Account id read from AUserAccountPre under "id"; it is sent as uid for new jobs and as cid
     * for edits, and an empty value makes both load methods send nothing.
     */
    String mId;
    /**
     * Each list below is paired with the dialog after it: the dialog shows entries built from the
     * list, and the position it reports indexes back into the same list, so both must keep the
     * same order and length.
     */
    private ArrayList<JobTypeEntry> jobTypelist;
    private SimpleDialogListView jobTypeDialog;
    private ArrayList<String> jobDanWeilist;
    private SimpleDialogListView jobDanWeiDialog;

    private ArrayList<LocationEntry> jobLoactionlist;
    private SimpleDialogListView jobLoactionDialog;

    // 时间控件
    private DatePickerDialog startTimeDialog;
    private DatePickerDialog endTimeDialog;
    private DatePickerDialog xiajiaTimeDialog;

    // 如果发现没有招贤地址 弹窗
    boolean isNoLoaction = false;
    private HashMap<String, String> editJobInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_releaseparttime);
        ButterKnife.inject(this);
        try {
            // getExtras() is null when the intent carries no extras; the resulting exception is
            // swallowed and isEdit keeps its default false, so the form opens in release mode.
            jobEditedId = getIntent().getExtras().getString("data");
            if (jobEditedId != null) {
                isEdit = true;
            } else {
                isEdit = false;
            }
        } catch (Exception e) {
        }
        // initView must run before initData: it reads isEdit for the title and creates the date
        // dialogs, while initData starts the network request whose callback fills the rest.
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        // isNoLoaction is only set by handleUIInfo, so the first onStart after onCreate does
        // nothing. When the user comes back from the location-adding screen opened by the warning
        // dialog, the flag is still true and the release-mode load runs again to pick up the new
        // location.
        super.onStart();
        // 如果发现没有招贤地址了 提示设置地址
        if (isNoLoaction)
            parpareReleaseUIInfo();
    }

    @Override
    public void initView() {
        if (isEdit) {
            setCenterTitle(title, getResources().getString(R.string.a_ui_home_jobinfo));
        } else {
            setCenterTitle(title, getString(R.string.a_ui_home_jianzhi));
        }

        // 工作类型
        jobType.setOnClickListener(this);

        // 开始时间
        jobStartTime.setOnClickListener(this);

        // 结束时间
        jobXiaJiaTime.setOnClickListener(this);

        // 工作地点
        jobLocation.setOnClickListener(this);

        // 单位
        jobDanwei.setOnClickListener(this);

        // 提交
        subButton.setOnClickListener(this);

        // The tag strings passed here come back in mOnDataSetChangedListener and pick which
        // TextView gets the date, so they must match its switch cases.
        startTimeDialog = SimpleDatePickDialogFractory.getDataPickDialog(this, mOnDataSetChangedListener,
                "jobstart_time");
        xiajiaTimeDialog = SimpleDatePickDialogFractory.getDataPickDialog(this, mOnDataSetChangedListener, "end_time");
    }

    @Override
    public void initData() {
        mId = AUserAccountPre.getStringKey(this, "id");
        if (isEdit) {
            parpareEditUIInfo();
        } else {
            parpareReleaseUIInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // The list dialogs stay null until the first load response reaches handleUIInfo, so taps
        // before that are ignored (and logged for type and unit); the date dialogs exist from
        // initView on.
        switch (v.getId()) {
        case R.id.a_releasepart_submit:
            doReleasePartJob();
            break;
        case R.id.a_releasepart_tv_joblocation:
            if (jobLoactionDialog != null) {
                jobLoactionDialog.show();
            }
            break;
        case R.id.a_releasepart_tv_jobtype:
            if (jobTypeDialog != null) {
                jobTypeDialog.show();
            } else {
                Log.v("TelreRex", "msg  jobTypeDialog  null");
            }
            break;
        case R.id.a_releasepart_tv_jobstart_time:
            startTimeDialog.show();
            break;
        case R.id.a_releasepart_tv_jobxiajia_time:
            xiajiaTimeDialog.show();
            break;
        case R.id.a_releasepart_et_jobDanwei:
            if (jobDanWeiDialog != null) {
                jobDanWeiDialog.show();
            } else {
                Log.v("TelreRex", "msg  jobDanWeiDialog  null");
            }
            break;
        default:
            break;
        }
    }

    /**
     * Release-mode load: sends status "100" with the account as uid under request code 208, whose
     * successful response is handed to handleUIInfo.
     */
    private void parpareReleaseUIInfo() {
        if (!mId.equals("")) {
            HashMap<String, String> parms = new HashMap<String, String>();
            parms.put("status", "100");
            parms.put("uid", mId);
            showWaitDialog();
            TelreRexApi.relearPartJob(this, parms, mCallBack, 208);
        }
    }

    /**
     * Edit-mode load: sends status "100", the account as cid, the edited job's id and type
     * "part_job" under code 300; the response fills both the pick lists and the form.
     */
    private void parpareEditUIInfo() {
        if (!mId.equals("")) {
            HashMap<String, String> parms = new HashMap<String, String>();
            parms.put("status", "100");
            parms.put("cid", mId);
            parms.put("id", jobEditedId);
            parms.put("type", "part_job");
            showWaitDialog();
            TelreRexApi.editJob(this, parms, mCallBack, 300);
        }
    }

    /**
     * Builds the three pick lists from the response's "data" item: job types from "job_type",
     * locations from "addresslib", and unit names from the "name" of each "salary_ways" entry. It
     * then recreates each list dialog with the tag that mOnItemClickedCallBack uses to route its
     * selection.
     */
    private void handleUIInfo(ResultItem result) {
        ResultItem data = result.getItem("data");
        jobTypelist = Custom.parseJobType(data, "job_type");
        jobLoactionlist = Custom.parseLocation(data, "addresslib");
        jobDanWeilist = Custom.parse(data, "salary_ways", "name");

        List<ResultItem> item = data.getItems("salary_ways");

        if (item == null)
            Log.v("asdasd", "null00000000");
        else
            Log.v("asdasd", "0.0." + item.size());
        Log.v("TelreRex", jobTypelist.size() + " " + jobLoactionlist.size() + " " + jobDanWeilist.size());
        jobTypeDialog = new SimpleDialogListView(this, Custom.transJobTypeList(jobTypelist), "job_category",
                mOnItemClickedCallBack);
        jobLoactionDialog = new SimpleDialogListView(this, Custom.transLocationEntrytoList(jobLoactionlist),
                "address_id", mOnItemClickedCallBack);
        jobDanWeiDialog = new SimpleDialogListView(this, jobDanWeilist, "ways", mOnItemClickedCallBack);
        // Only in edit mode are the form fields copied from the stored job; addressLib_id is set
        // too, so submitting without reselecting a location keeps the stored one.
        if (isEdit) {
            editJobInfo = Custom.backWorkInfo(data);
            if (editJobInfo != null) {
                // Any exception while filling the fields is swallowed, leaving the remaining
                // fields as they were.
                try {
                    jobName.setText(editJobInfo.get("name"));
                    jobType.setText(editJobInfo.get("job_category"));
                    jobSalary.setText(editJobInfo.get("salary"));
                    jobDanwei.setText(editJobInfo.get("ways"));
                    jobStartTime.setText(editJobInfo.get("jobstart_time"));
                    jobXiaJiaTime.setText(editJobInfo.get("end_time"));
                    jobCount.setText(editJobInfo.get("amount"));
                    jobLocation.setText(editJobInfo.get("address"));
                    jobRequies.setText(editJobInfo.get("requires"));
                    jobDescr.setText(editJobInfo.get("job_describle"));
                    jobContract_Mail.setText(editJobInfo.get("email"));
                    jobContract_Nmae.setText(editJobInfo.get("contact_name"));
                    jobContract_Phone.setText(editJobInfo.get("telephone"));
                    addressLib_id = editJobInfo.get("address_id");
                } catch (Exception e) {
                }

            }
        }
        // 检测如果没有招贤地址的话，提示到个人中心招贤地址
        isNoLoaction = false;
        // The flag is reset before this check on every load, so it stays true only while the
        // latest response had no locations. In that case a dialog offers to open AMeLocationAdd,
        // and onStart reloads on return.
        if (jobLoactionlist == null || jobLoactionlist.size() == 0) {
            isNoLoaction = true;
            Dialog dialog = DialogHelper.getSimpleDialog(this, "请注意",
                    "检测到你还没有创建工作地址，\n是否先创建工作地址。", "确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            forWord(AMeLocationAdd.class);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * 时间回调监听
     */
    private SimpleDatePickDialogFractory.OnDataSetChangedListener mOnDataSetChangedListener = new SimpleDatePickDialogFractory.OnDataSetChangedListener() {
        @Override
        public void onCallBackData(String tag, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so one is added; numbers are joined without
            // padding, so month index 0 with day 5 gives year-1-5.
            int mounth = monthOfYear + 1;
            String _time = year + "-" + mounth + "-" + dayOfMonth;
            Log.v("TelreRex", "SimpleDatePickDialogFractory CallBack " + tag + " " + year + mounth + dayOfMonth + " "
                    + monthOfYear);
            // The tag is the one given when the dialog was built in initView; any other tag is
            // ignored.
            switch (tag) {
            case "jobstart_time":
                jobStartTime.setText(_time);
                break;
            case "end_time":
                jobXiaJiaTime.setText(_time);
                break;
            }
        }
    };

    /**
     * 列表选中回调监听
     */
    private SimpleDialogListView.OnItemClickedCallBack mOnItemClickedCallBack = new SimpleDialogListView.OnItemClickedCallBack() {
        @Override
        public void onDataBack(String pTag, int position) {
            // pTag is the tag given to the dialog in handleUIInfo, and position indexes the list
            // that dialog was built from. Only a location choice also sets addressLib_id; the
            // other two only change the shown text.
            if (pTag.equals("ways")) {
                jobDanwei.setText(jobDanWeilist.get(position));
            }
            if (pTag.equals("job_category")) {
                jobType.setText(jobTypelist.get(position).name);
            }
            if (pTag.equals("address_id")) {
                jobLocation.setText(jobLoactionlist.get(position).address);
                addressLib_id = jobLoactionlist.get(position).id;
            }
        }
    };

    // 网络请求用的callBack
    RequestCallBack mCallBack = new RequestCallBack() {
        @Override
        public void onSuccess(int what, ResultItem result) {
            // Request codes 208 and 300 are the release and edit loads, and 209 and 301 the
            // release and edit submits. When isSuccess rejects the result, every code goes to
            // ToastErro, and a rejected load leaves the list dialogs as they were.
            if (isSuccess(result)) {
                switch (what) {
                case 208:
                    handleUIInfo(result);
                    Log.v("TelreRex", "处理返回 数据");
                    break;
                case 209:
                    ToastErro(result);
                    break;
                case 300:
                    handleUIInfo(result);
                    break;
                case 301:
                    ToastErro(result);
                    break;
                }
            } else {
                ToastErro(result);
            }
            // The wait dialog shown before each request is hidden after either branch here and
            // also in onError, so every request that gets a response or an error closes it.
            hideWaitDialog();
        }

        @Override
        public void onError(int what, VolleyError error) {
            hideWaitDialog();
        }
    };

    /**
     * Checks the fields in form order and stops at the first failure. Values from picker TextViews
     * are tested with isEquqls and reported by Toast, while typed EditText values are tested with
     * isEmpty and marked with setError on that field. Nothing is sent unless every check passes;
     * _jobdDanwei is sent as read, with no check.
     */
    private void doReleasePartJob() {
        String error = getString(R.string.a_error_not_null);
        String _jobName = getText(jobName);
        // 工作名称
        if (isEmpty(_jobName)) {
            jobName.setError(error);
            return;
        }
        // 工作类型
        String _jobType = getText(jobType);
        if (isEquqls(_jobType)) {
            Toast("工作类型" + error);
            return;
        }
        // 开始时间
        String _jobStart = getText(jobStartTime);
        if (isEquqls(_jobStart)) {
            Toast("工作开始时间" + error);
            return;
        }
        // 下架时间
        String _jobXiajia = getText(jobXiaJiaTime);
        if (isEquqls(_jobXiajia)) {
            Toast("工作下架时间" + error);
            return;
        }

        // 招聘人数
        String _jobCount = getText(jobCount);
        if (isEmpty(_jobCount)) {
            jobCount.setError(error);
            return;
        }

        // 工资
        String _jobSalary = getText(jobSalary);
        if (isEmpty(_jobSalary)) {
            jobSalary.setError(error);
            return;
        }

        // 工资单位
        String _jobdDanwei = getText(jobDanwei);

        // 工作地点
        String _jobLocation = getText(jobLocation);
        if (isEquqls(_jobLocation)) {
            Toast("工作地址" + error);
            return;
        }

        // 工作需求
        String _jobReq = getText(jobRequies);
        if (isEmpty(_jobReq)) {
            jobRequies.setError(error);
            return;
        }
        // 工作描述
        String _jobDescr = getText(jobDescr);
        if (isEmpty(_jobDescr)) {
            jobDescr.setError(error);
            return;
        }

        // 工作联系人姓名
        String _jobContract_name = getText(jobContract_Nmae);
        if (isEmpty(_jobContract_name)) {
            jobContract_Nmae.setError(error);
            return;
        }

        // 工作联系人邮箱
        String _jobContract_Mail = getText(jobContract_Mail);
        if (isEmpty(_jobContract_Mail)) {
            jobContract_Mail.setError(error);
            return;
        }

        // 工作联系人电话
        String _jobContract_Phone = getText(jobContract_Phone);
        if (isEmpty(_jobContract_Phone)) {
            jobContract_Phone.setError(error);
            return;
        }
        // Submit uses status "200" with the same field keys in both modes; only the identifying
        // keys added below differ.
        HashMap<String, String> parms = new HashMap<String, String>();
        parms.put("status", "200");
        parms.put("name", _jobName);
        parms.put("amount", _jobCount);
        parms.put("job_category", _jobType);
        parms.put("salary", _jobSalary);
        parms.put("address_id", addressLib_id);
        parms.put("requires", _jobReq);
        parms.put("job_describle", _jobDescr);
        parms.put("email", _jobContract_Mail);
        parms.put("telephone", _jobContract_Phone);
        parms.put("contact_name", _jobContract_name);
        parms.put("jobstart_time", _jobStart);
        parms.put("end_time", _jobXiajia);
        parms.put("ways", _jobdDanwei);

        // Edit sends cid, id and type "part_job" to editJob under code 301; release sends uid to
        // relearPartJob under code 209, matching the keys of the two load requests.
        if (isEdit) {
            parms.put("cid", mId);
            parms.put("id", jobEditedId);
            parms.put("type", "part_job");
            showWaitDialog();
            TelreRexApi.editJob(this, parms, mCallBack, 301);
        } else {
            parms.put("uid", mId);
            showWaitDialog();
            TelreRexApi.relearPartJob(this, parms, mCallBack, 209);
        }
    }

}
