// Stand-in for the JMessage (JPush IM) SDK client (cn.jpush.im.android.api.JMessageClient). There is no IM cloud here:
// register/login always succeed (code 0) and a login state change is reported locally with postLoginStateChange(...),
// which calls public onEvent(LoginStateChangeEvent) on every registered receiver. All calls back run on the main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final List<Object> RECEIVERS = new ArrayList<>();
    private static String sUserName;

    public static void init(Context context) {
        // nothing to connect to
    }

    public static void register(String userName, String password, BasicCallback callback) {
        reply(callback);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        sUserName = userName;
        reply(callback);
    }

    public static void logout() {
        sUserName = null;
    }

    public static void registerEventReceiver(Object receiver) {
        RECEIVERS.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    /** Reports that the IM login ended (password changed / logged in elsewhere) to every registered receiver. */
    public static void postLoginStateChange(LoginStateChangeEvent.Reason reason) {
        final LoginStateChangeEvent event = new LoginStateChangeEvent(reason, sUserName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Object receiver : new ArrayList<>(RECEIVERS)) {
                    try {
                        Method onEvent = receiver.getClass().getMethod("onEvent", LoginStateChangeEvent.class);
                        onEvent.invoke(receiver, event);
                    } catch (NoSuchMethodException e) {
                        // this receiver does not listen to login state changes
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    private static void reply(final BasicCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
            }
        });
    }
}
