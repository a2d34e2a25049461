/*
 * Loads the people to assess for one project, using its GUID, and shows them in a pull-to-refresh
 * list. Tapping a row opens an add-assessment screen, and the row tapped is kept in pos. When that
 * screen returns its Pass_Collect items, they are stored in map under pos and copied into the
 * row's slist, along with a summed AllScore. Submitting converts ExpertList and each row's slist
 * into a SubmitKHInfo JSON body. An Iskh of 0 makes the screen view-only, and isSubmit decides
 * whether leaving the screen asks for confirmation first.
 */
package com.zennonia.bids.activity.apply.agency_assess;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.AgencyAssessDetailAdapter2;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.bean.AgencyAssessDetail;
import com.zennonia.bids.bean.Pass_Collect;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AgencyAssessDetailActivity2 extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.prlv)
    PullToRefreshListView mPrlv;

    /**
     * Rows from the server. This is null until initData succeeds, and onActivityResult edits it in
     * place.
     */
    private List<AgencyAssessDetail.ResultlistBean> ExpertList;
    /**
     * Holds the last list returned by the child screen. Once it is set, every later tap sends that
     * row's stored items to the child screen.
     */
    private ArrayList<Pass_Collect> list;
    /**
     * Index of the last tapped row, which onActivityResult uses to know which row a result belongs
     * to.
     */
    private int pos;
    // Assessment items returned for each list position
    private Map<Integer, List<Pass_Collect>> map = new HashMap<>();
    /**
     * Request code for the add-assessment screen; results that carry any other code are ignored.
     */
    private static final int REQUESTCODE = 16;
    private AgencyAssessDetailAdapter2 adapter;
    private ShowDialog exitDialog;
    private String KeyGUID;
    private int ProjectID;
    private AlertDialog dialog;
    /**
     * When true, back and the toolbar close the screen without asking. It is set only in view-only
     * mode.
     */
    private boolean isSubmit = false;
    /**
     * Read from the intent, with -1 when the extra is absent; 0 means view-only.
     */
    private int Iskh;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Running total of scores for the row being updated, reset to zero on each result.
     */
    private int AllSorce=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_assess_detail2);
        // Binding must happen before initToolBarView and initPrlv, because both use the bound
        // views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        KeyGUID = intent.getStringExtra("KeyGUID");
        ProjectID = intent.getIntExtra("ProjectID", 0);
        Iskh = intent.getIntExtra("Iskh", -1);
        LogUtils.i("KeyGUID-->" + KeyGUID + "ProjectID-->" + ProjectID + "Iskh--->" + Iskh);
        // initDialog runs before initData because the request's onStart shows this progress
        // dialog.
        initDialog();
        initToolBarView();
        initPrlv();
        initData();
        // View-only mode hides submit and marks the screen as finished, so leaving it does not ask
        // for confirmation.
        if (Iskh == 0) {
            tvSubmit.setVisibility(View.GONE);
            isSubmit = true;
        }
    }

    private void showExitDialog() {
        exitDialog = new ShowDialog();
        // Confirming closes the screen; cancelling leaves it open with any edits kept.
        exitDialog.show(this, "退出提示", "当前操作未完成，确定退出？", new ShowDialog.OnBottomClickListener() {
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

    private void initData() {
        JSONObject param = new JSONObject();
        try {
            param.put("ProjectGuid", KeyGUID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + param.toString());

        // The progress dialog is dismissed on every path, including onError.
        HttpUtils.getInstance().postJson(APIService1.URL_AGENCYEMPLIST2, param.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("onSuccess-->" + data);
                AgencyAssessDetail agencyAssessDetail = AgencyAssessDetail.objectFromData(data);
                // Codes 400 and 500 show the server message and leave the list empty. Any other
                // code, including a missing one, is treated as success and fills the adapter.
                if ("400".equals(agencyAssessDetail.code) || "500".equals(agencyAssessDetail.code)) {
                    ToastUtils.showShort(AgencyAssessDetailActivity2.this, agencyAssessDetail.msg);
                    dialog.dismiss();
                } else {
                    ExpertList = agencyAssessDetail.resultlist;
                    LogUtils.i(ExpertList.toString());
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

    private void initToolBarView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSubmit) {
                    finish();
                } else {
                    showExitDialog();
                }
            }
        });
    }

    private void initPrlv() {
        // The adapter has to exist before initinitPtrlvListener attaches its item click listener.
        adapter = new AgencyAssessDetailAdapter2(this);
        CommonConfig. initPullToRefresh(this, mPrlv);
        mPrlv.setAdapter(adapter);
        initinitPtrlvListener();
    }

    private void initinitPtrlvListener() {
        adapter.setOnItemClickListener(new AgencyAssessDetailAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In view-only mode, taps on rows do nothing.
                if (Iskh != 0) {
                    Intent intent = new Intent(AgencyAssessDetailActivity2.this, AddAgencyAssessActivity.class);
                    pos = position;
                    // Until the first result returns, list is null and no bundle is sent. After
                    // that, the row's stored items are sent, which is null for a row not yet
                    // edited.
                    if (list != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) map.get(pos));
                        intent.putExtra("bundle", bundle);
                    }
                    startActivityForResult(intent, REQUESTCODE);
                }
            }
        });
    }

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this, dialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other requests leave the rows unchanged.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("bundle");
            list = (ArrayList<Pass_Collect>) bundle.getSerializable("list");
            LogUtils.i(list!=null?list.toString():null);
            // Replaces any earlier items for this row, so editing a row twice keeps only the
            // latest result.
            map.put(pos, list);
            LogUtils.i(map.size() + "------------" + map.toString());
            LogUtils.i(pos + "");

            List<AgencyAssessDetail.ResultlistBean.SlistBean> slistBeanList = new ArrayList<>();
            AllSorce=0;
            List<Pass_Collect> pass_collects = map.get(pos);
            LogUtils.i(pass_collects.toString());
            // For example, items scoring 2 and 3 give an AllScore of 5 and two slist entries, each
            // taking its KHID from the item's SID.
            if (pass_collects.size() != 0) {
                LogUtils.i(pass_collects.toString());
                for (int j = 0; j < pass_collects.size(); j++) {
                    AllSorce+=pass_collects.get(j).getScore();
                    LogUtils.i(AllSorce+"");
                    AgencyAssessDetail.ResultlistBean.SlistBean slistBean = new AgencyAssessDetail.ResultlistBean.SlistBean();
                    slistBean.LawActive = pass_collects.get(j).getSTitle();
                    slistBean.Score = pass_collects.get(j).getScore() + "";
                    slistBean.KHID = pass_collects.get(j).getSID();
                    slistBeanList.add(slistBean);
                }
                LogUtils.i(AllSorce+"");
                ExpertList.get(pos).AllScore = AllSorce;
                ExpertList.get(pos).slist = slistBeanList;
                LogUtils.i(ExpertList.toString());
            } else {
                LogUtils.i("下一个");
                ExpertList.get(pos).AllScore = 0;
                ExpertList.get(pos).slist.clear();
            }
            LogUtils.i(ExpertList.toString());
            // Hands the edited rows back to the adapter so the list shows the new totals.
            adapter.setData1(ExpertList);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
      // Nothing is offered for submission when the rows are not loaded or print as an empty list.
      if (ExpertList == null || "[]".equals(ExpertList.toString())){
          ToastUtils.showShort(this,"暂无可提交数据");
      }else{
          exitDialog = new ShowDialog();
          exitDialog.show(this, "提交", "您是否考核完毕，确定提交?", new ShowDialog.OnBottomClickListener() {
              @Override
              public void positive() {
                  // The request is sent only after the user confirms.
                  submitKHInfo();
              }

              @Override
              public void negtive() {

              }
          });
      }
    }

    private void submitKHInfo() {
        String param = getJsonObjectParam();

        LogUtils.i("提交入参-->" + param);
        HttpUtils.getInstance().postJson(APIService1.URL_SUBMIT_AGENCYKHINFO2, param, new HttpUtils.HttpCallback() {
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
                try {
                    JSONObject obj = new JSONObject(data);
                    code = obj.getString("code");
                    msg = obj.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only code 200 counts as success: the caller gets RESULT_OK and the screen
                // closes. Any other code, or a body that failed to parse and left code null, keeps
                // the screen open and shows msg.
                if ("200".equals(code)) {
                    dialog.dismiss();
                    ToastTool.instance().showToast(AgencyAssessDetailActivity2.this,"考核提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    dialog.dismiss();
                    ToastTool.instance().showToast(AgencyAssessDetailActivity2.this,msg);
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
     * Builds the submit body from the project ID, the GUID and the author ID of the stored user.
     * Each row maps ManagerId, ManagerName and Duty to ExpertID, Name and Code. Each row's slist
     * entry is copied as it is, so rows never assessed send the slist they came with from the
     * server.
     */
    private String getJsonObjectParam() {
        SubmitKHInfo submitKHInfo = new SubmitKHInfo();
        User user = SharedPreferenceUtil.getInstance().getUser();
        submitKHInfo.ProjectID = ProjectID;
        submitKHInfo.KeyGUID = KeyGUID;
        submitKHInfo.AuthorID = user.Users_ZbdlryID;
        List<SubmitKHInfo.ExpertListBean> expertList = new ArrayList<>();
        for (int i = 0; i < ExpertList.size(); i++) {
            SubmitKHInfo.ExpertListBean expertListBean = new SubmitKHInfo.ExpertListBean();
            expertListBean.ExpertID = ExpertList.get(i).ManagerId;
            expertListBean.Name = ExpertList.get(i).ManagerName;
            expertListBean.Code = ExpertList.get(i).Duty;

            List<SubmitKHInfo.ExpertListBean.ResultlistBean> resultList = new ArrayList<>();
            for (int j = 0; j < ExpertList.get(i).slist.size(); j++) {
                SubmitKHInfo.ExpertListBean.ResultlistBean resuleBean = new SubmitKHInfo.ExpertListBean.ResultlistBean();
                resuleBean.DeduckID = ExpertList.get(i).slist.get(j).DeduckID;
                resuleBean.Score = ExpertList.get(i).slist.get(j).Score;
                resuleBean.LawActive = ExpertList.get(i).slist.get(j).LawActive;
                resuleBean.KHID = ExpertList.get(i).slist.get(j).KHID;
                resultList.add(resuleBean);
            }
            expertListBean.resultlist = resultList;
            expertList.add(expertListBean);
        }
        submitKHInfo.ExpertList = expertList;
        // The assembled bean is serialised to a JSON string with Gson.
        return new Gson().toJson(submitKHInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the toolbar and is consumed. Any other key returns
        // false without being passed to super.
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
