/*
 * Lets the user tick assessment items in an expandable list, grouped under headings, and returns
 * the ticked items to the calling screen. onCreate starts the item list request (Bkind 56) and
 * reads an optional "slist" extra holding an earlier selection. When the response arrives, the
 * groups and their item lists become the adapter's data, and the earlier selection goes to the
 * adapter. onClick walks the adapter's per-item tick state, turns each ticked item into an
 * SlistBean and sets the list as the result under "List".
 */
package com.zennonia.bids.activity.apply.professor_assess;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.AddKHExpandableListViewAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.AddKHItem;
import com.zennonia.bids.bean.ProfessorAssessDetail;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddProfessorAssessActivity2 extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.elv)
    ExpandableListView elv;
    private List<AddKHItem.ResultlistBean> groupDatas;
    /**
     * Parallel to groupDatas: index i holds the item list of group i.
     */
    private List<List<AddKHItem.ResultlistBean.TlistBean>> childDatas;
    private AddKHExpandableListViewAdapter adapter;
    private AlertDialog dialog;
    List<ProfessorAssessDetail.ResultlistBean.SlistBean> slistBeanList;
    /**
     * Earlier selection from the "slist" extra, handed to the adapter; stays null when no extras
     * were passed.
     */
    private List<ProfessorAssessDetail.ResultlistBean.SlistBean> slistBeanListCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_professor_assess);
        ButterKnife.bind(this);
        initToolBar(toolbar);
        initDialog();
        initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Unchecked cast of the serialized extra to the bean list; a missing key leaves it
            // null.
            slistBeanListCopy = (List<ProfessorAssessDetail.ResultlistBean.SlistBean>) extras.getSerializable("slist");
            Log.i("TA", "slistBeanList" + (slistBeanListCopy != null ? slistBeanListCopy.toString() : null));
        }
    }

    private void initData() {

        groupDatas = new ArrayList<>();
        childDatas = new ArrayList<>();
        JSONObject param = new JSONObject();
        try {
            param.put("Bkind", "56");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.i("入参-->" + param.toString());

        HttpUtils.getInstance().postJson(APIService1.URL_ITEM_LIST, param.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown when the request starts and dismissed on failure
                // codes, on success or in onError.
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("onSuccess-->" + data);
                AddKHItem addKHItem = AddKHItem.objectFromData(data);
                LogUtils.i("onSuccess-->" + addKHItem.toString());
                if ("400".equals(addKHItem.code) || "500".equals(addKHItem.code)) {
                    ToastUtils.showShort(AddProfessorAssessActivity2.this, addKHItem.msg);
                    dialog.dismiss();
                } else {
                    // childDatas is filled index by index from the same response, so
                    // childDatas.get(i) always belongs to groupDatas.get(i). For example, 3 groups
                    // give 3 child lists.
                    groupDatas = addKHItem.resultlist;
                    for (int i = 0; i < groupDatas.size(); i++) {
                        childDatas.add(addKHItem.resultlist.get(i).tlist);
                    }
                    // The adapter gets whatever slistBeanListCopy holds when the response is
                    // handled.
                    adapter = new AddKHExpandableListViewAdapter(AddProfessorAssessActivity2.this, groupDatas, childDatas, slistBeanListCopy);
                    elv.setAdapter(adapter);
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

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this, dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        // No list was loaded: there is nothing to return.
        if (adapter == null) {
            finish();
            return;
        }
        // Indexed as [group][item]; the loops read it using the adapter's group and child counts.
        List<List<Boolean>> childCheckBoxState = adapter.childCheckBoxState;
        slistBeanList = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                // Example: group 0 whose two items are ticked as [true, false] yields one
                // SlistBean, built from item 0 with DeduckID taken from group 0's ID.
                if (childCheckBoxState.get(i).get(j)) {
                    AddKHItem.ResultlistBean.TlistBean tlistBean = (AddKHItem.ResultlistBean.TlistBean) adapter.getChild(i, j);
                    AddKHItem.ResultlistBean resultBean = (AddKHItem.ResultlistBean) adapter.getGroup(i);
                    ProfessorAssessDetail.ResultlistBean.SlistBean slistBean = new ProfessorAssessDetail.ResultlistBean.SlistBean();
                    slistBean.LawActive = tlistBean.STitle;
                    slistBean.Score = tlistBean.Score + "";
                    slistBean.DeduckID = resultBean.ID + "";
                    slistBean.KHID = tlistBean.SID + "";
                    slistBeanList.add(slistBean);
                }
            }
        }
        Log.i("TAG", "slistBeanList" + slistBeanList.toString());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Cast to Serializable for the Bundle; the caller reads the list back under the key
        // "List".
        bundle.putSerializable("List", (Serializable) slistBeanList);
        intent.putExtras(bundle);
        // RESULT_OK is sent even when nothing is ticked, with an empty list in that case.
        setResult(RESULT_OK, intent);
        finish();
    }
}
