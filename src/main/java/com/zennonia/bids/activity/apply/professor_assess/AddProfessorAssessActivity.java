/*
 * Shows an expert's assessment checklist: group headings, each with tickable items. It keeps a
 * running total of the ticked scores, and on completion it saves the item list under the "pos" key
 * and posts the assembled expert record on EventBus. At startup a background thread reads any
 * saved list for pos. The handler then builds rows from that list, or fetches the list from the
 * server when nothing was saved. setData builds the rows into svLl and keeps count, slist and each
 * item's isChecked flag in step with the ticks. onClick reads that shared state.
 */
package com.zennonia.bids.activity.apply.professor_assess;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.AddKHAdapter1;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.AddKHItem;
import com.zennonia.bids.bean.ProfessorAssessDetail;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddProfessorAssessActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.sv_ll)
    LinearLayout svLl;
    private AddKHAdapter1 adapter;
    private AlertDialog dialog;
    AddKHItem addKHItem;
    private List<AddKHItem.ResultlistBean> addKHResultlist;
    private ProfessorAssessDetail.ResultlistBean resuleBean;
    private int ExpertID;
    private String Name;
    private String Code;
    private String EmpGuid;
    /**
     * Running total of the scores of the ticked items. setData adds pre-ticked items to it, and
     * each tap adds to it or subtracts from it.
     */
    private double count = 0d;
    private String pos;
    /**
     * List read from preferences for pos. When non-null, onClick saves this object back, so the
     * isChecked flags set by taps are what gets stored.
     */
    AddKHItem addKHItemCopy;
    /**
     * Created during field initialisation on the main thread, so handleMessage runs on the UI
     * thread and may add views. A null obj means nothing was saved for pos, so the list is fetched
     * from the server instead.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            addKHItemCopy = (AddKHItem) msg.obj;
            if (addKHItemCopy != null) {
                LogUtils.i("addKHItem" + addKHItemCopy.toString());
                setData(addKHItemCopy);
            } else {
                initData();
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_professor_assess1);
        ButterKnife.bind(this);
        initToolBar(toolbar);
        // The dialog is shown here and dismissed at the end of setData, on a 400/500 code or in onError.
        initDialog();
        // -1 stands in when the caller passed no ExpertID.
        ExpertID = getIntent().getIntExtra("ExpertID", -1);
        Name = getIntent().getStringExtra("Name");
        Code = getIntent().getStringExtra("Code");
        EmpGuid = getIntent().getStringExtra("EmpGuid");
        pos = getIntent().getStringExtra("pos");
        LogUtils.i(ExpertID + "\n" + Name + "\n" + Code + "\n" + pos);
        // Preferences are read off the main thread, and the result is handed back through the
        // handler rather than touching views here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                addKHItemCopy = SharedPreferenceUtil.getInstance().getAddKHItem(pos);
                Message message = new Message();
                message.obj = addKHItemCopy;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Posts {"Bkind":"56"} to the item list endpoint. The parsed response is kept in addKHItem,
     * which onClick saves when nothing came from preferences.
     */
    private void initData() {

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
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("onSuccess-->" + data);
                addKHItem = AddKHItem.objectFromData(data);
                LogUtils.i("onSuccess-->" + addKHItem.toString());
                // Only the codes "400" and "500" count as failure. Any other code, including a
                // null one, goes on to setData.
                if ("400".equals(addKHItem.code) || "500".equals(addKHItem.code)) {
                    ToastUtils.showShort(AddProfessorAssessActivity.this, addKHItem.msg);
                    dialog.dismiss();
                } else {
                    setData(addKHItem);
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
     * Builds the record for the expert from the intent extras, then inflates one heading row per
     * group and one checkable row per item into svLl. Rows are appended without clearing svLl, and
     * count is not reset here.
     */
    private void setData(AddKHItem addKHItem) {
        resuleBean = new ProfessorAssessDetail.ResultlistBean();
        resuleBean.ExpertId = ExpertID;
        resuleBean.Name = Name;
        resuleBean.Code = Code;
        resuleBean.EmpGuid = EmpGuid;
        final List<ProfessorAssessDetail.ResultlistBean.SlistBean> slistBeanList = new ArrayList<>();
        final List<AddKHItem.ResultlistBean> resultList = addKHItem.resultlist;
        LayoutInflater inflater = LayoutInflater.from(this);
        // Example: a group with items scored 2 and 3, where only the first has isChecked set,
        // gives count 2 and one slist entry.
        for (final AddKHItem.ResultlistBean resultlistBean : resultList) {
            View parentView = inflater.inflate(R.layout.item_add_kh_parent, null);
            TextView parentTitle = (TextView) parentView.findViewById(R.id.parent_title);
            parentTitle.setText(resultlistBean.Title);
            svLl.addView(parentView);
            for (final AddKHItem.ResultlistBean.TlistBean tlistBean : resultlistBean.tlist) {
                View childView = inflater.inflate(R.layout.item_add_kh_child, null);
                final CheckedTextView checkedTextView = (CheckedTextView) childView.findViewById(R.id.child_title);
                checkedTextView.setText(tlistBean.STitle);
                svLl.addView(childView);
                // One SlistBean per item, shared by the initial state and the click listener, so
                // unticking removes the same object that ticking added.
                final ProfessorAssessDetail.ResultlistBean.SlistBean slistBean = new ProfessorAssessDetail.ResultlistBean.SlistBean();
                if (tlistBean.isChecked) {
                    count = count + tlistBean.Score;
                    checkedTextView.setChecked(true);
                    // Flags are written onto the beans of the loaded list, so saving that list in
                    // onClick keeps the ticks for the next visit.
                    tlistBean.isChecked = true;
                    slistBean.DeduckID = resultlistBean.ID + "";
                    slistBean.Score = tlistBean.Score + "";
                    slistBean.LawActive = tlistBean.STitle;
                    slistBean.KHID = tlistBean.SID + "";
                    slistBeanList.add(slistBean);
                } else {
                    checkedTextView.setChecked(false);
                }
                checkedTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is toggled first, so isChecked() below reports the state after
                        // the tap.
                        checkedTextView.toggle();
                        if (checkedTextView.isChecked()) {
                            tlistBean.isChecked = true;
                            slistBean.DeduckID = resultlistBean.ID + "";
                            slistBean.Score = tlistBean.Score + "";
                            slistBean.LawActive = tlistBean.STitle;
                            slistBean.KHID = tlistBean.SID + "";
                            count = count + tlistBean.Score;
                            slistBeanList.add(slistBean);
                        } else {
                            tlistBean.isChecked = false;
                            // Subtracts only while the total is positive. Example: count 3,
                            // unticking a score of 2 gives 1.
                            if (count > 0) {
                                count = count - tlistBean.Score;
                            }
                            slistBeanList.remove(slistBean);
                        }
                    }
                });
            }
        }
        // This is the same list the listeners change, so later taps are reflected in
        // resuleBean.slist.
        resuleBean.slist = slistBeanList;
        dialog.dismiss();
    }

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this, dialog);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Sets AllScore from count, saves whichever item list is in use (the preferences copy first,
     * otherwise the server response), posts resuleBean to EventBus subscribers and closes the
     * screen.
     */
    @OnClick(R.id.tv_complete)
    public void onClick() {
        // No list was loaded: there is nothing to save or post.
        if (resuleBean == null) {
            finish();
            return;
        }
        // String concatenation of a double gives a decimal form, such as "5.0" for a total of 5.
        resuleBean.AllScore = count + "";
        if (addKHItemCopy != null) {
            LogUtils.i(addKHItemCopy.toString());
            SharedPreferenceUtil.getInstance().putAddKHItem(pos, addKHItemCopy);
        } else {
            LogUtils.i(addKHItem.toString());
            SharedPreferenceUtil.getInstance().putAddKHItem(pos, addKHItem);
        }
        EventBus.getDefault().post(resuleBean);
        finish();
    }
}
