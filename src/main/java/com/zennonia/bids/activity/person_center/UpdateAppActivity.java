/*
 * Shows the installed version name, asks the server for the latest version and tells whether an
 * update exists. The request body is an empty JSON object. Only a reply with code "200" and
 * details present is shown; isNewer then compares the server's versionCode with the installed
 * versionName segment by segment.
 */
package com.zennonia.bids.activity.person_center;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennonia.bids.R;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.VersionBean;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.ToastUtils;

/**
 * 版本检查
 */
public class UpdateAppActivity extends BaseActivity {
    private TextView tv_new_version;
    private TextView tv_update_info;
    private String currentVersion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        initToolBar((Toolbar) findViewById(R.id.toolbar));
        tv_new_version = (TextView) findViewById(R.id.tv_new_version);
        tv_update_info = (TextView) findViewById(R.id.tv_update_info);
        try {
            // If the lookup fails, the exception is only logged and currentVersion keeps its
            // initial value.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_current_version)).setText("当前版本：V " + currentVersion);
        HttpUtils.getInstance().postJson(APIService1.URL_GET_VERSION, "{}", new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参--------->" + data);
                VersionBean versionBean = new Gson().fromJson(data, VersionBean.class);
                // Any other code, or missing details, only toasts the server's msg and leaves both
                // text views as they were laid out.
                if (!"200".equals(versionBean.getCode()) || versionBean.getDetails() == null) {
                    ToastUtils.showShort(UpdateAppActivity.this, versionBean.getMsg());
                    return;
                }
                VersionBean.DetailsBean details = versionBean.getDetails();
                tv_new_version.setText("最新版本：V " + details.getVersionCode());
                // versionCode must be dot-separated numbers like versionName, since isNewer parses
                // each segment as an int.
                if (isNewer(details.getVersionCode(), currentVersion)) {
                    tv_update_info.setText("发现新版本（" + details.getVersionDate() + "）\n" + details.getVersionText()
                            + "\n下载地址：" + details.getVersionUrl());
                } else {
                    tv_update_info.setText("已是最新版本");
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastUtils.showShort(UpdateAppActivity.this, msg);
            }
        });
    }

    /**
     * 按“.”分段比较版本号
     */
    static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        // The loop runs to the longer length. "1.2" against "1.2.0" compares 1=1, 2=2, 0=0 and
        // returns false. "1.2.10" against "1.2.9" returns true at the third segment, since 10 > 9,
        // which a plain string compare would get wrong.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing segment counts as 0. A segment that is not a number makes Integer.parseInt
            // throw NumberFormatException, which is not caught here.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
