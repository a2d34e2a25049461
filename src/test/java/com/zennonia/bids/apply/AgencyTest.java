/*
 * Exercises three entries on the 应用 tab. The first is the flow-progress list, which leads to a
 * paged, searchable project list and then to a detail page of label/value pairs. The second is the
 * report page, loaded into a WebView with the signed-in user's parameters. The third is the scan
 * entry, which opens web addresses and refuses other codes. Screens are opened through
 * ApplyTestBase.open, and the asserts compare each row's visible text.
 */
package com.zennonia.bids.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.apply.my_agency.MyAgencyActivity;
import com.zennonia.bids.activity.apply.my_agency.QueryDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 代理业务查询, 我的代理 and 扫一扫 on the 应用 tab. */
public class AgencyTest extends ApplyTestBase {

    /** Job 18 and the detail rule: each R.array.business label shows the GetProInfo field in its place. */
    @Test
    public void flowProgressLeadsToProjectDetails() throws Exception {
        Activity main = applyTab("13700137003");
        Activity flows = open(main, main.findViewById(R.id.tv_apply_agency));
        ListView flowList = list(flows);
        // Six flow nodes are expected; row 3's text carries the counts of finished and unfinished
        // items.
        waitFor("the flow nodes", () -> rows(flowList).size() == 6);
        assertEquals("中标结果备案 已完成7 未完成4", rows(flowList).get(3));
        // A node without finished items only shows a toast and opens nothing.
        click(row(flowList, "竣工验收").findViewById(R.id.finished));
        assertEquals("当前节点暂无完成项", toast());

        click(row(flowList, "项目登记").findViewById(R.id.finished));
        Activity projects = next(flows);
        assertEquals("项目登记完成项", ((TextView) projects.findViewById(R.id.tv_title)).getText().toString());
        ListView lv = list(projects);
        // The first page holds 10 rows, and pulling up loads the remaining 2, giving 12.
        waitFor("the projects", () -> rows(lv).size() == 10);
        pullUp(projects);
        assertEquals(12, rows(lv).size());
        search(projects, R.id.search_view, "章丘");
        waitFor("the search", () -> rows(lv).size() == 1);

        clickRow(lv, "章丘区污水处理厂扩建工程设计");
        Activity detail = next(projects);
        assertTrue(detail instanceof QueryDetailActivity);
        assertEquals("章丘区污水处理厂扩建工程设计", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        ListView pairs = detail.findViewById(R.id.lv);
        waitFor("the details", () -> pairs.getCount() > 0);
        // Each detail row holds two label/value pairs, so its text splits into four lines: label,
        // value, label, value. Keying the map by label keeps the checks independent of row order.
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < pairs.getCount(); i++) {
            String[] texts = texts(pairs.getAdapter().getView(i, null, pairs)).split("\n");
            shown.put(texts[0], texts[1]);
            shown.put(texts[2], texts[3]);
        }
        assertEquals("JNDL0101", shown.get("单位编号"));
        assertEquals("暂无", shown.get("勘察专业类别2"));
        assertEquals("2019-05-10", shown.get("认定时间"));
        assertEquals("2024-06-01", shown.get("最新更新时间"));
        assertEquals("1", shown.get("设计证书-建筑行业（建筑工程）专业乙级"));
        // The label Info39 appears literally as a label.
        assertEquals("0", shown.get("Info39"));

        // the list is left before the answer to a search without match arrives
        ((SearchView) projects.findViewById(R.id.search_view)).setQuery("无此项目", true);
        destroy(projects);
        settle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 19: 我的代理 loads the report page of the signed-in agent from the replacement backend. */
    @Test
    public void myAgencyOpensTheReportPage() throws Exception {
        Activity main = applyTab("13900139002");
        Activity report = open(main, main.findViewById(R.id.my_agency));
        assertEquals("我的代理", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        // The expected address joins the bids.server system property with the page path and the
        // signed-in user's query parameters, so the check follows whatever server the run is
        // configured with.
        assertEquals(System.getProperty("bids.server") + "sdjcd/CppReport/ProjectReportJNApp.aspx?empdogid=2002&username=李娜&scope=0101",
                shadowOf((WebView) report.findViewById(R.id.webviwew)).getLastLoadedUrl());
    }

    /** Job 20: a scanned web address opens in the detail page; any other code is refused with a message. */
    @Test
    public void scannedAddressOpensAndOtherCodesAreRefused() throws Exception {
        // The camera permission is granted first so that the scan entry can open the scanner
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = applyTab("13900139002");
        String address = System.getProperty("bids.server") + "Notice/gg/3.html";
        scan(main, address);
        Activity page = next(main);
        assertTrue(page instanceof MyAgencyActivity);
        assertEquals("详情内容", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(address, shadowOf((WebView) page.findViewById(R.id.webviwew)).getLastLoadedUrl());

        scan(main, "招标代理123");
        assertEquals("域名解析错误，请尝试重新扫描", toast());
        // A code that is not a web address shows the toast, and the null from
        // getNextStartedActivity confirms that no screen was launched.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** 扫一扫 → the scanner stand-in: types the code, presses 确定 and hands the result back. */
    private void scan(Activity main, String code) throws Exception {
        Activity scanner = open(main, main.findViewById(R.id.tv_ewm));
        // The scanner screen's content root is expected to hold the EditText at child 0 and the
        // confirm button at child 1; the helper depends on that child order.
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        click(root.getChildAt(1));
        returned(scanner, main);
    }
}
