/*
 * Shows a project detail page in a WebView. onCreate reads the project id, message type and URL
 * from the intent and chooses the title. It then configures the web view, loads the URL and marks
 * the item read unless the caller says it already is. A progress bar follows loading and hides at
 * 100, links open inside the same view, and Back steps through history before closing the screen
 * with RESULT_OK.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;

/**
 * 中标详情
 */
public class WinBidDetailActivity1 extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webviwew)
    WebView webviwew;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.tv_title)
    TextView tv_title;

    private User user;
    private String URL;
    private String MessageType;
    private String ProjectID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_bid_detail1);
        ButterKnife.bind(this);
        //获取本地用户信息
        user = SharedPreferenceUtil.getInstance().getUser();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        ProjectID = getIntent().getStringExtra("ProjectID");
        MessageType = getIntent().getStringExtra("MessageType");
        // A missing MessageType falls back to "6", and that value is what initRead sends.
        if (MessageType == null) {
            MessageType = "6";
        }
        LogUtils.i("ProjectID" + ProjectID + "MessageType" + MessageType);
        // A CopyInfo of 1 switches the title; a missing extra reads as 0 and keeps the layout's
        // title.
        if (getIntent().getIntExtra("CopyInfo", 0) == 1) {
            tv_title.setText("备案信息详情");
        }
        // An empty URL extra shows one of two toasts, picked by CopyInfo, and leaves the URL field
        // unset. Any other value, including a missing extra, is stored and loaded. For example,
        // URL "" with CopyInfo 1 shows the first toast, while URL "" with CopyInfo 0 shows the
        // second.
        if (getIntent().getStringExtra("URL") != null && getIntent().getStringExtra("URL").equals("") && getIntent().getIntExtra("CopyInfo", 0) == 1) {
            ToastUtils.showShort(this, "暂无备案信息详情");
        } else if (getIntent().getStringExtra("URL") != null && getIntent().getStringExtra("URL").equals("")) {
            ToastUtils.showShort(this, "暂无中标公示详情");
        } else {
            URL = getIntent().getStringExtra("URL");
        }
        // Runs on every path and loads whatever URL holds at this point.
        initWebView();
        // The read mark is sent only when isRead is false or absent.
        if (!getIntent().getBooleanExtra("isRead", false)) {
            initRead();
        }
    }

    private void initRead() {
        // Uses the user read in onCreate, so it must run after that lookup.
        CommonConfig.initRead(ProjectID, MessageType, user.ID,null);
    }


    private void initWebView() {
        WebSettings webSettings = webviwew.getSettings();
        // 使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        //缩放操作
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生缩放控件
        // 重写WebViewClient，防止返回时调用系统浏览器
        webviwew.setWebViewClient(new MyWebViewClient());
        webviwew.setWebChromeClient(new WebChromeClient() {
            //显示当前加载webview的进度信息
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // pb is null-checked because unbind clears it when the screen is destroyed.
                if (pb != null) {
                    pb.setProgress(newProgress);
                }
                // Only an exact 100 hides the bar; lower values just move it.
                if (newProgress == 100 && pb != null) {
                    pb.setVisibility(View.GONE);
                }
            }
        });
        // 加载地址
        webviwew.loadUrl(URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the web view before unbind clears the fields, then drops the
        // reference. The null check skips this when the field is already null.
        if (webviwew != null) {
            webviwew.stopLoading();
            webviwew.destroy();
            webviwew = null;
        }
        ButterKnife.unbind(this);
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Links load in this view, not in a browser, so Back can step through them.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView that this method handled the navigation.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first; back with no history closes the screen with
        // RESULT_OK. Other keys keep their usual action.
        if (keyCode == KeyEvent.KEYCODE_BACK && webviwew.canGoBack()) {
            webviwew.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }
}
