/*
 * Lets the user set a new password for the phone number passed in the intent extras. On a click,
 * it checks that both entries are non-empty and equal, then sends them through
 * TelreRexApi.SettingPsw with request code 208. mBack opens ALoginActivity on success or shows the
 * server's error on failure.
 */
package com.telrerex.enterprise.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.http.RequestCallBack;

/**
 * 功能:设置密码
 */
public class ASettingPswActivity extends ABaseActivity{
    @InjectView(R.id.top_center)
    TextView center;
    @InjectView(R.id.a_forgetpsw_confirm)
    Button confirm;
    @InjectView(R.id.a_forgetpsw_newpsw)
    EditText inputNewPsw;
    @InjectView(R.id.a_forgetpsw_renewpsw)
    EditText inputReNewPsw;
    /**
     * Comes from the phone extra; it stays null if the screen started without extras, because the
     * exception is swallowed.
     */
    String mPhone;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_login_regsiter_setting_psw);
        ButterKnife.inject(this);
        try{
            mPhone = getIntent().getExtras().getString("phone");
        }catch (Exception e){}
        center.setText("设置密码");
    }



    @Override
    public void onClick(View v) {
        // Both entries are trimmed before they are compared, so "abc " and "abc" count as equal.
        String _newPsw = inputNewPsw.getText().toString().trim();
        String _ReNewPsw = inputReNewPsw.getText().toString().trim();
        // The checks run in order: empty new password, empty repeat, then mismatch. Only the first
        // failing check sets an error, so abc against abd marks just the repeat field as
        // different.
        if (_newPsw.equals("")) {
            inputNewPsw.setError(getString(R.string.a_error_regsiter_psw));
        } else if (_ReNewPsw.equals("")) {
            inputReNewPsw.setError(getString(R.string.a_error_regsiter_psw));
        } else if (!_newPsw.equals(_ReNewPsw)){
            inputReNewPsw.setError(getString(R.string.a_error_regsiter_psw_different));
        }else {
            showWaitDialog();
            // Both the new password and its repeat are sent, and 208 comes back as what.
            TelreRexApi.SettingPsw(this,mPhone,_newPsw,_ReNewPsw,mBack,208);
        }
    }

    RequestCallBack mBack = new RequestCallBack() {
        @Override
        public void onSuccess(int what, ResultItem result) {
            if (isSuccess(result)){
                // Only request code 208 leads on to the login screen.
                if (what ==208){
                    forWord(ALoginActivity.class,true);
                }
            }else {
                ToastErro(result);
            }
            hideWaitDialog();
        }

        @Override
        public void onError(int what, VolleyError error) {
            // An error only closes the dialog; the user gets no message and can try again.
            hideWaitDialog();
        }
    };


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
