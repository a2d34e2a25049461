/*
 * Displays a web page in a WebView. The address is either a scanResult string passed in the intent
 * or a report URL filled from the stored user's Users_ZbdlryID and Users_PersonName, and the title
 * changes to match. Links open inside the same WebView, and a progress bar tracks loading until it
 * reaches 100. Both the toolbar's navigation button and the back key step back through page
 * history before closing the screen.
 */
package com.zennonia.bids.activity.apply.my_agency;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;

public class MyAgencyActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webviwew)
    WebView webviwew;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;
    @Bind(R.id.iv_focusIcon)
    ImageView ivFocusIcon;
    /**
     * Address loaded by initWebView; onCreate must set it before initWebView runs.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_bid_detail);
        ButterKnife.bind(this);
        initToolBar();
        User user = SharedPreferenceUtil.getInstance().getUser();

        String scanResult = getIntent().getStringExtra("scanResult");
        // A scan result takes priority over the default report address and is loaded exactly as
        // given; the stored user is only used in the other branch.
        if (scanResult != null) {
            tv_title.setText("详情内容");
            url = scanResult;
            LogUtils.i("scanResult-->" + url);
        }else {
            tv_title.setText(R.string.tv_my_agency);
            // The two user values fill the format placeholders of URL_PROJECT_REPORT in order.
            url = String.format(APIService1.URL_PROJECT_REPORT,user.Users_ZbdlryID,user.Users_PersonName);
            LogUtils.i("url-->" + url);
        }

        initView();

        // Runs last because it ends by loading url.
        initWebView();
    }

    /**
     * The navigation button mirrors the back key: it goes back in page history when it can, and
     * otherwise closes the screen.
     */
    private void initToolBar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webviwew.canGoBack()) {
                    webviwew.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void initView() {
        // The answer text and focus icon from the layout are not used on this screen.
        tvAnswer.setVisibility(View.GONE);
        ivFocusIcon.setVisibility(View.GONE);
    }

    private void initWebView() {
        WebSettings webSettings = webviwew.getSettings();
        // JavaScript is on and file access is off; wide viewport plus overview mode fit the page
        // to the screen width, and built-in zoom stays available with its on-screen controls
        // hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webviwew.setWebViewClient(new MyWebViewClient());
        webviwew.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (pb != null) {
                    LogUtils.i("newProgress-->" + newProgress);
                    pb.setProgress(newProgress);
                }
                // At 100 the bar is hidden. No code shows it again, so later navigations inside
                // the WebView load without a visible bar.
                if (newProgress == 100) {
                    if (pb != null) {
                        pb.setVisibility(View.GONE);
                    }
                }
            }
        });
        webviwew.loadUrl(url);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history, the back key goes back and consumes the event. Without history it
        // closes the screen, and any other key falls through with false.
        if (keyCode == KeyEvent.KEYCODE_BACK && webviwew.canGoBack()) {
            webviwew.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed to release its resources, and the field is nulled before unbind
        // clears the remaining views.
        if (webviwew != null) {
            webviwew.destroy();
            webviwew = null;
        }
        ButterKnife.unbind(this);
    }
}
