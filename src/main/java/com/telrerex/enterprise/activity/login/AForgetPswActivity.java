/*
 * Runs the forgotten-password screen, where the user enters a phone number, requests a
 * verification code, then types the code and submits it. Both requests go through TelreRexApi with
 * one shared callback, tagged 999 for sending the code and 998 for checking it, and the callback
 * branches on that tag. A MyCount built over the send-code view is started after a successful send
 * and told sendAgain when a send is refused. When the check succeeds, the number kept in mPhone
 * goes to ASettingPswActivity in a bundle under "phone".
 */
package com.telrerex.enterprise.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.android.MyCount;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.http.ResultCallBackAsync;

/**
 * 类说明 发送验证码 找回密码
 */
public class AForgetPswActivity extends ABaseActivity {

    @InjectView(R.id.a_forgetpsw_phone)
    EditText inputPhone;

    @InjectView(R.id.a_forgetpsw_sendauthcode)
    TextView sendAuthCode;

    @InjectView(R.id.a_forgetpsw_inputauthcode)
    EditText inputAuthCode;

    @InjectView(R.id.a_forgetpsw_next)
    Button btnNext;

    @InjectView(R.id.top_center)
    TextView title;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_loginforgetpsw);
        ButterKnife.inject(this);
        setCenterTitle(title, getString(R.string.a_ui_forgetpsw));
        // Built with 119000, 1000 and the send-code view. It must exist before any reply arrives,
        // because both callback methods call into it.
        mCount = new MyCount(119000, 1000, this, sendAuthCode);
        sendAuthCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep updating this closed screen's button.
        mCount.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a_forgetpsw_sendauthcode:
                doSendAuthCode();
                break;
            case R.id.a_forgetpsw_next:
                doAuthAuthCode();
                break;
            default:
                break;
        }
    }

    // ********************************逻辑操作 **********************************//
    private String mPhone;
    // 发送验证码
    private void doSendAuthCode() {
        // The input is trimmed first, so a number made only of spaces counts as empty and gets the
        // field error instead of a request.
        String _Phone = inputPhone.getText().toString().trim();
        if (_Phone.equals("")) {
            inputPhone.setError(getString(R.string.a_error_regsiter_phone));
        } else {
            showWaitDialog();
            // The tag 999 comes back as what in the callback, where it selects the send-code
            // branches.
            TelreRexApi.SendAuthCodeGetBack(this, _Phone, "company", callBackAsync, 999);
        }
    }

    // 认证验证码
    private void doAuthAuthCode() {
        String _Phone = inputPhone.getText().toString().trim();
        String _AuthCode = inputAuthCode.getText().toString().trim();
        if (_Phone.equals("")) {
            inputPhone.setError(getString(R.string.a_error_regsiter_phone));
        } else if (_AuthCode.equals("")) {
            inputAuthCode.setError(getString(R.string.a_error_regsiter_authcode));
        } else {
            showWaitDialog();
            TelreRexApi.AuthCodeGetBack(this, _Phone, _AuthCode, callBackAsync, 998);
            // Recorded only after validation passes. The 998 success branch reads it to build the
            // bundle for the next screen.
            mPhone=_Phone;
        }
    }

    private MyCount mCount;
    /**
     * 接口请求
     */
    private ResultCallBackAsync callBackAsync = new ResultCallBackAsync() {
        @Override
        public void onError(int what, String error) {
            // Only what 0 calls sendAgain. Errors with any other tag, including 999 and 998, just
            // dismiss the wait dialog below.
            switch (what) {
                case 0:
                    mCount.sendAgain();
                    Log.v("TelreRex","CallBack 返回Fail与否:"+error);
                    break;
                default:
                    break;
            }
            hideWaitDialog();
        }

        @Override
        public void onSuccess(int what, ResultItem result) {
            if (isSuccess(result)) {
                switch (what) {
                    case 999:
                        Log.v("TelreRex", result + "");
                        Toast("验证码发送成功 请注意查收");
                        mCount.start();
                        break;
                    case 998:
                        Log.v("TelreRex","CallBack 忘记密码验证成功跳转");
                        Bundle bundle=new Bundle();
                        bundle.putString("phone",mPhone);
                        forWord(ASettingPswActivity.class,true,bundle);
                        break;
                    default:
                        break;
                }
            } else {
                // A refused send may carry a time field. For example, time "60s" shows "
                // 60s后再次发送", while an absent or empty field falls back to the generic error toast.
                // Either way the count gets sendAgain.
                if (what == 999) {
                    String time=result.getString("time");
                    if(time!=null&&!time.isEmpty()){
                        Toast("  "+time+"后再次发送");
                    }else{
                        ToastErro(result);
                    }
                    mCount.sendAgain();
                } else {
                    ToastErro(result);
                }
            }
            // Reached on every path, so the dialog opened before each request is closed whether
            // the result succeeded or not.
            hideWaitDialog();
        }
    };
}
