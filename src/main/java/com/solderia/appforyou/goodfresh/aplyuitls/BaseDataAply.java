/*
 * Sends HTTP requests off the main thread and returns the text through a callback. setParams
 * stores the address and an optional form map. setResult_Post then turns the map into a form body,
 * while setResult_Get sends no body. Both pass to request, which runs on a shared thread pool,
 * reads the whole reply as UTF-8 and posts it to the main thread. Because getInstance returns a
 * fresh object, only the pool and the handler are shared between callers.
 */
package com.solderia.appforyou.goodfresh.aplyuitls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：表单 POST / GET 在后台线程执行，结果在主线程交给 BaseLoadInter；
 * 请求失败时交给回调的是 ""。
 * 地址与参数在 setResult_Post / setResult_Get 调用时取定，调用方之后改动同一个 map 不影响已发出的请求。
 */
public class BaseDataAply {
    /**
     * The cached pool adds a thread for each concurrent request and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Posting through this handler makes every callback run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private Map<String, String> params;

    public static BaseDataAply getInstance() {
        return new BaseDataAply();
    }

    public void setParams(Map<String, String> params, String url, Context context) {
        this.params = params;
        this.url = url;
    }

    public void setParams(String url, Context context) {
        this.params = null;
        this.url = url;
    }

    /**
     * Needs the map form of setParams first, since params is iterated. For example, phone=138 and
     * name "a b" become "phone=138&name=a+b", in the map's iteration order.
     */
    public void setResult_Post(BaseLoadInter callback) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (Exception e) {
            // This wraps the checked exception; UTF-8 is always available, so it is not expected
            // to throw.
            throw new RuntimeException(e);
        }
        request(url, body.toString(), callback);
    }

    public void setResult_Get(BaseLoadInter callback) {
        // A null body is what request takes to mean GET.
        request(url, null, callback);
    }

    private void request(final String url, final String body, final BaseLoadInter callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String result = "";
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // An empty map still yields a non-null "" body, so it is sent as a POST with
                    // no fields.
                    if (body != null) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    // For HTTP error statuses this throws, so error replies end up as "" as well.
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    // Decoding once, at the end, keeps multi-byte characters intact even when they
                    // are split across 4096-byte reads.
                    result = bytes.toString("UTF-8");
                } catch (Exception e) {
                    Log.d("BaseDataAply", url + " " + e);
                }
                final String data = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback runs exactly once per request. An empty reply and a failure
                        // both arrive as "".
                        callback.dataResult(data);
                    }
                });
            }
        });
    }
}
