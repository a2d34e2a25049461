/*
 * Covers the business-message screens: the to-do list reached from the main screen's message list,
 * with search, paging and read marking, and the temporary grant of a project to a handler. It also
 * covers a push notification being opened and two early exits from the to-do list. Each job uses a
 * message that no other test opens, because reading or granting it changes its server-side state
 * for the rest of the run.
 */
package com.zennonia.bids.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.message.MyAgencyDetailActivity;
import com.zennonia.bids.activity.message.MyAgencyListActivity;

import bidsbackend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Business (YW) messages: my to-do list, temporary grants and push notifications. */
public class BusinessMessageTest extends ApplyTestBase {

    /** Job 21 on message 9001 (no other test opens it); a search without match empties the list; paging first also guards the page reset on return. */
    @Test
    public void todoMessagesAreSearchedPagedAndMarkedRead() throws Exception {
        Activity main = login("13900139002", "123456");
        ListView messages = list(main);
        // Row 1 of the main screen's list is the to-do entry, and performItemClick is given that
        // position and id.
        assertEquals("我的代办", texts(messages.getAdapter().getView(1, null, messages)).trim());
        later();
        messages.performItemClick(messages.getAdapter().getView(1, null, messages), 1, 1);
        Activity todo = next(main);
        ListView lv = list(todo);
        waitFor("the to-do messages", () -> rows(lv).size() == 3);
        // Clearing old toasts lets the wait below match only the toast from this search.
        ShadowToast.reset();
        search(todo, R.id.searchView, "无此项目");
        waitFor("暂无数据", () -> "暂无数据".equals(toast()));
        assertEquals(0, rows(lv).size());
        search(todo, R.id.searchView, "第一实验");
        waitFor("the search", () -> rows(lv).size() == 1);
        // The row text is the title, the unread mark, the business type and the time.
        assertEquals("济南市历下区第一实验小学教学楼改造工程 未读 招标文件备案 2024-06-24 10:00:00", rows(lv).get(0));
        pullUp(todo);
        // The single-row search result has no further page, so pulling up only shows the toast.
        assertEquals("没有更多数据", toast());

        clickRow(lv, "第一实验小学");
        Activity detail = next(todo);
        // Collecting the texts under tv_Title's parent captures every line of the detail in order.
        assertEquals("济南市历下区第一实验小学教学楼改造工程\n招标文件备案\n申请单位：济南正诚招标代理有限公司\n请于3个工作日内办理招标文件备案。\n",
                texts((View) detail.findViewById(R.id.tv_Title).getParent()));
        back(detail, todo);
        // Going back reloads the list. The unread mark disappears, and the single row shows that
        // the search was kept.
        waitFor("the read mark", () -> !rows(lv).get(0).contains("未读"));
        assertEquals(1, rows(lv).size());
    }

    /** The to-do list left while its search is asked: the empty, then the failed, answer reaches a closed screen. */
    @Test
    public void todoListLeftBeforeTheAnswer() throws Exception {
        login("13700137003", "123456");
        // The first pass gets an empty answer and the second a failed one; each screen is
        // destroyed right after the query, and settling delivers the answer to it. The test passes
        // if nothing throws.
        for (boolean fails : new boolean[] {false, true}) {
            Activity todo = start(MyAgencyListActivity.class, new Intent());
            settle();
            BackendServer.unreachable = fails;
            ((SearchView) todo.findViewById(R.id.searchView)).setQuery("无此项目", true);
            destroy(todo);
            settle();
        }
    }

    /** Job 22 on message 9003 (no other test opens it): the picked handler is named on the message afterwards. */
    @Test
    public void projectIsGrantedToAHandler() throws Exception {
        Activity main = applyTab("13900139002");
        Activity todo = open(main, main.findViewById(R.id.tv_apply_temporary_accredit));
        ListView lv = list(todo);
        waitFor("the to-do messages", () -> rows(lv).size() == 3);
        clickRow(lv, "历城区人民医院门诊楼装修工程");
        Activity detail = next(todo);
        // The loading dialog closing shows that the handlers have loaded.
        waitFor("the handlers", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(detail.findViewById(R.id.accredit));
        // The first tap on accredit opens a list dialog of handlers, and choosing index 1 fills
        // the tip. The second tap on accredit submits the grant.
        ListView handlers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("王强\n赵敏\n刘洋\n", texts(handlers));
        handlers.performItemClick(handlers.getAdapter().getView(1, null, handlers), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("该项目将临时授权赵敏代办合同备案业务", text(detail, R.id.give_tip));
        click(detail.findViewById(R.id.accredit));
        waitFor("the grant", detail::isFinishing);
        assertEquals("授权成功", toast());
        returned(detail, todo);

        waitFor("the reloaded list", () -> rows(lv).size() == 3);
        clickRow(lv, "历城区人民医院门诊楼装修工程");
        Activity granted = next(todo);
        assertEquals("该项目已临时授权赵敏代办合同备案业务", text(granted, R.id.give_tip));
        assertEquals(View.GONE, granted.findViewById(R.id.accredit).getVisibility());
    }

    /** Job 23 on message 9004 (no other test opens it): opening the push notification shows that message. */
    @Test
    public void openedPushNotificationShowsTheMessage() throws Exception {
        login("13700137003", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast's category is the app's package name, and its extra JSON carries MessageID
        // 9004.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"MessageID\":\"9004\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records the started intent without launching it, so the test starts the
        // detail screen itself with that intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MyAgencyDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = start(MyAgencyDetailActivity.class, opened);
        waitFor("the message", () -> text(detail, R.id.tv_Title).length() > 0);
        assertEquals("天桥区老旧小区供热管网改造工程", text(detail, R.id.tv_Title));
        assertEquals("招标公告审核", text(detail, R.id.tv_Content1));
        assertEquals("请审核招标公告内容。", text(detail, R.id.tv_Content3));
        assertFalse(detail.findViewById(R.id.accredit).isShown());
    }

    /**
     * Reads a TextView's current text by id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
