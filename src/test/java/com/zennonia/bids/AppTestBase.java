package com.zennonia.bids;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import bidsbackend.BackendServer;

/**
 * Runs the app under Robolectric against the replacement backend from stubs/, started once per JVM
 * on a free port; the setting bids.server points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (System.getProperty("bids.server") == null) {
            BackendServer server = BackendServer.start(Integer.getInteger("port", 0), "stubs/seed.json");
            System.setProperty("bids.server", "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    /** Singletons outlive a test in one JVM: each test starts with its own preferences and click clock. */
    @Before
    public void resetStatics() throws Exception {
        setStatic(SharedPreferenceUtil.class, "spUtils", null);
        setStatic(SharedPreferenceUtil.class, "spUser", null);
        setStatic(CommonConfig.class, "lastClickTime", 0L);
        BackendServer.unreachable = false;
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Destroys the screen at once, as when the user leaves it while a request is in flight. */
    protected void destroy(Activity screen) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), intent);
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Idles the main looper until the condition holds; answers from the backend arrive from another thread. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the launcher as a user would and returns the main screen. */
    protected Activity login(String phone, String password) throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).setClassName("com.zennonia.bids", "com.zennonia.bids.login.view.LoginActivity");
        Activity login = start(com.zennonia.bids.login.view.LoginActivity.class, launch);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
        waitFor("login", () -> login.isFinishing());
        return next(login);
    }

    /** The texts of the shown TextViews under root, one per line. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lets a second pass, as a user's next tap would (the double-tap guard waits half a second). */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
        later();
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
        settle();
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

    /** Types into the screen's search box and submits. */
    protected static void search(Activity screen, int id, String text) {
        ((SearchView) screen.findViewById(id)).setQuery(text, true);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
