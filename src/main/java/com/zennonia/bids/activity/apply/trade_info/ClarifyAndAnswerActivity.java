/*
 * Shows one project's answers and clarifications in two tabs filled from a single response.
 * onCreate reads the project id and name from the intent, shows a waiting dialog, creates both
 * fragments and posts the request. The success callback takes the clarifications from the Gson
 * model and builds the answers by hand in parseData. parseData then calls passValue, which gives
 * both lists to the fragments, may mark the item read, attaches the first fragment and wires the
 * tabs. Every path that ends loading dismisses the dialog, and currentTabIndex tracks which
 * fragment is visible.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.ClarifyAnswerBean;
import com.zennonia.bids.bean.ClarifyModel;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.fragment.AnswerFragment;
import com.zennonia.bids.fragment.ClarifyFragment;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.mazouri.tools.app.ToastTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 澄清与答疑
 * Screen with two tabs, answers and clarifications, filled from one server response that
 * carries both lists.
 */

public class ClarifyAndAnswerActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.clarify_and_answer_project_name)
    TextView tv_projectName;


    private String projectID;
    /**
     * Tab fragments in tab order: index 0 is the answer fragment and index 1 the clarification
     * fragment; switchFragment uses the checked radio button's child position as an index into
     * this list.
     */
    private ArrayList<Fragment> list;
    /**
     * Starts at 0 because passValue attaches list.get(0) first on both of its branches.
     */
    private int currentTabIndex = 0;
    private RadioGroup radioGroup;
    /**
     * Filled by initTag only once passValue runs, so the tab listener, and with it any tab switch,
     * exists only after data has arrived.
     */
    private RadioButton[] radioButtons;
    private ClarifyFragment clarifyFragment;//澄清
    private AnswerFragment answerFragment;//答疑
    private User user;
    private AlertDialog dialog;
    private String projectName = "";//项目名称
    private List<ClarifyModel.ClearListBean> clearLists = new ArrayList<>();//澄清
    /**
     * Flat list built by parseData in which each question entry is followed by its own answer
     * entries; for example, a question with two answers adds three items in a row: question,
     * answer, answer.
     */
    private List<ClarifyAnswerBean> answerBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clarify_and_answer);
        ButterKnife.bind(this);
        // The stored user supplies the id that initRead sends later, so a user must be saved
        // before this screen opens.
        user = SharedPreferenceUtil.getInstance().getUser();
        list = new ArrayList<Fragment>();
        projectID = getIntent().getStringExtra("ProjectID");
        projectName = getIntent().getStringExtra("ProjectName");
        LogUtils.i("projectName" + projectName);
        // The dialog is created and shown before the request starts, because the success,
        // error-code and failure paths all call dismiss on it.
        initDialog();
        initView();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Started last because the async callback relies on the fragments created in initView and
        // the dialog from initDialog.
        initData();
    }

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this, dialog);
        dialog.show();
    }

    private void initView() {
        answerFragment = new AnswerFragment();
        clarifyFragment = new ClarifyFragment();
        list.add(answerFragment);
        list.add(clarifyFragment);
        // The name is shown at once from the intent, with null shown as an empty string, and it is
        // set again on a successful response.
        tv_projectName.setText(projectName == null ? "" : projectName);
    }

    private void initRead() {
        CommonConfig.initRead(projectID, "3", user.ID, null);
    }

    /**
     * 将数据传递给fragment
     */
    private void passValue() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("clearLists", (Serializable) clearLists);
        bundle.putSerializable("answerBeanList", (Serializable) answerBeanList);
        // The key contains a trailing space, so any fragment that reads it must use exactly this
        // string.
        bundle.putString("ProjectID ", projectID);
        answerFragment.setArguments(bundle);
        clarifyFragment.setArguments(bundle);
        //阅读状态
        if (!getIntent().getBooleanExtra("isRead", false)) {
            // Marks the item read only when the caller did not say it already is; a missing isRead
            // extra counts as unread.
            initRead();
        }
        // When the intent's ZBCQ extra equals "ZBCQ", the screen opens on the second tab. initTag
        // must run first so that radioButtons is filled and the listener is attached. Checking
        // radioButtons[1] then fires that listener, which calls switchFragment(1) to hide the
        // answer fragment and add the clarification fragment.
        if ("ZBCQ".equals(getIntent().getStringExtra("ZBCQ"))) {
            getSupportFragmentManager()
                    .beginTransaction().add(R.id.layFrame, list.get(0), AnswerFragment.TAG).commit();
            initTag();
            radioButtons[1].setChecked(true);
        } else {
            getSupportFragmentManager()
                    .beginTransaction().add(R.id.layFrame, list.get(0), AnswerFragment.TAG).commit();
            initTag();
        }
        dialog.dismiss();
    }

    /**
     * Builds the JSON request body from a fixed MethodCall value plus the project name and id,
     * then posts it. The response must carry both a clearList for the model and a QuestionList
     * array for parseData.
     */
    private void initData() {
        JSONObject params = new JSONObject();
        try {
            params.put("MethodCall", "dy");
            params.put("ProjectName", projectName);
            params.put("ProjectID", projectID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参---->" + params.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_ZTB_INFO_LIST,
                params.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(final String data) {
                LogUtils.i("回参------->" + data);
                // A new list is made on each response, before parseData appends to it; if the
                // error branch runs instead, the list stays empty and passValue is never called.
                answerBeanList = new ArrayList<>();
                Gson gson = new Gson();
                ClarifyModel clarifyModel = gson.fromJson(data, ClarifyModel.class);
                // Any code other than "400" or "500" counts as success, including a missing code,
                // because a null code fails both equals checks.
                if (!"400".equals(clarifyModel.getCode()) && !"500".equals(clarifyModel.getCode())) {
                    // The null check covers a response that arrives after onDestroy, once unbind
                    // has cleared the field.
                    if (tv_projectName != null) {
                        tv_projectName.setText(projectName == null ? "" : projectName);
                    }
                    clearLists = clarifyModel.getClearList();
                    parseData(data);//解析data 获得解析答疑的bean类
                    LogUtils.i("answerBeanList.size" + answerBeanList.size());
                } else {
                    // On an error code the fragments are never attached and the tabs never wired,
                    // so only the toast and the header stay on screen.
                    ToastTool.instance().showToast(ClarifyAndAnswerActivity.this, "暂无数据");
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // A failed request also leaves the fragments unattached; only the dialog is closed
                // here.
                dialog.dismiss();
            }
        });
    }

    /**
     * 解析data 获得解析答疑的bean类
     *
     * @param data
     */
    private void parseData(String data) {
        try {
            // Expects an array like QuestionList [{QuestText, QuestTime, Answers:[{AnsText,
            // AnsTime}, …]}]. getString and getJSONArray throw JSONException when a key is
            // missing, which stops the loop at that entry.
            JSONArray questionList = new JSONObject(data).getJSONArray("QuestionList");
            for (int i = 0; i < questionList.length(); i++) {
                JSONObject jsonObject_question = questionList.getJSONObject(i);
                ClarifyAnswerBean clarifyAnswerBean = new ClarifyAnswerBean();
                clarifyAnswerBean.setQuestText(jsonObject_question.getString("QuestText"));
                clarifyAnswerBean.setQuestTime(jsonObject_question.getString("QuestTime"));
                JSONArray jsonArray_answers = jsonObject_question.getJSONArray("Answers");
                // The question is added before its answers are read, so if an answer fails to
                // parse, the question and the answers read before it stay in the list.
                answerBeanList.add(clarifyAnswerBean);
                for (int j = 0; j < jsonArray_answers.length(); j++) {
                    JSONObject jsonObject_answers = jsonArray_answers.getJSONObject(j);
                    ClarifyAnswerBean answerBean = new ClarifyAnswerBean();
                    answerBean.setAnsText(jsonObject_answers.getString("AnsText"));
                    answerBean.setAnsTime(jsonObject_answers.getString("AnsTime"));
                    answerBeanList.add(answerBean);
                }
            }
            //调用方法 将数据传递给fragment
            passValue();
        } catch (JSONException e) {
            e.printStackTrace();
            // shows what was read before the bad entry, and the clarifications
            passValue();
        }
    }


    /**
     * 初始化标签
     */
    private void initTag() {
        // Every child of rg_group must be a RadioButton, since each child is cast directly;
        // buttons are stored in child order, which becomes the tab index.
        radioGroup = (RadioGroup) this.findViewById(R.id.rg_group);
        radioButtons = new RadioButton[radioGroup.getChildCount()];
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioButtons[i] = (RadioButton) radioGroup.getChildAt(i);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    // Maps the checked id back to its child position, which is also the fragment's
                    // index in list.
                    if (radioButtons[i].getId() == checkedId) {
                        switchFragment(i);
                    }
                }
            }
        });
    }

    /**
     * 切换fragment
     *
     * @param index
     */
    private void switchFragment(int index) {

        // Hides the current fragment and shows the chosen one, adding it on first use so that each
        // fragment is added once and keeps its views while hidden.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment last = list.get(currentTabIndex);
        Fragment current = list.get(index);

        if (!current.isAdded()) {
            transaction.hide(last).add(R.id.layFrame, current);
        } else {
            transaction.hide(last).show(current);
        }
        if (currentTabIndex == 1) {
            tv_title.setText("答疑");
        } else {
            tv_title.setText("澄清");
        }
        // Updated before commit so that the next switch hides the fragment shown now.
        currentTabIndex = index;
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views, which is why the response callback checks tv_projectName for
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        // Back ends the screen with RESULT_OK, the same as the toolbar navigation.
        return false;
    }
}
