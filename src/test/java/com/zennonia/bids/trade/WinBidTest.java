package com.zennonia.bids.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.apply.trade_info.WinBidDetailActivity1;
import com.zennonia.bids.activity.apply.trade_info.WinBidListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

/** Job 13: win-bid notices (11 projects have one), labelled by Zbflag; the list's empty and last-page branches. */
public class WinBidTest extends TradeTestBase {

    private Activity winBids() throws Exception {
        Activity trade = tradeInfo(login("13700137003", "123456"));
        click(trade.findViewById(R.id.ll_win));
        Activity list = next(trade);
        assertTrue(list instanceof WinBidListActivity);
        PullToRefreshListView ptr = list.findViewById(R.id.ptrlv);
        waitFor("the first page", () -> rows(ptr).size() == 10);
        return list;
    }

    @Test
    public void browseSearchPageAndOpenANotice() throws Exception {
        Activity list = winBids();
        PullToRefreshListView ptr = list.findViewById(R.id.ptrlv);
        assertTrue(rows(ptr).get(0).contains("济南市市中区道路照明提升工程"));
        ListView lv = ptr.getRefreshableView();
        assertTrue(texts(row(lv, "西站")).contains("[公开]"));
        assertTrue(texts(row(lv, "市中区")).contains("[邀请招标]"));
        assertTrue(texts(row(lv, "章丘区")).contains("[直接发包]"));
        pull(ptr, false);
        assertEquals(11, rows(ptr).size());

        search(list, "长清");
        waitFor("the search", () -> rows(ptr).size() == 1);
        clickRow(ptr.getRefreshableView(), "长清区农村公路养护工程");
        Activity detail = next(list);
        assertTrue(detail instanceof WinBidDetailActivity1);
        assertEquals("中标公示详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) detail.findViewById(R.id.webviwew)).getLastLoadedUrl();
        assertEquals(System.getProperty("bids.server") + "Notice/gs/8.html", url);
        linkOpensInPlaceAndOtherKeysKeepTheScreen(detail, url);
    }

    /**
     * A search that finds nothing says "没有数据" and empties the list, and a pull on it still ends; pulling past
     * the last page says "没有更多数据" and keeps the rows; a later pull down shows the first page, not appended.
     */
    @Test
    public void emptySearchAndPastTheLastPage() throws Exception {
        emptySearchAndPastTheLastPage(winBids(), 11);
    }
}
