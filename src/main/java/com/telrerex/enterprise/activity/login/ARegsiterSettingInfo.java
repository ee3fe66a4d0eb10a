/*
 * Runs the second step of registration. It takes the uid handed over by ARegsiterActivity, asks
 * for a company name and an email, and posts them together with the uid through TelrerexManager
 * under request code 204. A success reply leads to ALoginActivity, and a failure reply shows the
 * server's error. Empty inputs are rejected locally with a field error before any request is made.
 */
package com.telrerex.enterprise.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.http.TelrerexManager;
import com.telrerex.enterprise.http.RequestCallBack;

import java.util.HashMap;

/**
 * 功能:注册 完善信息
 * 回调标识 what :204
 */
public class ARegsiterSettingInfo extends ABaseActivity {


    @InjectView(R.id.a_regsiter_company)
    EditText regsiter_company;
    @InjectView(R.id.a_regsiter_mail)
    EditText regsiter_mail;
    @InjectView(R.id.a_regsiter_btn_submit)
    Button regsiter_submit;


    /**
     * The uid is read from the intent extras in onCreate; it stays null when the screen was opened
     * without extras.
     */
    private String mUid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_login_regsiter_settinginfo);
        ButterKnife.inject(this);
        // A missing extras bundle throws here and is swallowed, which leaves mUid null; that null
        // is then sent as the uid value.
        try {
            mUid = getIntent().getExtras().getString("uid");
            Log.v("TelreRex","传递过来 uid"+mUid);
        } catch (Exception e) {
        }

    }

    public void OnClicked(View view) {
        // Dispatches on the view id; only the submit button triggers doSetInfo.
        switch (view.getId()) {
            case R.id.a_regsiter_btn_submit:
                doSetInfo();
                break;
        }
    }


    private void doSetInfo() {
        String _company = regsiter_company.getText().toString().trim();
        String _mail = regsiter_mail.getText().toString().trim();
        // Only the first empty field gets an error, and nothing is sent. If both fields are empty,
        // only the company field is marked.
        if (_company.equals("")){
            regsiter_company.setError(getString(R.string.a_error_regsiter_company));
        }else if (_mail.equals("")){
            regsiter_mail.setError(getString(R.string.a_error_regsiter_mail));
        }else {
            String _url = "https://www.hiring-portal.example/app.php/user/com_info";
            HashMap<String, String> parms = new HashMap<String, String>();
            parms.put("uid", mUid);
            parms.put("agency_name", _company);
            parms.put("email", _mail);
            // The dialog is closed by mCallBack on both success and error.
            showWaitDialog();
            // The request code 204 is echoed back as what, so the success branch can open the
            // login screen.
            TelrerexManager.ARegsiterSettingInfo(this, _url, parms, mCallBack, 204);
            Log.v("TelreRex", "调用 完善信息结构：rul" + _url + "  \n参数：" + parms.toString());
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    private RequestCallBack mCallBack = new RequestCallBack() {
        @Override
        public void onSuccess(int what, ResultItem result) {
            if (isSuccess(result)){
                switch (what) {
                    case 204:
                        ToastErro(result);
                        forWord(ALoginActivity.class, true);
                        break;
                }
            }else {
                ToastErro(result);
            }
            // The wait dialog is closed after both a successful and a failed result.
            hideWaitDialog();
        }

        @Override
        public void onError(int what, VolleyError error) {
            switch (what) {
                case 0:
                    Log.v("TelreRex", "返回Fail与否:" + error);
                    break;
            }
            // Errors are only logged, when what is 0, and the dialog is closed in every case.
            hideWaitDialog();
        }
    };
}
