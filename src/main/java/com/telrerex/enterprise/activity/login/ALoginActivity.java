/*
 * Runs the login screen: it validates the name and password, posts them with TelrerexManager, and
 * on a successful reply stores the returned account data through AUserAccountPre and opens
 * AHomeActivity. The remember-password box and the stored preferences share the "isSaved" key.
 * initUI restores saved credentials when it reads "1", the box's listener writes "1" or "0" on
 * each toggle, and the login callback rewrites the key after saving. Links to the
 * forgotten-password and registration screens go through the same onClick. A missing stored
 * "channelid" triggers a PushManager call before login.
 */
package com.telrerex.enterprise.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.baidu.android.pushservice.PushManager;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.http.TelrerexManager;
import com.telrerex.enterprise.http.RequestCallBack;

import java.util.HashMap;

/**
 * 类说明  登录界面
 */
public class ALoginActivity extends ABaseActivity implements View.OnClickListener {

    private String TAG="ALoginActivity";

    @InjectView(R.id.a_login_ed_userName)
    EditText inputUserName;

    @InjectView(R.id.a_login_btn_login)
    Button UILogin;

    @InjectView(R.id.a_login_checkbox_rememberPsw)
    CheckBox UISavePsw;

    @InjectView(R.id.a_login_ed_userPsw)
    EditText inputPsw;

    @InjectView(R.id.a_login_tv_forgetPsw)
    TextView UIForgetPsw;

    @InjectView(R.id.a_login_tv_register)
    TextView UIRegister;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_login);
        ButterKnife.inject(this);
        // initUI runs after injection, because it registers listeners on the injected views and
        // writes text into them.
        initUI();
        //*****推送******//
        // 先判断本地是否有保存的以前百度推送的chinnelID值
        String _channelid = AUserAccountPre.getStringKey(this,"channelid" );
        // The value read here is only logged; doLogin reads it again itself.
        Log.v(TAG,"获取保存的 chinnelid："+_channelid);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back calls exitMyApp and the method then returns false. Every other key is left to the
        // superclass, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitMyApp();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        UILogin.setOnClickListener(this);
        UIRegister.setOnClickListener(this);
        UIForgetPsw.setOnClickListener(this);
        // The listener is registered before the saved state is applied below. So setChecked there
        // also fires it whenever the check state actually changes, and it writes the same flag
        // back.
        UISavePsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AUserAccountPre.upDataString(ALoginActivity.this, "isSaved", "1");
                } else {
                    AUserAccountPre.upDataString(ALoginActivity.this, "isSaved", "0");
                }
            }
        });
        //加载本地保存的
        HashMap<String,String>info= AUserAccountPre.getAccountPsw(this);
        // Credentials are filled in only when the stored map exists and its isSaved entry is "1".
        // Otherwise the box is forced unchecked, which through the listener stores "0" if it had
        // been checked.
        if(info!=null&&info.get("isSaved").equals("1")){
            inputUserName.setText(info.get("u_name"));
            inputPsw.setText(info.get("password_local"));
            UISavePsw.setChecked(true);
        }else{
            UISavePsw.setChecked(false);
        }
    }

    /**
     * 登录成功
     * 保存信息到本地 且改变登录登出状态
     */
    protected void SaveUserInfo(ResultItem result) {
        // 有效数据
        if (result != null) {
            // The account fields are read from the data object nested in the reply, not from the
            // reply root.
            ResultItem item = result.getItem("data");
            // The password saved locally is the trimmed text the user typed, kept beside the
            // password value the server returned.
            String password_local = inputPsw.getText().toString().trim();
            HashMap<String, String> info = new HashMap<String, String>();
            // isSaved is always written as "0" here. The login callback sets it to "1" afterwards
            // when the box is checked, so that call has to come after this one.
            info.put("isSaved", "0");
            info.put("id", item.getString("id"));
            info.put("u_name", item.getString("u_name"));
            info.put("password", item.getString("password"));
            info.put("password_local", password_local);
            info.put("email", item.getString("email"));
            info.put("address", item.getString("address"));
            info.put("head_pic", item.getString("head_pic"));
            info.put("status", item.getString("status"));       // 审核状态
            info.put("review", item.getString("review"));       // 审核信息
            info.put("location", item.getString("location"));
            info.put("agency_name", item.getString("agency_name"));
            info.put("agency_telephone", item.getString("agency_telephone"));
            info.put("agency_code", item.getString("agency_code"));
            info.put("agency_career", item.getString("agency_career"));
            info.put("agency_employees", item.getString("agency_employees"));
            info.put("agency_attr", item.getString("agency_attr"));
            info.put("agency_introduce", item.getString("agency_introduce"));
            info.put("agency_contact_name", item.getString("agency_contact_name"));
            info.put("agency_protocol", item.getString("agency_protocol"));
            info.put("agency_license", item.getString("agency_license"));
            info.put("time", item.getString("time"));
            info.put("uptime", item.getString("uptime"));
            info.put("type", item.getString("type"));
            info.put("agency_auth_img", item.getString("agency_auth_img"));
            info.put("agency_auth_type", item.getString("agency_auth_type"));
            AUserAccountPre.writeInformation(this, info);
            //改变登录状态
            AUserAccountPre.upDataBoolean(this, "isLogined", true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a_login_btn_login:
                doLogin();
                break;
            case R.id.a_login_tv_forgetPsw:
                forWord(AForgetPswActivity.class);
                break;
            case R.id.a_login_tv_register:
                forWord(ARegsiterActivity.class);
                break;
            default:
                break;
        }
    }

    // 逻辑部分
    String mUserName;
    String mUserPsw;
    private void doLogin() {
        mUserName = inputUserName.getText().toString().trim();
        mUserPsw = inputPsw.getText().toString().trim();
        // The name is checked before the password, so with both empty only the name field shows an
        // error and no request is sent.
        if (mUserName.equals("")) {
            inputUserName.setError(getString(R.string.a_error_login_name));
        } else if (mUserPsw.equals("")) {
            inputPsw.setError(getString(R.string.a_error_regsiter_psw));
        } else {
            String _channelid = AUserAccountPre.getStringKey(this, "channelid");
            Log.v(TAG,"获取保存的 chinnelid："+_channelid);
            String _url = "https://www.service-host.example/app.php/login/mlogin";
            HashMap<String, String> parms = new HashMap<>();
            parms.put("phone", mUserName);
            parms.put("type", "company");
            parms.put("password", mUserPsw);
            parms.put("phonetype", "and");
            showWaitDialog("Loading");
            Log.v(TAG,"获取保存的 chinnelid："+AUserAccountPre.getStringKey(this, "channelid"));
            // Only a missing channel id triggers the push manager call. The stored id is logged
            // both before and after it.
            if(_channelid==null){
                PushManager.getMessageCounts(this);
            }
            Log.v(TAG,"获取保存的 chinnelid："+AUserAccountPre.getStringKey(this, "channelid"));
            // 206 is the tag the callback switches on; replies carrying any other tag are ignored.
            TelrerexManager.ALoginWithUserName(this, _url, parms, mCallBack, 206);
            Log.v(TAG,"登录Url:"+_url);
        }
    }

    // 接口获取
    private RequestCallBack mCallBack = new RequestCallBack() {
        @Override
        public void onSuccess(int what, ResultItem result) {
            switch (what) {
                // 登录
                case 206:
                    if (isSuccess(result)) {
                        SaveUserInfo(result);
                        // Runs after SaveUserInfo has reset isSaved to "0". A checked box
                        // therefore ends with "1", and an unchecked one stays "0".
                        if (UISavePsw.isChecked()) {
                            AUserAccountPre.upDataString(ALoginActivity.this, "isSaved", "1");
                        }
                        forWord(AHomeActivity.class, true);
                    } else {
                        ToastErro(result);
                    }
                    hideWaitDialog();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, VolleyError error) {
            // Any network error, whatever its tag, only dismisses the dialog. No message is shown
            // and the fields keep their input.
            hideWaitDialog();
        }
    };
}
