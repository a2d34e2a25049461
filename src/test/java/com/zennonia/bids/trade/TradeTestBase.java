package com.zennonia.bids.trade;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.R;
import com.zennonia.bids.utils.HttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** Steps shared by the trade-info and collected-project tests: lists, pulls, search, back. */
abstract class TradeTestBase extends AppTestBase {

    /** From the main screen opens 应用 → 交易信息. */
    protected Activity tradeInfo(Activity main) throws Exception {
        click(main.findViewById(R.id.rb_apply));
        click(main.findViewById(R.id.tv_apply_information1));
        return next(main);
    }

    /** The texts of each data row (header rows left out), one string per row. */
    protected static List<String> rows(ListView lv) {
        List<String> rows = new ArrayList<>();
        for (int i = lv.getHeaderViewsCount(); i < lv.getCount() - lv.getFooterViewsCount(); i++) {
            rows.add(texts(lv.getAdapter().getView(i, null, lv)).replace('\n', ' ').trim());
        }
        return rows;
    }

    protected static List<String> rows(PullToRefreshListView ptr) {
        return rows(ptr.getRefreshableView());
    }

    /** The list position of the first row that shows text. */
    protected static int position(ListView lv, String text) {
        List<String> rows = rows(lv);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i + lv.getHeaderViewsCount();
            }
        }
        fail("no row shows " + text + " in " + rows);
        return -1;
    }

    protected static View row(ListView lv, String text) {
        return lv.getAdapter().getView(position(lv, text), null, lv);
    }

    protected static void clickRow(ListView lv, String text) {
        int position = position(lv, text);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list down from its top (refresh) or, scrolled to its end, up (next page), farther than the threshold. */
    protected static void pull(PullToRefreshListView ptr, boolean down) {
        ListView lv = ptr.getRefreshableView();
        if (down) {
            // setSelection would skip the label row at the top, which is not selectable
            while (lv.getFirstVisiblePosition() > 0 || lv.getChildCount() > 0 && lv.getChildAt(0).getTop() < 0) {
                lv.scrollListBy(-lv.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } else {
            lv.setSelection(lv.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        float from = down ? 10 : ptr.getHeight() - 10;
        float step = down ? 1 : -1;
        float to = from + step * (Math.max(60, ptr.getHeight() / 6) + 40);
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, from + step * 30, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, to, 0));
        assertTrue("the pull did not start a refresh", ptr.isRefreshing());
        waitFor("the pulled page", () -> !ptr.isRefreshing());
    }

    /** Types into the screen's search box and submits. */
    protected static void search(Activity activity, String text) {
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery(text, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses Back on the screen and hands its result to the one that opened it, as the system would. */
    protected static void back(Activity screen, Activity caller) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        returned(screen, caller);
    }

    protected static void returned(Activity screen, Activity caller) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getClass().getSimpleName() + " did not close", screen.isFinishing());
        settle();
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request of the app is in flight, e.g. a read mark sent on opening a screen. */
    protected static void settle() {
        try {
            Field field = HttpUtils.class.getDeclaredField("executor");
            field.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(HttpUtils.getInstance());
            waitFor("the requests", () -> executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
