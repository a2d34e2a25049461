/*
 * Shows a menu of entries that open trade info, professor and agency assessment lists, an agency
 * query, the user's agency, temporary accreditation, and a camera-gated QR scan. onCreate loads
 * the saved user, and onCreateView uses that user's role to decide whether the
 * temporary-accreditation entry is visible, so the load must come first. The generated binder
 * routes every click to onClick, which picks the target activity by view id. The scan is started
 * for a result, and onActivityResult hands a URL-shaped scan on to MyAgencyActivity.
 */
package com.zennonia.bids.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.apply.agency_assess.AgencyAssessListActivity;
import com.zennonia.bids.activity.apply.my_agency.MyAgencyActivity;
import com.zennonia.bids.activity.apply.my_agency.QueryActivity;
import com.zennonia.bids.activity.apply.professor_assess.ProfessorAssessListActivity;
import com.zennonia.bids.activity.apply.trade_info.TradeInfoActivity;
import com.zennonia.bids.activity.message.MyAgencyListActivity;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.google.zxing.activity.CaptureActivity;
import com.mazouri.tools.app.ToastTool;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class ManagerApplyFragment extends Fragment {

    @Bind(R.id.tv_apply_agency)
    TextView tvApplyAgency;
    @Bind(R.id.tv_apply_temporary_accredit)
    TextView tv_apply_temporary_accredit;


    /**
     * Tags the scanner launch so onActivityResult can recognise its reply; nothing reassigns it.
     */
    private int REQUEST_CODE = 1;
    /**
     * Read once in onCreate and not refreshed while the fragment lives.
     */
    private User user;

    public static ManagerApplyFragment newInstance() {
        ManagerApplyFragment fragment = new ManagerApplyFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here because onCreateView reads Users_Role from it.
        user = SharedPreferenceUtil.getInstance().getUser();
        LogUtils.i(user.toString());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_apply, container, false);
        // Binding after inflation points the two fields into rootView; onDestroyView unbinds them
        // again.
        ButterKnife.bind(this, rootView);
        // Calling equals on the literal tolerates a null role; any value other than "1", null
        // included, hides the entry. INVISIBLE keeps its layout space, so the other entries do not
        // shift.
        if ("1".equals(user.Users_Role)) {
            tv_apply_temporary_accredit.setVisibility(View.VISIBLE);
        } else {
            tv_apply_temporary_accredit.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Lists the same seven ids that the binder wires to this method.
     */
    @OnClick({R.id.tv_apply_information1, R.id.tv_apply_professor_assess, R.id.tv_apply_agency_assess, R.id.tv_apply_agency, R.id.tv_ewm, R.id.my_agency, R.id.tv_apply_temporary_accredit})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_apply_information1: {
                intent = new Intent(getActivity(), TradeInfoActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_apply_professor_assess: {
                // A click that CommonConfig.isFastDoubleClick() flags is dropped by returning
                // before any activity starts.
                if (CommonConfig.isFastDoubleClick()) {
                    return;
                } else {
                    intent = new Intent(getActivity(), ProfessorAssessListActivity.class);
                    startActivity(intent);
                    break;
                }
            }
            // No braces here, but both branches leave via return or break, so control never falls
            // into the next case.
            case R.id.tv_apply_agency_assess:
                if (CommonConfig.isFastDoubleClick()) {
                    return;
                } else {
                    intent = new Intent(getActivity(), AgencyAssessListActivity.class);
                    startActivity(intent);
                    break;
                }
            case R.id.tv_apply_agency: {
                intent = new Intent(getActivity(), QueryActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_ewm: {
                // The permission request is answered asynchronously; the break below runs before
                // the callback, which starts the scanner only when access is granted.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                    // Started from the fragment so the reply arrives in this
                                    // fragment's onActivityResult with REQUEST_CODE.
                                    ManagerApplyFragment.this.startActivityForResult(intent, REQUEST_CODE);
                                } else {
                                    // On denial, a toast asks the user to enable the camera
                                    // permission for this app.
                                    ToastTool.instance().showToast(getActivity(), "请打开此应用的摄像头权限！");
                                }
                            }
                        });
                break;
            }
            case R.id.my_agency:
                intent = new Intent(getActivity(), MyAgencyActivity.class);
                startActivity(intent);
                break;
            // Also filtered by the fast-double-click check, and it sends MyAgencyListActivity an
            // extra whose key and value are both "VISIBLE".
            case R.id.tv_apply_temporary_accredit:
                if (CommonConfig.isFastDoubleClick()) {
                    return;
                } else {
                    intent = new Intent();
                    intent.putExtra("VISIBLE", "VISIBLE");
                    intent.setClass(getContext(), MyAgencyListActivity.class);
                    startActivity(intent);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the scanner's RESULT_SCAN must match, so a cancelled scan or
        // any other reply is ignored.
        if (requestCode == REQUEST_CODE && resultCode == CaptureActivity.RESULT_SCAN) {
            LogUtils.i("onActivityResult");
            String scanResult = data.getExtras().getString("qr_scan_result");
            LogUtils.i("scanResult---->" + scanResult);
            if (Patterns.WEB_URL.matcher(scanResult).matches()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyAgencyActivity.class);
                intent.putExtra("scanResult", scanResult);
                startActivity(intent);
            } else {
                // A non-URL scan shows a toast saying the address could not be parsed and asking
                // for a rescan.
                ToastTool.instance().showToast(getActivity(), "域名解析错误，请尝试重新扫描");
            }


        }
    }

    /**
     * The pattern with matches() accepts only all-digit strings, and "*" also accepts none: "123"
     * and "" give true, "12a" gives false; a null str makes Pattern.matcher throw.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }


}
