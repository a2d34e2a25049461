/*
 * Tests the message tab's collected projects, and the message hub of one project, against the test
 * backend. A project row's iv_focus view marks unread messages, and a message row's tv_new view
 * marks that message new. Both are polled, because they change only after a screen reloads. The
 * hub test opens each kind of message in order, and it must keep that order, because the project's
 * mark clears only after its last unread message has been opened.
 */
package com.zennonia.bids.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.apply.trade_info.CallBidDetailActivity;
import com.zennonia.bids.activity.apply.trade_info.ClarifyAndAnswerActivity;
import com.zennonia.bids.activity.apply.trade_info.WinBidDetailActivity1;
import com.zennonia.bids.activity.message.DrawResultActivity;
import com.zennonia.bids.activity.message.MyOrderListDetailActivity;
import com.zennonia.bids.activity.message.ZhaoBiaoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import bidsbackend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14-15: the 消息 tab's collected projects and the messages of one of them. */
public class MessageTest extends TradeTestBase {

    private static int mark(ListView projects, String name) {
        return row(projects, name).findViewById(R.id.iv_focus).getVisibility();
    }

    /** 张伟 collects projects 1-3 and has read every message of project 2 only (seed). */
    @Test
    public void collectedProjectsShowNewMarksSearchAndPage() throws Exception {
        Activity main = login("13800138001", "123456");
        PullToRefreshListView ptr = main.findViewById(R.id.prlv);
        ListView projects = ptr.getRefreshableView();
        waitFor("the collected projects", () -> rows(projects).size() == 3);
        // Projects 1 and 3 still have unread messages, but all of 市中区's messages are read, so only
        // its mark is hidden.
        assertEquals(View.VISIBLE, mark(projects, "历下区"));
        assertEquals(View.INVISIBLE, mark(projects, "市中区"));
        assertEquals(View.VISIBLE, mark(projects, "西站"));

        search(main, "西站");
        waitFor("the search", () -> rows(projects).size() == 1);
        ShadowToast.reset();
        // A name that matches nothing shows 暂无数据 and empties the list; the reset just before stops
        // an older toast from satisfying the wait.
        search(main, "无此项目");
        waitFor("暂无数据", () -> "暂无数据".equals(toast()));
        assertEquals(0, rows(projects).size());
        search(main, "");
        waitFor("all again", () -> rows(projects).size() == 3);
        ShadowToast.reset();
        // All three rows fit on page 0, so the pull for the next page finds none and the rows
        // already shown stay.
        pull(ptr, false);
        assertEquals("没有更多数据", toast());
        assertEquals(3, rows(projects).size());
    }

    /**
     * Clicks the message row with this title on the hub and returns the screen that opens.
     */
    private Activity open(Activity hub, ListView messages, String title) throws Exception {
        clickRow(messages, title);
        return next(hub);
    }

    private static void shownRead(ListView messages, String title) {
        waitFor(title + " shown read", () -> row(messages, title).findViewById(R.id.tv_new).getVisibility() == View.GONE);
    }

    /**
     * 李娜's project 5 (历城区) serves only this test: each kind of message, once opened, shows read, and back on
     * the 消息 tab the project's mark is gone. The tab was first pulled past its last page, so the return must
     * reload from the first page (rows neither stale nor doubled); the draw results keep their row past theirs.
     */
    @Test
    public void readEachKindOfMessageAndTheMarkGoes() throws Exception {
        Activity main = login("13900139002", "123456");
        PullToRefreshListView collected = main.findViewById(R.id.prlv);
        ListView projects = collected.getRefreshableView();
        waitFor("the collected projects", () -> rows(projects).toString().contains("历城区"));
        assertEquals(View.VISIBLE, mark(projects, "历城区"));
        int count = rows(projects).size();
        pull(collected, false);

        clickRow(projects, "历城区");
        Activity hub = next(main);
        assertTrue(hub instanceof MyOrderListDetailActivity);
        ListView messages = hub.findViewById(R.id.lv_message);
        waitFor("the messages", () -> rows(messages).size() == 7);
        // Splitting the row text on 新 gives one more piece than there are marks, so 8 pieces mean
        // all 7 messages show as new.
        assertEquals(7, rows(messages).toString().split("新").length - 1);

        Activity notice = open(hub, messages, "招标公告");
        assertTrue(notice instanceof CallBidDetailActivity);
        // When reached from a message, the notice screen hides its collect icon.
        assertEquals(View.GONE, notice.findViewById(R.id.iv_focusIcon).getVisibility());
        back(notice, hub);
        shownRead(messages, "招标公告");

        Activity qa = open(hub, messages, "澄清公告");
        assertTrue(qa instanceof ClarifyAndAnswerActivity);
        waitFor("the clarification", () -> qa.findViewById(R.id.lv_clarify) != null
                && rows((ListView) qa.findViewById(R.id.lv_clarify)).toString().contains("开标时间顺延至2024-07-06 09:30。"));
        back(qa, hub);
        shownRead(messages, "澄清公告");
        // Opening the clarification also shows 答疑 as read, so both rows are checked after one
        // visit.
        shownRead(messages, "答疑");

        Activity file = open(hub, messages, "[招标文件]");
        assertTrue(file instanceof ZhaoBiaoActivity);
        // The call-file screen shows a dialog instead of a document; the wait also needs the
        // dialog's yes button, since the dialog may show before its content is bound.
        waitFor("the call file", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.yes) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("请登录济南公共资源交易平台下载招标文件。"));
        // Here the screen is left by confirming the dialog rather than by the back key, hence
        // returned instead of back.
        click(dialog.findViewById(R.id.yes));
        returned(file, hub);
        shownRead(messages, "[招标文件]");

        Activity draw = open(hub, messages, "抽签结果");
        assertTrue(draw instanceof DrawResultActivity);
        PullToRefreshListView results = draw.findViewById(R.id.mPtrlv);
        waitFor("the draw result", () -> rows(results).size() == 1);
        assertTrue(rows(results).get(0).contains("中签单位：山东电力工程咨询院有限公司"));
        ShadowToast.reset();
        // With one draw-result row, the pull for the next page finds nothing, says 没有更多数据 and
        // keeps the row.
        pull(results, false);
        assertEquals("没有更多数据", toast());
        assertEquals(1, rows(results).size());
        back(draw, hub);
        shownRead(messages, "抽签结果");

        Activity win = open(hub, messages, "中标公示");
        assertEquals("中标公示详情", ((TextView) win.findViewById(R.id.tv_title)).getText().toString());
        back(win, hub);
        shownRead(messages, "中标公示");

        Activity filing = open(hub, messages, "备案信息");
        assertTrue(filing instanceof WinBidDetailActivity1);
        assertEquals("备案信息详情", ((TextView) filing.findViewById(R.id.tv_title)).getText().toString());
        // The filing page is Notice/ba/ plus project id 5 under the bids.server base.
        assertEquals(System.getProperty("bids.server") + "Notice/ba/5.html",
                shadowOf((WebView) filing.findViewById(R.id.webviwew)).getLastLoadedUrl());
        back(filing, hub);
        shownRead(messages, "备案信息");

        back(hub, main);
        // The tab reloads on return, so the mark is polled until it is hidden.
        waitFor("the mark gone", () -> mark(projects, "历城区") == View.INVISIBLE);
        assertEquals(count, rows(projects).size());
    }

    /** A draw-result pull lost with the network ends, and a pull down then shows the one row once; left before its answer, no crash. */
    @Test
    public void drawResultPullFailsAndScreenLeftBeforeTheAnswer() throws Exception {
        login("13700137003", "123456");
        // The screen is started directly for project 5 with isRead set, without going through the
        // hub.
        Intent intent = new Intent().putExtra("ProjectID", "5").putExtra("isRead", true);
        PullToRefreshListView results = start(DrawResultActivity.class, intent).findViewById(R.id.mPtrlv);
        waitFor("the draw result", () -> rows(results).size() == 1);
        // The backend is off for this one pull only, so the pull down below can load again.
        BackendServer.unreachable = true;
        pull(results, false);
        BackendServer.unreachable = false;
        pull(results, true);
        // After the failed pull and the reload there is still one row, neither lost nor shown
        // twice.
        assertEquals(1, rows(results).size());

        destroy(start(DrawResultActivity.class, intent));
        // settle lets the late answer to the destroyed screen arrive, so a crash while handling it
        // would fail the test here.
        settle();
    }
}
