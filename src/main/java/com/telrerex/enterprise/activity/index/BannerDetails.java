/*
 * Shows the page behind a banner link. onCreate binds the views, reads the "link" extra and calls
 * initView, which sets the title and either loads the link in the WebView with pinch zoom on or
 * shows an error toast when no link was found.
 */
package com.telrerex.enterprise.activity.index;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;

public class BannerDetails extends ABaseActivity {

    @InjectView(R.id.a_news_webview)
    WebView webView;
    @InjectView(R.id.top_center)
    TextView center;

    String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_newsdetails);
        ButterKnife.inject(this);
        try {
            // With no extras getExtras returns null; the exception is caught, mUrl stays null, and
            // initView takes the toast branch.
            mUrl = getIntent().getExtras().getString("link");
            Log.v("TelreRex", "mUrl:" + mUrl);
        } catch (Exception e) {
        }
        initView();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setCenterTitle(center, getString(R.string.a_ui_newsdetails));
        if (mUrl != null) {
            WebSettings settings = webView.getSettings();
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            // Starts the page at 90 percent scale.
            webView.setInitialScale(90);
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
            settings.setDisplayZoomControls(false);
            webView.loadUrl(mUrl);
        } else {
            Toast("发送未知错误");
        }
    }

    @Override
    public void initData() {

    }
}
