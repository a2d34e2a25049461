package com.zennonia.bids.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.R;

import org.robolectric.shadows.ShadowToast;

import bidsbackend.BackendServer;

/** Steps shared by the trade-info and collected-project tests. */
abstract class TradeTestBase extends AppTestBase {

    /** From the main screen opens 应用 → 交易信息. */
    protected Activity tradeInfo(Activity main) throws Exception {
        click(main.findViewById(R.id.rb_apply));
        click(main.findViewById(R.id.tv_apply_information1));
        return next(main);
    }

    /** Types into the screen's search box and submits. */
    protected static void search(Activity activity, String text) {
        search(activity, R.id.searchView, text);
    }

    /** On a notice screen showing url: a link opens in place, and a volume key leaves the screen open. */
    protected static void linkOpensInPlaceAndOtherKeysKeepTheScreen(Activity detail, String url) {
        WebView web = detail.findViewById(R.id.webviwew);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "#file");
        assertEquals(url + "#file", shadowOf(web).getLastLoadedUrl());
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(detail.isFinishing());
    }

    /**
     * On a bid list of allRows rows: a search that finds nothing says "没有数据" and empties the list, and a pull on it
     * still ends; a next page that fails to load ends the pull and the next pull loads it; pulling past the last page
     * says "没有更多数据" and keeps the rows; a later pull down shows the first page.
     */
    protected static void emptySearchAndPastTheLastPage(Activity list, int allRows) {
        PullToRefreshListView ptr = list.findViewById(R.id.ptrlv);
        ShadowToast.reset();
        search(list, "无此项目");
        waitFor("没有数据", () -> "没有数据".equals(toast()));
        assertEquals(0, rows(ptr).size());
        pull(ptr, true);
        assertEquals(0, rows(ptr).size());

        search(list, "");
        waitFor("the first page", () -> rows(ptr).size() == 10);
        BackendServer.unreachable = true;
        pull(ptr, false);
        assertEquals("网络请求错误", toast());
        assertEquals(10, rows(ptr).size());
        BackendServer.unreachable = false;
        pull(ptr, false);
        ShadowToast.reset();
        pull(ptr, false);
        assertEquals("没有更多数据", toast());
        assertEquals(allRows, rows(ptr).size());
        pull(ptr, true);
        assertEquals(10, rows(ptr).size());
    }
}
