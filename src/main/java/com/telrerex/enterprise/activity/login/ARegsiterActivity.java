/*
 * Runs the first step of company registration. The user asks for a verification code for a phone
 * number, then submits the phone number, the code and a password. Both requests go through
 * HttpManager to the shared callBackAsync, which tells them apart by request code: 999 for the
 * code and 202 for registration. A successful 999 starts MyCount, which disables the send button
 * and counts down the seconds before enabling it again. A successful 202 reads the new uid and
 * moves on to ARegsiterSettingInfo with it.
 */
package com.telrerex.enterprise.activity.login;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.RequestParams;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.http.HttpManager;
import com.telrerex.enterprise.http.ResultCallBackAsync;

/**
 * 功能:企业注册 步骤1
 * 回调:
 * 1.注册发送验证码: what: 999;
 * 2.注册发送注册完成：what: 202;
 */
public class ARegsiterActivity extends ABaseActivity implements View.OnClickListener {
    @InjectView(R.id.a_regsiter_tv_sendauthcode)
    TextView sendAuthCode;
    @InjectView(R.id.a_regsiter_et_authcode)
    EditText inputAuthCode;
    @InjectView(R.id.a_regsiter_btn_next)
    TextView submit;
    @InjectView(R.id.a_regsiter_et_Psw)
    EditText inputPsw;
    @InjectView(R.id.top_center)
    TextView title;
    @InjectView(R.id.a_regsiter_et_phoneNum)
    EditText inputPhone;

    /**
     * These hold the trimmed input from the latest click; doSendAuthCode and doRegsiter overwrite
     * them each time.
     */
    private String mPhoneNum, mPsw, mAuthCode;
    private Resources mResources;
    private MyCount mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before injecting, since injection looks up the bound views in the
        // inflated layout.
        setContentView(R.layout.a_activity_loginregsiter);
        ButterKnife.inject(this);
        setCenterTitle(title, "企业注册");
        // Both clickable views go to the single onClick below, which switches on the view id.
        submit.setOnClickListener(this);
        sendAuthCode.setOnClickListener(this);
        mResources = getResources();
        // The countdown runs 119000 ms and ticks every 1000 ms, so the button shows about 119 down
        // to 1 seconds before onFinish enables it again.
        mCount = new MyCount(119000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep updating this closed screen's button.
        mCount.cancel();
    }

    @Override
    public void initView() {
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.a_regsiter_tv_sendauthcode:
                Log.v("TelreRex", "send验证码一次");
                doSendAuthCode();
                break;
            case R.id.a_regsiter_btn_next:
                Log.v("TelreRex", "点击下一步");
                doRegsiter();
                break;
        }
    }

    /**
     * 功能:发送验证码
     */
    private void doSendAuthCode() {
        // The phone number is sent exactly as typed after trimming; if the server rejects it, that
        // comes back as an unsuccessful result for what 999.
        mPhoneNum = inputPhone.getText().toString().trim();
        RequestParams requestParams = new RequestParams();
        // Values go into RequestParams as they are: it form-encodes them itself.
        requestParams.put("phone", mPhoneNum);
        requestParams.put("type", "jober");
        Log.v("TelreRex", "AsyncHttpClient");
        String _url = "https://www.hiring-portal.example/app.php/reg/send_code";
        // The wait dialog opened here is closed by callBackAsync in both its success and error
        // paths.
        showWaitDialog();
        // The request code 999 comes back as what in callBackAsync, where it selects the toast and
        // the countdown start.
        HttpManager.sendAuthCode(this, _url, requestParams, callBackAsync, 999);
        Log.v("TelreRex", "AsyncHttpClient 调用验证码" + " url:" + _url + "参数：" + requestParams.toString());
        Log.v("TelreRex", "phone:" + mPhoneNum + "  type:company");

    }

    /**
     * 功能:注册 格式 formData
     * {
     * type = "company"
     * phone = "手机号"
     * code = "验证码"
     * password = "用户密码"
     * }
     */
    private void doRegsiter() {
        // All three inputs are read again at submit time, so edits made after the code was sent
        // are the ones that get registered.
        mPhoneNum = inputPhone.getText().toString().trim();
        mAuthCode = inputAuthCode.getText().toString().trim();
        mPsw = inputPsw.getText().toString().trim();

        RequestParams requestParams = new RequestParams();
        requestParams.put("phone", mPhoneNum);
        requestParams.put("type", "company");
        requestParams.put("code", mAuthCode);
        requestParams.put("password", mPsw);
        Log.v("TelreRex", "AsyncHttpClient 注册");
        String _url = "https://www.hiring-portal.example/app.php/reg/reg_user";
        showWaitDialog();
        // The request code 202 routes the reply to the branch that reads the uid and opens the
        // next screen.
        HttpManager.ARegister(this, _url, requestParams, callBackAsync, 202);
        Log.v("TelreRex", "调用注册接口 url：" + _url);
        Log.v("TelreRex", "type:company  phone:" + mPhoneNum + "   code:" + mAuthCode);

    }


    /**
     * 功能:改变获取验证码按钮内容 是否可按
     */
    private void isClickableSendAuthCode(boolean b, long millisUntilFinished) {
        // A value of true enables the button, restores the normal background and shows the resend
        // text; millisUntilFinished is ignored in that case. A value of false disables the button
        // and shows the remaining seconds.
        if (b) {
            sendAuthCode.setClickable(true);
            sendAuthCode.setBackground(mResources.getDrawable(R.drawable.send_authcode_normal));
            sendAuthCode.setText(mResources.getString(R.string.a_regsiter_resendauthcode));
        } else {
            sendAuthCode.setClickable(false);
            sendAuthCode.setBackground(mResources.getDrawable(R.drawable.send_authcode_active));
            // Integer division drops the fraction, so 57400 ms left is shown as 还有 57秒.
            sendAuthCode.setText("还有 " + millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 回调
     */
    private ResultCallBackAsync callBackAsync = new ResultCallBackAsync() {
        @Override
        public void onSuccess(int what, ResultItem result) {
            if (isSuccess(result)) {
                switch (what) {
                    case 202:
                        Log.v("TelreRex", "CallBack 注册成功 跳转");
                        // A successful registration reply must carry a data object with a uid
                        // string.
                        String uid = result.getItem("data").getString("uid");
                        Log.v("TelreRex", " 解析到uid:" + uid);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", uid);
                        // The uid is passed under the key uid, which ARegsiterSettingInfo reads in
                        // its onCreate.
                        forWord(ARegsiterSettingInfo.class, true, bundle);
                        break;
                    case 999:
                        Toast("验证码发送成功 请注意查收");
                        // The countdown starts only after the server confirms the code was sent,
                        // so the button stays clickable while that request is pending.
                        mCount.start();
                        break;
                }
            } else {
                ToastErro(result);
                // A failed send never started the countdown; this only puts the button back into
                // its resend state.
                if (what == 999) {
                    isClickableSendAuthCode(true, 0);
                }
            }
            // The dialog is closed whether the result succeeded or not.
            hideWaitDialog();
        }

        @Override
        public void onError(int what, String error) {
            hideWaitDialog();
            // Only a what of 0 resets the send button; for any other code this handler just closes
            // the dialog.
            switch (what) {
                case 0:
                    isClickableSendAuthCode(true, 0);
                    Log.v("TelreRex", "CallBack 返回Fail与否:" + error);
                    break;
            }
        }
    };


    /**
     * 功能:计时器内部类
     */
    private class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick keeps the button disabled and rewrites its label with the time left.
            isClickableSendAuthCode(false, millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is enabled again with the resend text.
            isClickableSendAuthCode(true, 0);
        }
    }


}
