/*
 * Checks that HttpUtils.postJson reports failures to onError with a readable Chinese message.
 */
package com.zennonia.bids.account;

import static org.junit.Assert.assertEquals;

import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.utils.HttpUtils;

import org.junit.Test;

public class HttpUtilsTest extends AppTestBase {

    /** Posts and returns "ok:body" or "error:message" as the callback saw it. */
    private static String post(String url) {
        // A one-slot array, because the anonymous callback can only write through captured final
        // variables; waitFor polls it until either callback fires.
        final String[] seen = new String[1];
        HttpUtils.getInstance().postJson(url, "{}", new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                seen[0] = "ok:" + data;
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                seen[0] = "error:" + msg;
            }
        });
        waitFor("an answer from " + url, () -> seen[0] != null);
        return seen[0];
    }

    @Test
    public void failuresReachOnErrorWithAReadableMessage() {
        // First, port 1 on loopback, where the connection fails; then a handler path the test
        // backend does not serve, which answers 404.
        assertEquals("error:网络连接失败", post("http://127.0.0.1:1/x"));
        assertEquals("error:服务器错误:404", post(System.getProperty("bids.server") + "JNApp/NoSuchHandler.ashx"));
    }
}
