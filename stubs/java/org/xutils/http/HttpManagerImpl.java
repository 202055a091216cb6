// Stand-in for xUtils3 (org.xutils), written for this app.
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.body.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands each request to OkHttp (which follows the JVM's proxy setting) and calls back on the main
 * thread: onSuccess(body text) for a 2xx answer, onError otherwise, then onFinished. An exception
 * thrown by onSuccess is passed to onError with isOnCallback true.
 */
public class HttpManagerImpl implements HttpManager {
    private static final String TAG = "xUtils";
    private static OkHttpClient client;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    @Override
    public <T> Callback.Cancelable get(RequestParams entity, Callback.CommonCallback<T> callback) {
        return request("GET", entity, callback);
    }

    @Override
    public <T> Callback.Cancelable post(RequestParams entity, Callback.CommonCallback<T> callback) {
        return request("POST", entity, callback);
    }

    private <T> Callback.Cancelable request(String method, RequestParams params, final Callback.CommonCallback<T> callback) {
        final Call call;
        try {
            call = client().newCall(build(method, params));
        } catch (final IOException | RuntimeException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    fail(callback, e);
                }
            });
            return new Callback.Cancelable() {
                @Override
                public void cancel() {
                }

                @Override
                public boolean isCancelled() {
                    return false;
                }
            };
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) {
                            try {
                                callback.onCancelled(new Callback.CancelledException("cancelled by user"));
                            } finally {
                                callback.onFinished();
                            }
                        } else {
                            fail(callback, e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                final int code = response.code();
                String text;
                try {
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                } finally {
                    response.close();
                }
                final String result = text;
                final String message = response.message();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code < 200 || code >= 300) {
                            // A non-2xx reply reaches onError as a plain IOException, where
                            // xUtils3 reports an HttpException carrying the response code.
                            fail(callback, new IOException("HTTP " + code + " " + message + ": " + result));
                            return;
                        }
                        try {
                            deliver(callback, result);
                        } catch (Throwable t) {
                            Log.e(TAG, "onSuccess failed", t);
                            callback.onError(t, true);
                        } finally {
                            callback.onFinished();
                        }
                    }
                });
            }
        });
        return new Callback.Cancelable() {
            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public boolean isCancelled() {
                return call.isCanceled();
            }
        };
    }

    /**
     * The body always goes to onSuccess as the raw String, whatever T is, unlike xUtils3, which
     * converts the response into the callback's declared result type.
     */
    @SuppressWarnings("unchecked")
    private static <T> void deliver(Callback.CommonCallback<T> callback, String result) {
        ((Callback.CommonCallback<Object>) callback).onSuccess(result);
    }

    private static void fail(Callback.CommonCallback<?> callback, Throwable e) {
        try {
            callback.onError(e, false);
        } finally {
            callback.onFinished();
        }
    }

    private static Request build(String method, RequestParams params) throws IOException {
        Request.Builder b = new Request.Builder().url(params.getUri());
        for (String[] h : params.getHeaders()) {
            if (h[0] != null && h[1] != null) {
                b.header(h[0], h[1]);
            }
        }
        if ("POST".equals(method)) {
            RequestBody body = params.getRequestBody();
            byte[] bytes = new byte[0];
            String type = params.getHeader("Content-Type");
            if (body != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                body.writeTo(out);
                bytes = out.toByteArray();
                if (type == null) {
                    type = body.getContentType();
                }
            }
            b.post(okhttp3.RequestBody.create(type != null ? MediaType.parse(type) : null, bytes));
        } else {
            b.get();
        }
        return b.build();
    }
}
