// Stand-in for the JMessage (JPush IM) SDK's login state event (cn.jpush.im.android.api.event.LoginStateChangeEvent).
package cn.jpush.im.android.api.event;

public class LoginStateChangeEvent {
    public enum Reason {
        user_password_change, user_logout
    }

    private final Reason mReason;
    private final String mMyInfo;

    public LoginStateChangeEvent(Reason reason, String myInfo) {
        mReason = reason;
        mMyInfo = myInfo;
    }

    public Reason getReason() {
        return mReason;
    }

    /** The user name logged in when the state changed (null if none). */
    public String getMyInfo() {
        return mMyInfo;
    }
}
