/*
 * Opens the call-for-bid list from the main screen through trade info. Every test enters through
 * callBids, which returns only after a full first page is shown. The tests then page, search, open
 * notices and their Q&A, and collect a notice. The collect test checks the change on the row's
 * star and in the main screen's collected list. All run against the test backend as seeded users,
 * so the expected names and counts come from its seed.
 */
package com.zennonia.bids.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.apply.trade_info.CallBidDetailActivity;
import com.zennonia.bids.activity.apply.trade_info.CallBidListActivity;
import com.zennonia.bids.activity.apply.trade_info.ClarifyAndAnswerActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10-12: call-for-bid notices, collecting one, its Q&A and clarifications; the list's empty and last-page branches. */
public class CallBidTest extends TradeTestBase {

    private Activity callBids(Activity main) throws Exception {
        Activity trade = tradeInfo(main);
        click(trade.findViewById(R.id.ll_call));
        Activity list = next(trade);
        assertTrue(list instanceof CallBidListActivity);
        PullToRefreshListView ptr = list.findViewById(R.id.ptrlv);
        // The first page holds 10 rows, so waiting for exactly 10 means the first answer has been
        // drawn.
        waitFor("the first page", () -> rows(ptr).size() == 10);
        return list;
    }

    @Test
    public void browseSearchPageAndOpenANotice() throws Exception {
        Activity list = callBids(login("13800138001", "123456"));
        PullToRefreshListView ptr = list.findViewById(R.id.ptrlv);
        assertTrue(rows(ptr).get(0).contains("济南市历下区第一实验小学教学楼改造工程"));

        // A pull up asks for the next page; with 12 seeded notices it adds the last 2.
        pull(ptr, false);
        assertEquals(12, rows(ptr).size());
        assertTrue(rows(ptr).get(11).contains("平阴县图书馆智能化改造工程"));

        // a notice opened on page 2: back from it, the list shows page 0 again
        clickRow(ptr.getRefreshableView(), "平阴县图书馆智能化改造工程");
        Activity detail = next(list);
        assertTrue(detail instanceof CallBidDetailActivity);
        String url = shadowOf((WebView) detail.findViewById(R.id.webviwew)).getLastLoadedUrl();
        // The notice URL is the bids.server base plus Notice/gg/ and the project id, here 12.
        assertEquals(System.getProperty("bids.server") + "Notice/gg/12.html", url);
        linkOpensInPlaceAndOtherKeysKeepTheScreen(detail, url);
        back(detail, list);
        assertEquals(10, rows(ptr).size());

        // Only one seeded project name contains 平阴.
        search(list, "平阴");
        waitFor("the search", () -> rows(ptr).size() == 1);
    }

    /** 李娜 and 莱芜 (project 10) serve only this test; it ends uncollected as it began. */
    @Test
    public void collectAndUncollectShowsInBothLists() throws Exception {
        Activity main = login("13900139002", "123456");
        // The main screen's collected list, kept so each pass can check it after the toggle.
        PullToRefreshListView collected = main.findViewById(R.id.prlv);
        Activity list = callBids(main);
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.ptrlv)).getRefreshableView();
        search(list, "莱芜");
        waitFor("the search", () -> rows(lv).size() == 1);
        assertEquals(View.INVISIBLE, row(lv, "莱芜").findViewById(R.id.iv_focus).getVisibility());

        // The first pass collects and the second uncollects, so the expected toast, star and
        // collected-list content all follow collecting.
        for (String msg : new String[]{"收藏成功", "取消收藏成功"}) {
            boolean collecting = msg.equals("收藏成功");
            clickRow(lv, "莱芜");
            Activity detail = next(list);
            // Cleared so that only a toast raised by this click can satisfy the wait below.
            ShadowToast.reset();
            click(detail.findViewById(R.id.iv_focusIcon));
            waitFor(msg, () -> msg.equals(toast()));
            back(detail, list);
            int shown = collecting ? View.VISIBLE : View.INVISIBLE;
            waitFor("the star on the row", () -> row(lv, "莱芜").findViewById(R.id.iv_focus).getVisibility() == shown);

            // Leaving the apply tab, pulling the collected list down and coming back makes the
            // list ask the server again, so it reflects the toggle.
            click(main.findViewById(R.id.rb_message));
            pull(collected, true);
            click(main.findViewById(R.id.rb_apply));
            assertEquals(collecting, rows(collected).toString().contains("莱芜区中学学生宿舍楼新建工程"));
        }
    }

    @Test
    public void readQuestionsThenClarifications() throws Exception {
        Activity list = callBids(login("13700137003", "123456"));
        PullToRefreshListView ptr = list.findViewById(R.id.ptrlv);
        search(list, "西站");
        waitFor("the search", () -> rows(ptr).size() == 1);
        clickRow(ptr.getRefreshableView(), "西站");
        Activity detail = next(list);
        click(detail.findViewById(R.id.tv_answer));
        Activity qa = next(detail);
        assertTrue(qa instanceof ClarifyAndAnswerActivity);
        assertEquals("济南西站片区综合管廊监理项目", ((TextView) qa.findViewById(R.id.clarify_and_answer_project_name)).getText().toString());

        // The answer list may not be bound yet when the screen first draws, hence the null check
        // before its 5 rows are counted.
        waitFor("the answers", () -> qa.findViewById(R.id.lv_answer) != null && rows((ListView) qa.findViewById(R.id.lv_answer)).size() == 5);
        String answers = rows((ListView) qa.findViewById(R.id.lv_answer)).toString();
        assertTrue(answers, answers.contains("投标保证金是否可以采用银行保函形式？"));
        assertTrue(answers, answers.contains("补充：清单修正稿已在平台发布。"));

        // The clarifications are asserted without a wait, so they must already be loaded when the
        // tab is switched.
        click(qa.findViewById(R.id.rb_clarify));
        assertEquals("澄清", ((TextView) qa.findViewById(R.id.tv_title)).getText().toString());
        ListView clarify = qa.findViewById(R.id.lv_clarify);
        assertEquals(1, rows(clarify).size());
        assertTrue(rows(clarify).get(0).contains("开标时间顺延至2024-07-10 09:30。"));
        // isShown also needs every parent to be visible, so these two checks show which list the
        // tab really displays.
        assertTrue(clarify.isShown());
        assertFalse(qa.findViewById(R.id.lv_answer).isShown());
    }

    /**
     * Rows label the tender kind by Zbflag (0 公开, 1 邀请招标, 2 直接发包); a search that finds nothing says
     * "没有数据" and empties the list, and a pull on it still ends; pulling past the last page says
     * "没有更多数据" and keeps the rows; a later pull down shows the first page again.
     */
    @Test
    public void flagLabelsEmptySearchAndLastPage() throws Exception {
        Activity list = callBids(login("13700137003", "123456"));
        PullToRefreshListView ptr = list.findViewById(R.id.ptrlv);
        ListView lv = ptr.getRefreshableView();
        assertTrue(texts(row(lv, "历下区")).contains("[公开]"));
        assertTrue(texts(row(lv, "市中区")).contains("[邀请招标]"));
        assertTrue(texts(row(lv, "章丘区")).contains("[直接发包]"));

        // 12 is the number of seeded call notices, which is the row count expected once the last
        // page is loaded.
        emptySearchAndPastTheLastPage(list, 12);
    }
}
