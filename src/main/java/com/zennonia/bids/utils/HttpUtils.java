/*
 * Sends JSON POST requests on a small background pool and returns each answer to the main thread
 * through a callback. postJson records the current generation, runs onStart on the main thread,
 * then connects, writes the body and reads the reply on a worker. deliver posts onSuccess or
 * onError to the main looper, where answers from an older generation are dropped. cancel only
 * advances that counter, so a request already sent still completes on the network.
 */
package com.zennonia.bids.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络请求：POST JSON，回调都在主线程
 */
public class HttpUtils {
    /**
     * Ten seconds, applied separately to connecting and to reading.
     */
    private static final int TIMEOUT = 10 * 1000;
    private static HttpUtils instance;
    /**
     * Three threads: a fourth concurrent request waits in the pool's queue until one finishes.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // daemon: pending requests never keep the process alive
            Thread thread = new Thread(r, "HttpUtils");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * cancel() bumps it; an answer is delivered only if it was sent in the current generation.
     */
    private final AtomicInteger generation = new AtomicInteger();

    private HttpUtils() {
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * Posts json (UTF-8) to url. onStart runs before the request, then onSuccess with the body or
     * onError with a message, all on the main thread.
     */
    public void postJson(final String url, final String json, final HttpCallback callback) {
        // Read before the work starts, so a cancel() issued any time before delivery discards this
        // request's answer.
        final int gen = generation.get();
        // On the main thread onStart runs before postJson returns; from another thread it is
        // posted, and still lands ahead of the answer, which is posted later to the same
        // main-thread queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream os = conn.getOutputStream();
                    os.write(json.getBytes("UTF-8"));
                    os.close();
                    int code = conn.getResponseCode();
                    // Any non-2xx status, e.g. 404, becomes onError with "服务器错误:404"; the body is
                    // not read.
                    if (code < 200 || code >= 300) {
                        deliver(gen, callback, false, "服务器错误:" + code);
                        return;
                    }
                    deliver(gen, callback, true, read(conn.getInputStream()));
                } catch (IOException e) {
                    LogUtils.i("postJson " + url + " " + e);
                    deliver(gen, callback, false, "网络连接失败");
                } finally {
                    if (conn != null) {
                        // Runs on every path: success, error status or exception.
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Drops the answers of every request still in flight (on all screens: this is a singleton).
     */
    public void cancel() {
        generation.incrementAndGet();
    }

    private void deliver(final int gen, final HttpCallback callback, final boolean success, final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at delivery time: with gen 0 captured and one
                // cancel() in between, the counter is 1 and the callback is skipped.
                if (gen != generation.get()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(text);
                } else {
                    callback.onError(text);
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // read returns -1 only at end of stream; each pass copies exactly the len bytes just read.
        while ((len = in.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        in.close();
        // Decoded only after all bytes are collected, so a multi-byte character split across two
        // 4096-byte reads stays intact.
        return new String(bos.toByteArray(), "UTF-8");
    }

    /**
     * onSuccess is the one method a caller must supply; onStart does nothing and onError only logs
     * unless overridden.
     */
    public static abstract class HttpCallback {
        public void onStart() {
        }

        public abstract void onSuccess(String data);

        public void onError(String msg) {
            LogUtils.i("onError: " + msg);
        }
    }
}
