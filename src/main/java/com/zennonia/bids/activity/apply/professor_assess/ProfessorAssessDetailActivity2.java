/*
 * Shows the experts of one project for assessment, lets the user edit each expert's deduction
 * items on a separate screen, and submits them all at once. onCreate reads the project key, id and
 * assessed flag from the intent, shows the loading dialog and requests the expert list; the
 * request's callbacks dismiss the dialog. A row click records the row in pos, and the edit
 * screen's result replaces that row's item list. Submit serializes every row into one SubmitKHInfo
 * JSON body. isSubmit decides whether back and the toolbar arrow leave at once or ask first.
 */
package com.zennonia.bids.activity.apply.professor_assess;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.ProfessorAssessDetailAdapter2;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.ProfessorAssessDetail;
import com.zennonia.bids.bean.SubmitKHInfo;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;
import com.zennonia.bids.view.dialog.ShowDialog;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mazouri.tools.app.ToastTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家考核详情页2
 */
public class ProfessorAssessDetailActivity2 extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.prlv)
    PullToRefreshListView mPrlv;
    /**
     * Loading dialog shared by the list request and the submit request. It is shown in initDialog
     * and in submitKHInfo's onStart, and dismissed in every success and error callback.
     */
    private AlertDialog dialog;
    private ShowDialog exitDialog;
    private String ProjectGuid;
    private int ProjectID;
    private int Iskh;
    private ProfessorAssessDetailAdapter2 adapter;
    /**
     * Rows from the server. It stays null until the list request succeeds; submit and the
     * row-click bundle check it before use.
     */
    private List<ProfessorAssessDetail.ResultlistBean> ExpertList;
    private static final int REQUESTCODE = 16;
    /**
     * Index of the row whose edit screen is open. onActivityResult reads it back to know which
     * row's items to replace.
     */
    private int pos;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * True when the project is already assessed; leaving then needs no confirmation.
     */
    private boolean isSubmit = false;
    private int ExpertID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor_assess_detail);
        ButterKnife.bind(this);
        ProjectGuid = getIntent().getStringExtra("KeyGUID");
        ProjectID = getIntent().getIntExtra("ProjectID", 0);
        Iskh = getIntent().getIntExtra("Iskh", -1);      // 0 已考核  1 未考核
        LogUtils.i("KeyGUID-->" + ProjectGuid + "ProjectID-->" + ProjectID);
        // The dialog must exist before initData runs, because initData's callbacks dismiss it.
        initDialog();
        initToolBarView();
        initPrlv();
        initData();
        // An assessed project cannot be submitted again, so the button is hidden and leaving skips
        // the exit prompt.
        if (Iskh == 0) {
            tvSubmit.setVisibility(View.GONE);
            isSubmit = true;
        }
    }

    private void initToolBarView() {
        // Same rule as the back key in onKeyDown: leave directly once isSubmit is set, otherwise
        // ask for confirmation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSubmit) {
                    finish();
                } else {
                    showExitDialog();
                }
            }
        });
    }

    /**
     * Only the positive button closes the screen; the negative handler does nothing here.
     */
    private void showExitDialog() {
        exitDialog = new ShowDialog();
        exitDialog.show(ProfessorAssessDetailActivity2.this, "退出提示", "当前操作未完成，确定退出？", new ShowDialog.OnBottomClickListener() {
            @Override
            public void positive() {
                finish();
            }

            @Override
            public void negtive() {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Posts the project key and fills the adapter with the returned experts.
     */
    private void initData() {
        JSONObject param = new JSONObject();

        try {
            param.put("ProjectGuid", ProjectGuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + param.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_PROJECT_EXPERT_KH_LIST, param.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("onSuccess-->" + data);
                ProfessorAssessDetail professorAssessDetail = ProfessorAssessDetail.objectFromData(data);
                // Codes 400 and 500 are failures: the server message is shown and ExpertList keeps
                // its old value, which is null on first load. Any other code, including a missing
                // one, is treated as success.
                if ("400".equals(professorAssessDetail.code) || "500".equals(professorAssessDetail.code)) {
                    ToastUtils.showShort(ProfessorAssessDetailActivity2.this, professorAssessDetail.msg);
                    dialog.dismiss();
                } else {
                    ExpertList = professorAssessDetail.resultlist;
                    adapter.setData(ExpertList);
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // On a network error the dialog is closed and the list stays as it was.
                dialog.dismiss();
            }
        }) ;
    }

    private void initPrlv() {
        adapter = new ProfessorAssessDetailAdapter2(this);
        CommonConfig.initPullToRefresh(this, mPrlv);
        mPrlv.setAdapter(adapter);
        initinitPtrlvListener();
    }

    private void initinitPtrlvListener() {
        adapter.setOnItemClickListener(new ProfessorAssessDetailAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 未考核时打开考核编辑页，并带上已有的考核项
                if (Iskh != 0) {
                    // pos is saved because onActivityResult receives only the edited items, not
                    // the row they belong to.
                    pos = position;
                    Intent intent = new Intent(ProfessorAssessDetailActivity2.this, AddProfessorAssessActivity2.class);
                    // Existing items are passed only when the row has at least one, so a null or
                    // empty slist opens a blank edit screen.
                    if (ExpertList != null && ExpertList.get(pos).slist != null && ExpertList.get(pos).slist.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("slist", (Serializable) ExpertList.get(pos).slist);
                        intent.putExtras(bundle);
                    }
                    startActivityForResult(intent, REQUESTCODE);
                }
            }
        });
        mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
    }

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this, dialog);
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the edit screen that come back with RESULT_OK are applied; a cancelled
        // edit leaves the row unchanged.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            // The edit screen returns the items under "List". A null result replaces the row's
            // items with null, which getJsonObjectParam treats as no items.
            List<ProfessorAssessDetail.ResultlistBean.SlistBean> slistBeanList = (List<ProfessorAssessDetail.ResultlistBean.SlistBean>) extras.getSerializable("List");

            Log.i("TAG", "slistBeanList" + (slistBeanList != null ? slistBeanList.toString() : null));
            ExpertList.get(pos).slist = slistBeanList;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored per-row edit state, keyed by row index as a string. With three
        // experts, the keys "0", "1" and "2" are set to null.
        if (ExpertList != null) {
            for (int i = 0; i < ExpertList.size(); i++) {
                SharedPreferenceUtil.getInstance().putAddKHItem("" + i, null);
            }
            ButterKnife.unbind(this);
        }
    }

    //考核提交点击
    @OnClick(R.id.tv_submit)
    public void onClick() {
        ///判断是否有数据提交
        if (ExpertList == null) {
            // With no list loaded there is nothing to send, so only a toast is shown.
            ToastUtils.showShort(this, "暂无可提交数据");
        } else {
            // Submission goes through a confirmation dialog; only its positive button calls
            // submitKHInfo.
            exitDialog = new ShowDialog();
            exitDialog.show(ProfessorAssessDetailActivity2.this, "提交", "您是否考核完毕，确定提交?", new ShowDialog.OnBottomClickListener() {
                @Override
                public void positive() {
                    submitKHInfo();
                }

                @Override
                public void negtive() {

                }
            });
        }
    }

    private void showSubmitDialog() {
        exitDialog = new ShowDialog();
        exitDialog.show(ProfessorAssessDetailActivity2.this, "提交提示", "您未进行任何考核", new ShowDialog.OnBottomClickListener() {
            @Override
            public void positive() {

            }

            @Override
            public void negtive() {

            }
        });
    }

    private void submitKHInfo() {
        String param = getJsonObjectParam();
        LogUtils.i("提交入参-->" + param);
        // onStart re-shows the shared loading dialog, and every outcome dismisses it again.
        HttpUtils.getInstance().postJson(APIService1.URL_SUBMIT_KHINFO, param, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("提交入参onSuccess-->" + data);
                String code = null;
                String msg = null;
                // If the body is not JSON or lacks "code", code stays null and the failure branch
                // runs, toasting msg, which may also be null.
                try {
                    JSONObject obj = new JSONObject(data);
                    code = obj.getString("code");
                    msg = obj.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only "200" counts as success here, which is stricter than the list load, where
                // anything but 400 and 500 passes. On success RESULT_OK is set before finishing,
                // so the caller can tell a submission happened.
                if ("200".equals(code)) {
                    dialog.dismiss();
                    ToastTool.instance().showToast(ProfessorAssessDetailActivity2.this, "考核提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    dialog.dismiss();
                    ToastTool.instance().showToast(ProfessorAssessDetailActivity2.this, msg);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the submit body. AuthorID comes from the stored user. Each expert row becomes an
     * ExpertListBean carrying its id, name and code, plus a copy of every item's DeduckID, Score,
     * LawActive and KHID.
     */
    private String getJsonObjectParam() {
        SubmitKHInfo submitKHInfo=new SubmitKHInfo();
        User user = SharedPreferenceUtil.getInstance().getUser();
        submitKHInfo.ProjectID=ProjectID;
        submitKHInfo.KeyGUID=ProjectGuid;
        submitKHInfo.AuthorID=user.Users_ZbdlryID;

        List<SubmitKHInfo.ExpertListBean> expertListBeans=new ArrayList<>();
        // Returns an empty string when no list is loaded; onClick never reaches submit in that
        // case.
        if (ExpertList == null) {
            return "";
        } else {

            for (int i=0;i<ExpertList.size();i++){
                SubmitKHInfo.ExpertListBean expertListBean=new  SubmitKHInfo.ExpertListBean();
                expertListBean.ExpertID=ExpertList.get(i).ExpertId;
                expertListBean.Name= ExpertList.get(i).Name;
                expertListBean.Code=ExpertList.get(i).Code;

                List<SubmitKHInfo.ExpertListBean.ResultlistBean> resultList=new ArrayList<>();
                // A row with null items still gets an entry, with an empty resultlist. For
                // example, two experts, the first with three items and the second with none, give
                // two ExpertList entries holding three and zero results.
                if (ExpertList.get(i).slist != null) {
                    for (int j=0;j<ExpertList.get(i).slist.size();j++) {
                        SubmitKHInfo.ExpertListBean.ResultlistBean resuleBean = new SubmitKHInfo.ExpertListBean.ResultlistBean();
                            resuleBean.DeduckID=ExpertList.get(i).slist.get(j).DeduckID;
                        resuleBean.Score=ExpertList.get(i).slist.get(j).Score;
                        resuleBean.LawActive= ExpertList.get(i).slist.get(j).LawActive;
                        resuleBean.KHID=ExpertList.get(i).slist.get(j).KHID;
                            resultList.add(resuleBean);
                    }
                }
                expertListBean.resultlist=resultList;
                expertListBeans.add(expertListBean);
            }
            submitKHInfo.ExpertList=expertListBeans;
        }

        return new Gson().toJson(submitKHInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true in both branches, so the system does not also finish
        // the activity while the exit dialog is showing. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSubmit) {
                finish();
            } else {
                showExitDialog();
            }
            return true;
        }
        return false;
    }
}
