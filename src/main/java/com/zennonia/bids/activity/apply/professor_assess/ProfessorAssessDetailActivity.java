/*
 * Shows one project's list of experts for assessment and sends all their assessment items back to
 * the server in one request. onCreate reads the project keys from the intent, shows a loading
 * dialog, fills the list from the server, and registers for EventBus events. Tapping a row opens
 * AddProfessorAssessActivity for that expert and remembers the row in pos. An OK result from it
 * reloads the list, and any posted ResultlistBean replaces the entry at pos. Submitting turns
 * ExpertList into a SubmitKHInfo JSON body, and a "200" code closes the screen with RESULT_OK.
 */
package com.zennonia.bids.activity.apply.professor_assess;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.ProfessorAssessDetailAdapter;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  专家名单界面
 *
 */
public class ProfessorAssessDetailActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.prlv)
    PullToRefreshListView mPrlv;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private ProfessorAssessDetailAdapter adapter;
    private AlertDialog dialog;
    /**
     * Stays null until the first load succeeds; the positions used by pos, the adapter and the
     * stored item keys all index into this list.
     */
    private List<ProfessorAssessDetail.ResultlistBean> ExpertList;
    private static final int REQUESTCODE = 16;
    private String ProjectGuid;
    private int ExpertID;
    private int ProjectID;
    /**
     * The only value that matters is 0: it hides submit, ignores row taps and lets the screen
     * close without asking.
     */
    private int Iskh;
    private int pos;
    /**
     * When true, the navigation button and the back key close the screen at once instead of asking
     * first.
     */
    private boolean isSubmit = false;


    private ShowDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor_assess_detail);
        // Must run before anything touches toolbar, mPrlv or tvSubmit, since those fields are null
        // until bound.
        ButterKnife.bind(this);
        ProjectGuid = getIntent().getStringExtra("KeyGUID");
        ProjectID = getIntent().getIntExtra("ProjectID",0);
        // A missing Iskh extra defaults to -1, not 0, so the screen stays editable. A missing
        // ProjectID becomes 0.
        Iskh = getIntent().getIntExtra("Iskh",-1);
        LogUtils.i("KeyGUID-->"+ProjectGuid+"ProjectID-->"+ProjectID);
        // The dialog and the adapter are made before initData, because its callbacks dismiss the
        // dialog and hand the list to the adapter.
        initDialog();
        initToolBarView();
        initPrlv();
        initData();
        EventBus.getDefault().register(this);

        // For example, Iskh 0 hides the submit button and sets isSubmit, so back goes straight out
        // with no prompt.
        if(Iskh == 0){
            tvSubmit.setVisibility(View.GONE);
            isSubmit = true;
        }

    }

    private void initToolBarView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSubmit){
                    finish();
                }else {
                    showExitDialog();
                }
            }
        });
    }

    /**
     * Confirming finishes the activity; cancelling does nothing and leaves it open.
     */
    private void showExitDialog() {
        exitDialog =new ShowDialog();
        exitDialog.show(ProfessorAssessDetailActivity.this, "退出提示", "当前操作未完成，确定退出？", new ShowDialog.OnBottomClickListener() {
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
     * Posts only the project GUID and replaces the whole list on success. On every outcome it
     * dismisses the loading dialog that initDialog or an earlier step showed.
     */
    private void initData() {
        JSONObject param = new JSONObject();
        try {
            param.put("ProjectGuid",ProjectGuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->"+param.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_PROJECT_EXPERT_KH_LIST, param.toString(), new HttpUtils.HttpCallback() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("onSuccess-->"+data);
                ProfessorAssessDetail professorAssessDetail = ProfessorAssessDetail.objectFromData(data);

                // Only "400" and "500" count as failures and show the server's msg. Any other
                // code, such as "404", is taken as success and the list is replaced.
                if("400".equals(professorAssessDetail.code) || "500".equals(professorAssessDetail.code)){
                    ToastUtils.showShort(ProfessorAssessDetailActivity.this,professorAssessDetail.msg);
                    dialog.dismiss();
                }else {
                    ExpertList = professorAssessDetail.resultlist;
                    adapter.setData(ExpertList);
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dialog.dismiss();
            }
        });
    }

    private void initPrlv() {
        adapter = new ProfessorAssessDetailAdapter(this);
        CommonConfig.initPullToRefresh(this, mPrlv);
        mPrlv.setAdapter(adapter);
        // Row taps come through the adapter's own listener, which is where opening the assessment
        // screen is handled.
        initinitPtrlvListener();
    }

    private void initinitPtrlvListener() {
        adapter.setOnItemClickListener(new ProfessorAssessDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // isFastDoubleClick filters out repeat taps so one row can't open the assessment
                // screen twice.
                if(Iskh != 0 && !CommonConfig.isFastDoubleClick()){
                    Intent intent = new Intent(ProfessorAssessDetailActivity.this,AddProfessorAssessActivity.class);
                    pos = position;
                    // With no list loaded yet, the assessment screen still opens, only without any
                    // expert extras.
                    if(ExpertList != null){
                        ExpertID = ExpertList.get(position).ExpertId;
                        LogUtils.i("ExpertID-->"+ExpertID);
                        intent.putExtra("ExpertID",ExpertID);
                        intent.putExtra("Name",ExpertList.get(position).Name);
                        intent.putExtra("Code",ExpertList.get(position).Code);
                        intent.putExtra("EmpGuid",ExpertList.get(position).EmpGuid);
                        intent.putExtra("Expert", ExpertList.get(position));
                        // The row index is passed as a string, the same form as the keys onDestroy
                        // clears.
                        intent.putExtra("pos",pos+"");
                    }
                    startActivityForResult(intent,REQUESTCODE);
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
        // The loading dialog is shown now and stays up until the first initData callback dismisses
        // it.
        dialog = CommonConfig.initAlertDialog(this, dialog);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUESTCODE:
                // Only RESULT_OK reloads from the server; a cancelled or other result keeps the
                // list as it was.
                if(resultCode == RESULT_OK){
                    initData();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears one stored assessment-item entry per list row, keyed by its index as a string: 3
        // experts clear keys "0", "1" and "2".
        if(ExpertList != null){
            for (int i = 0; i < ExpertList.size(); i++) {
                //清空暂存的考核项信息
                SharedPreferenceUtil.getInstance().putAddKHItem(i+"",null);
            }
        }
        // Unbinding nulls the bound views, so no view may be used after this point.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Replaces the row at the last tapped position and redraws the list, so edits show up without
     * reloading from the server.
     */
    @Subscribe
    public void onMessage(ProfessorAssessDetail.ResultlistBean event) {
        ExpertList.set(pos,event);
        adapter.notifyDataSetChanged();
    }


    /**
     * Nothing is sent until the user confirms the prompt; with no list loaded, only a toast is
     * shown.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        boolean canSubmit = false;

        LogUtils.i("canSubmit"+canSubmit);
            if(ExpertList == null){
                //无可提交数据
                ToastUtils.showShort(this,"暂无可提交数据");
            }else {

                //提交考核项
                exitDialog =new ShowDialog();
                exitDialog.show(ProfessorAssessDetailActivity.this, "提交", "您是否考核完毕，确定提交?", new ShowDialog.OnBottomClickListener() {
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
        //弹窗提示
        exitDialog =new ShowDialog();
        exitDialog.show(ProfessorAssessDetailActivity.this, "提交提示", "您未进行任何考核", new ShowDialog.OnBottomClickListener() {
            @Override
            public void positive() {

            }

            @Override
            public void negtive() {

            }
        });
    }

    /**
     * 提交考核信息
     */

    private void submitKHInfo() {
        // The loading dialog reappears in onStart and is dismissed on success, on a non-"200" code
        // and on error.
        String param = getJsonObjectParam();
        LogUtils.i("提交入参-->"+param);
        HttpUtils.getInstance().postJson(APIService1.URL_SUBMIT_KHINFO, param, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("提交入参onSuccess-->"+data);
                String code = null;
                String msg = null;
                //解析code
                try {
                    JSONObject obj = new JSONObject(data);
                     code = obj.getString("code");
                     msg = obj.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if("200".equals(code)){
                    dialog.dismiss();
                    ToastTool.instance().showToast(ProfessorAssessDetailActivity.this,"考核提交成功");
                    // Lets the calling screen see an OK result once the assessment has been
                    // submitted.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    dialog.dismiss();
                    ToastTool.instance().showToast(ProfessorAssessDetailActivity.this,msg);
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
     * Builds the submit body from the project keys, the stored user's Users_ZbdlryID as author,
     * and one entry per expert with that expert's ids. It returns an empty string when no list was
     * loaded.
     */
    private String getJsonObjectParam() {
        SubmitKHInfo submitKHInfo = new SubmitKHInfo();
        User user = SharedPreferenceUtil.getInstance().getUser();
        submitKHInfo.ProjectID =ProjectID;
        submitKHInfo.KeyGUID =ProjectGuid;
        submitKHInfo.AuthorID =user.Users_ZbdlryID;
        List<SubmitKHInfo.ExpertListBean> expertList = new ArrayList<>();
        if(ExpertList == null){
            return "";
        }else {
            for (int i = 0; i < ExpertList.size(); i++) {
                SubmitKHInfo.ExpertListBean expertListBean = new SubmitKHInfo.ExpertListBean();
                expertListBean.ExpertID=ExpertList.get(i).ExpertId;
                expertListBean.Name =ExpertList.get(i).Name;
                expertListBean.Code =ExpertList.get(i).Code;
                expertListBean.EmpGuid =ExpertList.get(i).EmpGuid;
                List<SubmitKHInfo.ExpertListBean.ResultlistBean> resultList = new ArrayList<>();
                // Copies each of the expert's slist items, with their DeduckID, Score, LawActive
                // and KHID, in list order.
                for (int j = 0; j < ExpertList.get(i).slist.size(); j++) {
                    SubmitKHInfo.ExpertListBean.ResultlistBean resuleBean = new SubmitKHInfo.ExpertListBean.ResultlistBean();
                    resuleBean.DeduckID =ExpertList.get(i).slist.get(j).DeduckID;
                    resuleBean.Score =ExpertList.get(i).slist.get(j).Score;
                    resuleBean.LawActive =ExpertList.get(i).slist.get(j).LawActive;
                    resuleBean.KHID =ExpertList.get(i).slist.get(j).KHID;
                    resultList.add(resuleBean);
                }
                expertListBean.resultlist =resultList;
                expertList.add(expertListBean);
            }

            submitKHInfo.ExpertList = expertList;
        }

        return new Gson().toJson(submitKHInfo);
    }

    @Override//重写系统back按键和事件
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here: it either finishes the screen or asks for
        // confirmation, so the system never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isSubmit){
                finish();
            }else {
                showExitDialog();
            }
            return true;
        }
        // Other keys return false without calling super.
        return false;
    }
}
