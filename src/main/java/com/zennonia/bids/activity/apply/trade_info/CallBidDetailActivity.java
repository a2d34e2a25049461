/*
 * Shows one bid notice page in a WebView, with a load progress bar, a button that opens the
 * clarification and answer screen, and a focus icon that toggles the collected state on the
 * server. onCreate reads the Intent extras and the saved user, then sets up the web view, the icon
 * and the text view in that order, and sends a read mark only when isRead is false. The IsSC
 * string and the IsSCFlag boolean hold the same collected state and change together. Leaving
 * through the toolbar or the back key sets RESULT_OK, which makes CallBidListActivity reload its
 * list.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.zennonia.bids.bean.CollectionResult;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CallBidDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar                                                 toolbar;
    @Bind(R.id.webviwew)
    WebView                                                 webviwew;
    @Bind(R.id.pb)
    ProgressBar                                             pb;
    @Bind(R.id.iv_focusIcon)
    ImageView                                               ivFocus;
    @Bind(R.id.tv_answer)
    TextView                                                tv_answer;
    private String						URL;
    /**
     * True exactly when IsSC is "1"; initImageView and the icon click always set both fields at
     * once.
     */
    private boolean                                         IsSCFlag;
    private User                                            user;
    private String                                          ProjectKeyGuid;
    private String                                          ProjectID;
    private String                                          IsSC;
    private String                                          ProjectName;
    private static final String				TAG	= CallBidDetailActivity.class
								    .getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_call_bid_detail);
	ButterKnife.bind(this);
	toolbar.setNavigationOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		setResult(RESULT_OK);
		finish();
	    }
	});

	// An empty URL extra only shows a toast and leaves URL unassigned; a null or non-empty extra
	// is copied as is.
	if (getIntent().getStringExtra("URL") != null
		&& getIntent().getStringExtra("URL").equals("")) {
	    ToastUtils.showShort(CallBidDetailActivity.this, "暂无招标公示详情");
	} else {
	    URL = getIntent().getStringExtra("URL");
	}
	ProjectName = getIntent().getStringExtra("ProjectName");
	ProjectKeyGuid = getIntent().getStringExtra("ProjectKeyGuid");
	ProjectID = getIntent().getStringExtra("ProjectID");
	IsSC = getIntent().getStringExtra("IsSC");
	LogUtils.i("ProjectName" + ProjectName);
	// initRead and the collect request both read user.ID, so they rely on this lookup.
	user = SharedPreferenceUtil.getInstance().getUser();

	// 不显示释疑答疑和收藏
	if (getIntent().getIntExtra("hide", 0) == 1) {
	    tv_answer.setVisibility(View.GONE);
	    ivFocus.setVisibility(View.GONE);
	}

	// initWebView loads the URL read above, and initImageView needs IsSC from the extras, so these
	// calls must follow the reads.
	initWebView();
	initImageView();
	initTextView();

	// 阅读情况
	boolean isRead = getIntent().getBooleanExtra("isRead", false);
	// isRead defaults to false, so the read mark is sent unless the caller passes true.
	if (!isRead) {
	    initRead();
	}
    }

    private void initRead() {
	CommonConfig.initRead(ProjectID, "2", user.ID, null);
    }

    private void initTextView() {
	// Opens ClarifyAndAnswerActivity with this project's ID and name; no result is expected back.
	tv_answer.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("ProjectID", ProjectID);
		intent.putExtra("ProjectName", ProjectName);
		intent.setClass(CallBidDetailActivity.this,
			ClarifyAndAnswerActivity.class);
		startActivity(intent);
	    }
	});
    }

    private void initImageView() {
	// Any non-null value other than "0" counts as collected and is normalized to "1"; null counts
	// as not collected. Example: IsSC "2" gives the pressed icon and IsSC "1".
	if (IsSC != null && !IsSC.equals("0")) {
	    ivFocus.setImageResource(R.mipmap.focus_press);
	    IsSCFlag = true;
	    IsSC = "1";
	} else {
	    ivFocus.setImageResource(R.mipmap.focus_normal);
	    IsSCFlag = false;
	    IsSC = "0";
	}

	ivFocus.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {

		final JSONObject params = new JSONObject();

		// The state flips before the request is sent, so onSuccess draws the icon for the new
		// state; a click on "0" makes IsSC "1" and shows focus_press.
		if (IsSCFlag) {
		    IsSCFlag = false;
		    IsSC = "0";
		    try {
			params.put("ProjectID", ProjectID);
			params.put("KeyGuid", ProjectKeyGuid);
			params.put("UserID", user.ID);
		    } catch (JSONException e) {
			e.printStackTrace();
		    }
		} else {
		    IsSCFlag = true;
		    IsSC = "1";
		    try {
			params.put("ProjectID", ProjectID);
			params.put("KeyGuid", ProjectKeyGuid);
			params.put("UserID", user.ID);
		    } catch (JSONException e) {
			e.printStackTrace();
		    }
		}

		LogUtils.i("入参" + params.toString());

		HttpUtils.getInstance().postJson(
			APIService1.URL_ADD_DEL_COLLECT,
			params.toString(), new HttpUtils.HttpCallback() {
			    @Override
			    public void onSuccess(String data) {
				Log.i(TAG, data);
				Gson gson = new Gson();
				CollectionResult collectionResult = gson
					.fromJson(
						data,
						CollectionResult.class);
				// The toast text is the msg field of the server's reply.
				ToastUtils.showShort(
					CallBidDetailActivity.this,
					collectionResult.getMsg());
				// IsSC is never null here, because initImageView set it to "0" or "1" and the
				// click only assigns those two values.
				if (IsSC.equals("1")) {
				    ivFocus.setImageResource(R.mipmap.focus_press);
				} else {
				    ivFocus.setImageResource(R.mipmap.focus_normal);
				}
			    }
			});
	    }
	});
    }

    private void initWebView() {
	WebSettings webSettings = webviwew.getSettings();
	// Enables JavaScript and fits the page width to the screen; pinch zoom works while the
	// on-screen zoom buttons stay hidden.
	webSettings.setJavaScriptEnabled(true);
	webSettings.setAllowFileAccess(true);
	webSettings.setBuiltInZoomControls(true);
	webSettings.setUseWideViewPort(true);
	webSettings.setLoadWithOverviewMode(true);
	webSettings.setDisplayZoomControls(false);

	webviwew.setWebViewClient(new MyWebViewClient());
	webviwew.setWebChromeClient(new WebChromeClient() {
	    @Override
	    public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// pb is nulled by unbind in onDestroy, and progress reports can still arrive after that.
		if (pb != null) {
		    pb.setProgress(newProgress);
		}
		// At 100 the bar is hidden, and nothing in this class shows it again.
		if (newProgress == 100) {
		    if (pb != null) {
			pb.setVisibility(View.GONE);
		    }
		}
	    }
	});
	webviwew.loadUrl(URL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back first steps through the web history; only when none is left does it finish with
	// RESULT_OK.
	if (keyCode == KeyEvent.KEYCODE_BACK && webviwew.canGoBack()) {
	    webviwew.goBack();
	    return true;
	} else if (keyCode == KeyEvent.KEYCODE_BACK) {
	    setResult(RESULT_OK);
	    finish();
	}
	return false;
    }

    /**
     * Because shouldOverrideUrlLoading loads the link itself and returns true, followed links open
     * inside this WebView.
     */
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
    protected void onDestroy() {
	super.onDestroy();

	// 释放资源
	if (webviwew != null) {
	    webviwew.stopLoading();
	    webviwew.destroy();
	    webviwew = null;
	}
	ButterKnife.unbind(this);
    }
}
