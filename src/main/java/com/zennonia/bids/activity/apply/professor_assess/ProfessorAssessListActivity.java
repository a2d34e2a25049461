/*
 * Lists projects awaiting expert assessment, ten per page, filtered by a project name typed into
 * the search view. initData posts the current name and page number, then either replaces the
 * shared list (page 0) or extends it, and hands it to the adapter. Pull-down, search and a
 * RESULT_OK return from the detail screen reset pagNum to 0. Pull-up advances pagNum, and failures
 * step it back so the same page is requested again. Tapping a row opens the detail screen with
 * that project's key, id and assessed flag.
 */
package com.zennonia.bids.activity.apply.professor_assess;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.ProfessorAssessAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.ProfessorAssess;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家考核项目列表
 */


public class ProfessorAssessListActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.prlv)
    PullToRefreshListView mPrlv;
    @Bind(R.id.search_view)
    SearchView searchView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private AlertDialog dialog;
    private ProfessorAssess professorAssess;
    private List<ProfessorAssess.ResultlistBean> professorAssessList;
    private ProfessorAssessAdapter adapter;
    /**
     * Search text sent as ProjectName; empty until the user types.
     */
    private String name = "";
    /**
     * Zero-based page index sent as PageNum. With PageSize 10, page 2 is the third group of ten.
     */
    private int pagNum = 0;
    public List<Map<String, String>> dat;
    private static final int REQUESTCODE = 16;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor_assess);
        ButterKnife.bind(this);
        initDialog();
        initToolBar(toolbar);
        tvTitle.setText("专家考核项目列表");
        // initPtrlv creates the list and adapter that initData's callback fills, so it must run
        // before initData.
        initPtrlv();
        initSearchView();
        initData();
    }


    private void initData() {
        JSONObject param = new JSONObject();

        try {
            param.put("ProjectName", name);
            param.put("AgencyCorpName", "");
            param.put("PageSize", "10");
            param.put("PageNum", pagNum);
            param.put("Type", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + param.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_EXPERTKH_PROJECT_LIST, param.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("onSuccess-->" + data);
                professorAssess = ProfessorAssess.objectFromData(data);
                // The list is cleared before the code is checked, so a failed first page leaves an
                // empty list.
                if (pagNum == 0) {
                    professorAssessList.clear();
                }

                if ("400".equals(professorAssess.code) || "500".equals(professorAssess.code)) {
                    // A failure with an empty list shows the server message and empties the
                    // adapter. A failure on a later page means the end was reached, so pagNum goes
                    // back: after pages 0 and 1 have loaded, a failing page 2 sets pagNum to 1,
                    // and the next pull-up asks for page 2 again.
                    if (professorAssessList.size() == 0) {
                        ToastUtils.showShort(ProfessorAssessListActivity.this, professorAssess.msg);
                        adapter.setData(professorAssessList);
                    } else {
                        ToastUtils.showShort(ProfessorAssessListActivity.this, "没有更多数据");
                        pagNum--;
                    }
                    dialog.dismiss();
                    // mPrlv is null after onDestroy unbinds the views, so stopping the refresh
                    // animation is guarded.
                    if (mPrlv != null)
                        mPrlv.onRefreshComplete();

                } else {
                    professorAssessList.addAll(professorAssess.resultlist);
                    adapter.setData(professorAssessList);
                    dialog.dismiss();
                    if (mPrlv != null)
                        mPrlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Only pages after the first are stepped back; a failed page 0 stays at 0.
                if (pagNum > 0) {
                    pagNum--;
                }
                dialog.dismiss();
                if (mPrlv != null)
                    mPrlv.onRefreshComplete();
            }
        });

    }

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this, dialog);
        dialog.show();
    }

    private void initSearchView() {
        CommonConfig.initSearchView2(searchView, new CommonConfig.OnQueryTextListener2() {
            @Override
            public void onQueryContentChange(String content) {
                LogUtils.i("content" + content);
                // Typing only records the name. Clearing the text resets it and reloads at once,
                // while a submit reloads with whatever name is stored. For example, typing "road"
                // and submitting loads page 0 filtered by "road"; erasing it loads page 0
                // unfiltered.
                if (content != null && !"".equals(content)) {
                    name = content;
                }else {
                    name="";
                   reLoadData();
                }
            }

            @Override
            public void onQueryContentSubmit(String content) {
                reLoadData();
            }
        });
    }

    /**
     * Resetting to page 0 makes the response replace the list instead of appending to it.
     */
    private void reLoadData() {
        dialog.show();
        pagNum = 0;
        initData();
    }


    private void initPtrlv() {
        professorAssessList = new ArrayList<>();
       adapter = new ProfessorAssessAdapter();
        CommonConfig.initPullToRefresh(this, mPrlv);
        mPrlv.setAdapter(adapter);
        initinitPtrlvListener();
    }

    private void initinitPtrlvListener() {
        mPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pagNum = 0;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pagNum++;
                initData();
            }
        });
        mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fast double taps are ignored, so the detail screen opens only once.
                if (!CommonConfig.isFastDoubleClick()) {
                    Intent intent = new Intent(ProfessorAssessListActivity.this, ProfessorAssessDetailActivity.class);
                    if (professorAssessList != null) {

                    // Click positions are one ahead of list indices, so position 1 reads element
                    // 0.
                    intent.putExtra("KeyGUID", professorAssessList.get(position - 1).KeyGUID);
                    intent.putExtra("ProjectID", professorAssessList.get(position - 1).ID);
                    intent.putExtra("Iskh", professorAssessList.get(position - 1).Iskh);
                }
                    startActivityForResult(intent, REQUESTCODE);
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen finishes with RESULT_OK, the list reloads from page 0 so changed
        // rows show.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            dialog.show();
            pagNum = 0;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        LogUtils.i("onDestroy");
        HttpUtils.getInstance().cancel();
    }
}
