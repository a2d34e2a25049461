/*
 * Walks the two assessment flows from the 应用 tab: open the project list, page it, open a project,
 * choose deduction items for one person, submit, and check that the reloaded list and the reopened
 * project show the saved result. Each flow uses a project that no other test assesses, because a
 * submission stays stored on the server. Further cases cover a failed load of deduction items,
 * row-view reuse on the staff screen, and the server's "400" answers for paging and empty
 * searches.
 */
package com.zennonia.bids.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.apply.agency_assess.AgencyAssessDetailActivity2;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bidsbackend.BackendServer;

/** Assessing the experts and the agency staff of a project (应用 → 专家考核 / 代理考核). */
public class AssessTest extends ApplyTestBase {

    /** Job 16, on project 5 (no other test assesses it); paging first also guards the page reset on return. */
    @Test
    public void expertsAreAssessedAndTheProjectShowsDone() throws Exception {
        Activity main = applyTab("13900139002");
        Activity projects = open(main, main.findViewById(R.id.tv_apply_professor_assess));
        ListView lv = list(projects);
        waitFor("the projects", () -> rows(lv).size() == 10);
        pullUp(projects);
        assertEquals(12, rows(lv).size());
        // The regex allows any text between the title, the project code and the status, so it
        // checks only those three parts of row 4.
        assertTrue(rows(lv).get(4), rows(lv).get(4).matches("历城区人民医院门诊楼装修工程 .*JNZB-2024-005.* 未考核"));

        clickRow(lv, "历城区人民医院门诊楼装修工程");
        Activity experts = next(projects);
        ListView expertList = list(experts);
        waitFor("the experts", () -> rows(expertList).size() == 3);
        // the deduction items fail to load: 完成 closes the screen and changes nothing
        BackendServer.unreachable = true;
        // Waits out the double-tap guard before the tap, as ApplyTestBase.open does.
        later();
        click(row(expertList, "吴志刚").findViewById(R.id.ll_add_assess));
        Activity failed = next(experts);
        // The loading dialog closing shows that the failed request has finished.
        waitFor("the failed load", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(failed.findViewById(R.id.tv_complete));
        returned(failed, experts);
        BackendServer.unreachable = false;
        later();
        click(row(expertList, "吴志刚").findViewById(R.id.ll_add_assess));
        Activity items = next(experts);
        ViewGroup checklist = items.findViewById(R.id.sv_ll);
        waitFor("the deduction items", () -> checklist.getChildCount() > 0);
        click(item(checklist, "评标期间使用通讯工具"));
        click(item(checklist, "评审意见书写不规范"));
        click(items.findViewById(R.id.tv_complete));
        returned(items, experts);
        // After returning, the person's row shows the score 4.5 followed by both chosen items.
        assertTrue(rows(expertList).get(0), rows(expertList).get(0).contains("吴志刚 ZJ37010051 4.5 评标期间使用通讯工具 评审意见书写不规范"));

        click(experts.findViewById(R.id.tv_submit));
        confirm();
        waitFor("the submission", experts::isFinishing);
        assertEquals("考核提交成功", toast());
        returned(experts, projects);
        // After a submission the list reloads from page one, so only 10 rows are expected even
        // though 12 were shown before; this guards the page reset on return.
        waitFor("the reloaded list", () -> rows(lv).get(4).contains("已考核"));
        assertEquals(10, rows(lv).size());

        clickRow(lv, "历城区人民医院门诊楼装修工程");
        Activity done = next(projects);
        waitFor("the saved assessment", () -> rows(list(done)).size() == 3);
        assertTrue(rows(list(done)).get(0).contains("4.5 评标期间使用通讯工具 评审意见书写不规范"));
        // The submit button is hidden for a project that has already been assessed.
        assertEquals(View.GONE, done.findViewById(R.id.tv_submit).getVisibility());
    }

    /** Job 17, on project 6 (no other test assesses it). */
    @Test
    public void agencyStaffAreAssessedAndTheProjectShowsDone() throws Exception {
        Activity main = applyTab("13700137003");
        Activity projects = open(main, main.findViewById(R.id.tv_apply_agency_assess));
        ListView lv = list(projects);
        waitFor("the projects", () -> rows(lv).size() == 10);
        pullUp(projects);
        assertEquals(12, rows(lv).size());

        clickRow(lv, "天桥区老旧小区供热管网改造工程");
        Activity staff = next(projects);
        ListView staffList = list(staff);
        waitFor("the agency staff", () -> rows(staffList).size() > 0);
        assertTrue(rows(staffList).get(0).startsWith("何磊 经办人"));
        later();
        click(row(staffList, "何磊").findViewById(R.id.ll_add_assess));
        Activity items = next(staff);
        ListView itemList = items.findViewById(R.id.lv);
        waitFor("the deduction items", () -> itemList.getCount() > 0);
        // The item's label carries its points, and the staff row afterwards shows the score 3 with
        // that item.
        click(row(itemList, "未按规定时间组织开标----3分").findViewById(R.id.checkbox));
        click(items.findViewById(R.id.tv_complete));
        returned(items, staff);
        assertTrue(rows(staffList).get(0), rows(staffList).get(0).startsWith("何磊 经办人 3 未按规定时间组织开标"));

        click(staff.findViewById(R.id.tv_submit));
        confirm();
        waitFor("the submission", staff::isFinishing);
        assertEquals("考核提交成功", toast());
        returned(staff, projects);
        // The assessed project is expected at index 5 of the reloaded first page.
        waitFor("the reloaded list", () -> rows(lv).get(5).contains("天桥区老旧小区供热管网改造工程") && rows(lv).get(5).contains("已考核"));
        assertEquals(10, rows(lv).size());

        clickRow(lv, "天桥区老旧小区供热管网改造工程");
        Activity done = next(projects);
        waitFor("the saved assessment", () -> rows(list(done)).size() > 0);
        assertTrue(rows(list(done)).get(0).startsWith("何磊 经办人 3 未按规定时间组织开标"));
        assertEquals(View.GONE, done.findViewById(R.id.tv_submit).getVisibility());
    }

    /** The staff screen's variant (project 1: its first person has Duty 101, the others start folded): a view reused for another row shows that row's state. */
    @Test
    public void reusedStaffRowsShowTheirOwnSections() throws Exception {
        login("13700137003", "123456");
        // Starts the staff screen directly with the extras KeyGUID, ProjectID and Iskh, skipping
        // the list.
        Activity staff = start(AgencyAssessDetailActivity2.class, new Intent().putExtra("KeyGUID", "6f1c2a01-3b4d-4e5f-8a9b-0c1d2e3f4a01").putExtra("ProjectID", 1).putExtra("Iskh", 1));
        ListView lv = list(staff);
        waitFor("the agency staff", () -> rows(lv).size() == 3);
        int first = position(lv, "马俊");
        // Passing null builds a fresh view for the row after the first person; tapping its header
        // expands that row's score section.
        View view = lv.getAdapter().getView(first + 1, null, lv);
        click(view.findViewById(R.id.ll_name_job));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_AllScore).getVisibility());
        // Passing the expanded view as the convertView for another row must show that row as
        // folded, and passing it for the first person's row must show that row's section open. So
        // the adapter has to apply each row's own state rather than keep the reused view's.
        assertEquals(View.GONE, lv.getAdapter().getView(first + 2, view, lv).findViewById(R.id.ll_AllScore).getVisibility());
        assertEquals(View.VISIBLE, lv.getAdapter().getView(first, view, lv).findViewById(R.id.ll_AllScore).getVisibility());
    }

    /** The lists' "400" answers: past the last page the rows stay with "没有更多数据"; an empty search shows the server's message. */
    @Test
    public void listsShowTheServersMessageWhenNothingMoreMatches() throws Exception {
        Activity main = applyTab("13800138001");
        Activity experts = open(main, main.findViewById(R.id.tv_apply_professor_assess));
        waitFor("the projects", () -> rows(list(experts)).size() == 10);
        pullUp(experts);
        pullUp(experts);
        // A second pull past the last page shows the toast and keeps all 12 rows.
        assertEquals("没有更多数据", toast());
        assertEquals(12, rows(list(experts)).size());
        search(experts, R.id.search_view, "无此项目");
        waitFor("the empty answer", () -> rows(list(experts)).isEmpty());
        assertEquals("暂无数据", toast());

        // Clearing old toasts lets the wait below see only a toast produced by this search.
        ShadowToast.reset();
        Activity agency = open(main, main.findViewById(R.id.tv_apply_agency_assess));
        waitFor("the projects", () -> rows(list(agency)).size() == 10);
        search(agency, R.id.search_view, "无此项目");
        waitFor("the empty answer", () -> "暂无数据".equals(toast()));
        // Waits once more after the toast, then confirms the list really stays empty.
        later();
        assertEquals(List.of(), rows(list(agency)));
    }

    /**
     * Walks the checklist's direct children and matches only CheckedTextView items whose text
     * equals the title exactly. If none matches it throws an AssertionError naming the missing
     * item, so the test fails with a clear message.
     */
    private static CheckedTextView item(ViewGroup checklist, String title) {
        for (int i = 0; i < checklist.getChildCount(); i++) {
            View child = checklist.getChildAt(i);
            if (child instanceof CheckedTextView && title.contentEquals(((CheckedTextView) child).getText())) {
                return (CheckedTextView) child;
            }
        }
        throw new AssertionError("no deduction item " + title);
    }
}
