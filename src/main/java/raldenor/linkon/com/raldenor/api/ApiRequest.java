/*
 * Wraps each HTTP call the app makes in one pattern: check connectivity, split a slash-separated
 * endpoint string into path segments, enqueue the call on a numbered service from RetrofitClient,
 * then read the JSON reply and route it to a ResultCallback. Seven of the eight request methods
 * read a string "statusCode" and "errMsg" from the reply. On "1" they parse the whole reply into
 * the caller's class. On the two session codes they call ActivityStackManager.finishAllActivities
 * and open LoginActivity instead of calling back. postWithQuery instead reads an integer
 * "errorCode" and a "message". One shared instance and its handler carry the toasts and the posted
 * success callbacks.
 */
package raldenor.linkon.com.raldenor.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.linkonworks.patientmanager.R;

import java.util.Map;

import raldenor.linkon.com.raldenor.LKApplication;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.JsonUtils;
import raldenor.linkon.com.raldenor.utils.NetworkUtils;
import raldenor.linkon.com.raldenor.utils.ToastHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method builds its own Call and anonymous Callback, so nothing from one request is kept for
 * the next; the only shared state is the handler.
 */
public class ApiRequest {
    /**
     * Created lazily by getInstance and null until the first call.
     */
    private static ApiRequest instance = null;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs it, here
     * whichever thread first calls getInstance; showToast and the posted onSuccess calls run on
     * that thread.
     */
    private Handler handler = new Handler();

    /**
     * Returns the single shared instance, creating it on first use; later calls get the same
     * object and the same handler.
     */
    public static ApiRequest getInstance() {
        if (instance == null) {
            instance = new ApiRequest();
        }

        return instance;
    }

    /**
     * Shows a long toast on the handler's thread: directly when the caller is already on it,
     * otherwise by posting a Runnable so the toast is created there rather than on the calling
     * thread.
     */
    private void showToast(String msg) {
        if (Looper.myLooper() == handler.getLooper()) {
            ToastHelper.showLongToast(msg);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showLongToast(msg);
                }
            });
        }
    }

    /**
     * Sends body as a POST to the two-segment path in ktapi on service 2. The result reaches
     * callback through one of its methods, except on the session codes, where none of them is
     * called.
     */
    public void postBody(String ktapi, Object body, final Class cls, final ResultCallback callback) {
        // Without a connection no request is sent; the user sees the network-error toast and the
        // caller gets onNetworkUnavailable, not onFailure.
        if (!isNetworkAvailable()) {
            showToast(LKApplication.context.getApplicationContext().getResources().getString(R.string.toast_network_error));
            callback.onNetworkUnavailable();
        } else {
            // For "user/login", url1 is "user" and url2 is "login", and segments after the second
            // are dropped; with no '/', sArray[1] throws ArrayIndexOutOfBoundsException here,
            // synchronously and before any request is made.
            String[] sArray = ktapi.split("/");
            String url1 = sArray[0];
            String url2 = sArray[1];
            // The index passed to getService picks which service the call goes through;
            // postBodyAlt, postWithQuery and sendVerificationCode pass other indexes to the same
            // ApiService methods.
            Call<ResponseBody> call = RetrofitClient.getService(2).postBody(body, url1, url2);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The whole body is read into one string; a null body or a read error
                        // throws and is reported through the catch below as server_error.
                        String result = response.body().string();
                        String status = JsonUtils.getJsonString(result, "statusCode");
                        String errMsg = JsonUtils.getJsonString(result, "errMsg");
                        // If status is null, the switch below throws NullPointerException, and the
                        // catch turns it into the server_error failure.
                        assert status != null;
                        switch (status) {
                            case "1":
                                // On success the entire reply, not a nested field, is handed to
                                // fromJson with cls, so cls is matched against the full JSON
                                // object including its status fields.
                                Object body = JsonUtils.fromJson(result, cls);
                                callback.onSuccess(body);
                                break;
                            case "0":
                                callback.onFailure(errMsg);
                                break;
                            // Both session codes take the same path: toast, finish all activities,
                            // start LoginActivity. The callback is not invoked, so a caller
                            // waiting on it, for example to hide a progress view, gets no signal.
                            case "0-00007":
                            case "0-00008":
                                showToast("账号登陆过期,请重新登陆");
                                ActivityStackManager.getInstance().finishAllActivities();
                                Intent intent = new Intent(LKApplication.context, LoginActivity.class);
                                // The intent is started from the application context rather than
                                // from an activity, and Android requires FLAG_ACTIVITY_NEW_TASK
                                // for that.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LKApplication.context.startActivity(intent);
                                break;
                            // Any status other than the four handled codes is reported as a plain
                            // failure carrying the server's errMsg.
                            default:
                                callback.onFailure(errMsg);
                                break;
                        }
                    } catch (Exception e) {
                        // Parse and read errors end here with the localized server_error string;
                        // this method does not log the exception.
                        callback.onFailure(LKApplication.context.getApplicationContext().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    // Transport-level failures, where no reply arrives, give the same fixed
                    // message; the exception text goes only to AppLog.
                    callback.onFailure("服务器未响应");
                    AppLog.log(e.toString(), new Object[0]);
                }
            });
        }
    }

    /**
     * POSTs on service 5 with param as the query string and no body. Instead of statusCode it
     * reads an integer "errorCode", where 0 means success, and a "message" text. It has no
     * session-expiry branch.
     */
    public void postWithQuery(String url, Map<String, String> param, final Class cls, final ResultCallback callback) {
        if (!isNetworkAvailable()) {
            showToast(LKApplication.context.getApplicationContext().getResources().getString(R.string.toast_network_error));
            callback.onNetworkUnavailable();
        } else {
            final String[] sArray = url.split("/");
            String url1 = sArray[0];
            String url2 = sArray[1];
            // Service 5 is used only by this method.
            Call<ResponseBody> call = RetrofitClient.getService(5).postQuery(url1, url2, param);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        int status = JsonUtils.getJsonInt(result, "errorCode");
                        String errMsg = JsonUtils.getJsonString(result, "message");
                        // Only exactly 0 counts as success; for example, errorCode 1 and errorCode
                        // -1 both go to onFailure with the message.
                        if (status == 0) {
                            Object body = JsonUtils.fromJson(result, cls);
                            // onSuccess is posted to the handler's thread while onFailure is
                            // called directly, so the two outcomes may arrive on different
                            // threads.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(body);
                                }
                            });
                        } else {
                            // The failure text here comes from the "message" field, not "errMsg".
                            callback.onFailure(errMsg);
                        }
                    } catch (Exception e) {
                        // Unlike postBody, this catch prints and logs the exception as well as
                        // reporting server_error.
                        e.printStackTrace();
                        callback.onFailure(LKApplication.context.getApplicationContext().getString(R.string.server_error));
                        AppLog.log(e.toString(), new Object[0]);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    callback.onFailure("服务器未响应");
                    AppLog.log(e.toString(), new Object[0]);
                }
            });
        }
    }

    /**
     * Three-segment variant: ktapi such as "a/b/c" fills url1 to url3, param becomes the query
     * string and body is sent as the POST body, all on service 2. ktapi needs at least two '/', or
     * sArray[2] throws before the request.
     */
    public void postPathQueryBody(String ktapi, Map<String, String> param, Object body,
                                  final Class cls, final ResultCallback callback) {
        if (!isNetworkAvailable()) {
            showToast(LKApplication.context.getApplicationContext().getResources().getString(R.string.toast_network_error));
            callback.onNetworkUnavailable();
        } else {
            String[] sArray = ktapi.split("/");
            String url1 = sArray[0];
            String url2 = sArray[1];
            String url3 = sArray[2];
            Call<ResponseBody> call = RetrofitClient.getService(2).postPathQueryBody(url1, url2, url3, param, body);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        String status = JsonUtils.getJsonString(result, "statusCode");
                        String errMsg = JsonUtils.getJsonString(result, "errMsg");
                        assert status != null;
                        switch (status) {
                            case "1":
                                Object body = JsonUtils.fromJson(result, cls);
                                callback.onSuccess(body);
                                break;
                            case "0":
                                callback.onFailure(errMsg);
                                break;
                            case "0-00007":
                            case "0-00008":
                                showToast("账号登陆过期,请重新登陆");
                                ActivityStackManager.getInstance().finishAllActivities();
                                Intent intent = new Intent(LKApplication.context, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LKApplication.context.startActivity(intent);
                                break;
                            default:
                                callback.onFailure(errMsg);
                                break;
                        }
                    } catch (Exception e) {
                        callback.onFailure(LKApplication.context.getApplicationContext().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    callback.onFailure("服务器未响应");
                    AppLog.log(e.toString(), new Object[0]);
                }
            });
        }
    }

    /**
     * Same as postBody, including the status handling, but sent through service 6 instead of
     * service 2.
     */
    public void postBodyAlt(String ktapi, Object body, final Class cls, final ResultCallback callback) {
        if (!isNetworkAvailable()) {
            showToast(LKApplication.context.getApplicationContext().getResources().getString(R.string.toast_network_error));
            callback.onNetworkUnavailable();
        } else {
            String[] sArray = ktapi.split("/");
            String url1 = sArray[0];
            String url2 = sArray[1];
            Call<ResponseBody> call = RetrofitClient.getService(6).postBody(body, url1, url2);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        String status = JsonUtils.getJsonString(result, "statusCode");
                        String errMsg = JsonUtils.getJsonString(result, "errMsg");
                        assert status != null;
                        switch (status) {
                            case "1":
                                Object body = JsonUtils.fromJson(result, cls);
                                callback.onSuccess(body);
                                break;
                            case "0":
                                callback.onFailure(errMsg);
                                break;
                            case "0-00007":
                            case "0-00008":
                                showToast("账号登陆过期,请重新登陆");
                                ActivityStackManager.getInstance().finishAllActivities();
                                Intent intent = new Intent(LKApplication.context, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LKApplication.context.startActivity(intent);
                                break;
                            default:
                                callback.onFailure(errMsg);
                                break;
                        }
                    } catch (Exception e) {
                        callback.onFailure(LKApplication.context.getApplicationContext().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    callback.onFailure("服务器未响应");
                    AppLog.log(e.toString(), new Object[0]);
                }
            });
        }
    }

    /**
     * Every request method checks this first and sends nothing when it returns false.
     */
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(LKApplication.context);
    }

    /**
     * Like postBody but issues a PUT on service 2; path splitting and status handling are
     * unchanged.
     */
    public void putBody(String ktapi, Object body, final Class cls, final ResultCallback callback) {
        if (!isNetworkAvailable()) {
            showToast(LKApplication.context.getApplicationContext().getResources().getString(R.string.toast_network_error));
            callback.onNetworkUnavailable();
        } else {
            String[] sArray = ktapi.split("/");
            String url1 = sArray[0];
            String url2 = sArray[1];
            // ApiService.putBody takes the body first and then the path segments, and the
            // arguments follow that order.
            Call<ResponseBody> call = RetrofitClient.getService(2).putBody(body, url1, url2);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        String status = JsonUtils.getJsonString(result, "statusCode");
                        String errMsg = JsonUtils.getJsonString(result, "errMsg");
                        assert status != null;
                        switch (status) {
                            case "1":
                                Object body = JsonUtils.fromJson(result, cls);
                                callback.onSuccess(body);
                                break;
                            case "0":
                                callback.onFailure(errMsg);
                                break;
                            case "0-00007":
                            case "0-00008":
                                showToast("账号登陆过期,请重新登陆");
                                ActivityStackManager.getInstance().finishAllActivities();
                                Intent intent = new Intent(LKApplication.context, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LKApplication.context.startActivity(intent);
                                break;
                            default:
                                callback.onFailure(errMsg);
                                break;
                        }
                    } catch (Exception e) {
                        callback.onFailure(LKApplication.context.getApplicationContext().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    callback.onFailure("服务器未响应");
                    AppLog.log(e.toString(), new Object[0]);
                }
            });
        }
    }

    /**
     * GET on the two-segment path with param as the query string, on service 2. This method and
     * getPathQuery check for a missing statusCode before the switch and report a fixed
     * unknown-error message, rather than letting the switch throw into server_error.
     */
    public void getWithQuery(String url, Map<String, String> param, final Class cls, final ResultCallback callback) {
        if (!isNetworkAvailable()) {
            showToast(LKApplication.context.getApplicationContext().getResources().getString(R.string.toast_network_error));
            callback.onNetworkUnavailable();
        } else {
            final String[] sArray = url.split("/");
            String url1 = sArray[0];
            String url2 = sArray[1];
            Call<ResponseBody> call = RetrofitClient.getService(2).getQuery(url1, url2, param);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        String status = JsonUtils.getJsonString(result, "statusCode");
                        String errMsg = JsonUtils.getJsonString(result, "errMsg");
                        // A reply without statusCode ends here with no parsing and no session
                        // handling.
                        if (status == null) {
                            callback.onFailure("未知错误");
                            return;
                        }
                        switch (status) {
                            case "1":
                                Object body = JsonUtils.fromJson(result, cls);
                                callback.onSuccess(body);
                                break;
                            case "0":
                                callback.onFailure(errMsg);
                                break;
                            case "0-00007":
                            case "0-00008":
                                showToast("账号登陆过期,请重新登陆");
                                ActivityStackManager.getInstance().finishAllActivities();
                                Intent intent = new Intent(LKApplication.context, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LKApplication.context.startActivity(intent);
                                break;
                            default:
                                callback.onFailure(errMsg);
                                break;
                        }
                    } catch (Exception e) {
                        // This catch prints and logs the exception before reporting server_error.
                        // postBody, postPathQueryBody, postBodyAlt and putBody only report it.
                        e.printStackTrace();
                        callback.onFailure(LKApplication.context.getApplicationContext().getString(R.string.server_error));
                        AppLog.log(e.toString(), new Object[0]);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    callback.onFailure("服务器未响应");
                    AppLog.log(e.toString(), new Object[0]);
                }
            });
        }
    }

    /**
     * POST carrying both query parameters and a JSON body on service 2; like postWithQuery, it
     * posts onSuccess through the handler while failures are delivered directly.
     */
    public void postQueryBody(String url, Map<String, String> param, Object body, final Class cls, final ResultCallback callback) {
        if (!isNetworkAvailable()) {
            showToast(LKApplication.context.getApplicationContext().getResources().getString(R.string.toast_network_error));
            callback.onNetworkUnavailable();
        } else {
            final String[] sArray = url.split("/");
            String url1 = sArray[0];
            String url2 = sArray[1];
            Call<ResponseBody> call = RetrofitClient.getService(2).postQueryBody(url1, url2, param, body);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        String status = JsonUtils.getJsonString(result, "statusCode");
                        String errMsg = JsonUtils.getJsonString(result, "errMsg");
                        assert status != null;
                        switch (status) {
                            case "1":
                                // The parsed object is captured by the Runnable below, which runs
                                // later on the handler's thread.
                                final Object body = JsonUtils.fromJson(result, cls);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(body);
                                    }
                                });
                                break;
                            case "0":
                                callback.onFailure(errMsg);
                                break;
                            case "0-00007":
                            case "0-00008":
                                showToast("账号登陆过期,请重新登陆");
                                ActivityStackManager.getInstance().finishAllActivities();
                                Intent intent = new Intent(LKApplication.context, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LKApplication.context.startActivity(intent);
                                break;
                            default:
                                callback.onFailure(errMsg);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(LKApplication.context.getApplicationContext().getString(R.string.server_error));
                        AppLog.log(e.toString(), new Object[0]);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    callback.onFailure("服务器未响应");
                    AppLog.log(e.toString(), new Object[0]);
                }
            });
        }
    }

    /**
     * GET on a three-segment path with query parameters, on service 2; ktapi needs at least two
     * '/'. Status handling matches getWithQuery, including the null check before the switch.
     */
    public void getPathQuery(String ktapi, Map<String, String> param, final Class cls, final ResultCallback callback) {
        if (!isNetworkAvailable()) {
            showToast(LKApplication.context.getApplicationContext().getResources().getString(R.string.toast_network_error));
            callback.onNetworkUnavailable();
        } else {
            String[] sArray = ktapi.split("/");
            String url1 = sArray[0];
            String url2 = sArray[1];
            String url3 = sArray[2];
            // Filled in order: url1, url2, url3, then param as the query string.
            Call<ResponseBody> call = RetrofitClient.getService(2).getPathQuery(url1, url2, url3, param);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        String status = JsonUtils.getJsonString(result, "statusCode");
                        String errMsg = JsonUtils.getJsonString(result, "errMsg");
                        if (status == null) {
                            callback.onFailure("未知错误");
                            return;
                        }
                        switch (status) {
                            case "1":
                                Object body = JsonUtils.fromJson(result, cls);
                                callback.onSuccess(body);
                                break;
                            case "0":
                                callback.onFailure(errMsg);
                                break;
                            case "0-00007":
                            case "0-00008":
                                showToast("账号登陆过期,请重新登陆");
                                ActivityStackManager.getInstance().finishAllActivities();
                                Intent intent = new Intent(LKApplication.context, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LKApplication.context.startActivity(intent);
                                break;
                            default:
                                callback.onFailure(errMsg);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(LKApplication.context.getApplicationContext().getString(R.string.server_error));
                        AppLog.log(e.toString(), new Object[0]);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    callback.onFailure("服务器未响应");
                    AppLog.log(e.toString(), new Object[0]);
                }
            });
        }
    }

    //    发送验证码方法
    public void sendVerificationCode(String ktapi, Object body, final Class cls, final ResultCallback callback) {
        // Posts body on service 1 and handles the reply like postBody, except that onSuccess is
        // posted through the handler. Under status "0", two errMsg codes are replaced with fixed
        // user-facing messages.
        if (!isNetworkAvailable()) {
            showToast(LKApplication.context.getApplicationContext().getResources().getString(R.string.toast_network_error));
            callback.onNetworkUnavailable();
        } else {
            String[] sArray = ktapi.split("/");
            String url1 = sArray[0];
            String url2 = sArray[1];

            // Service 1 is used only by this method in this class.
            Call<ResponseBody> call = RetrofitClient.getService(1).postBody(body, url1, url2);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = response.body().string();
                        String status = JsonUtils.getJsonString(result, "statusCode");
                        String errMsg = JsonUtils.getJsonString(result, "errMsg");
                        assert status != null;
                        switch (status) {
                            case "1":
                                final Object body = JsonUtils.fromJson(result, cls);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(body);
                                    }
                                });
                                break;
                            case "0":
                                // errMsg is compared as a code string: "100015" and "105147" each
                                // map to their own fixed message, and any other value is passed
                                // through unchanged.
                                if ("100015".equals(errMsg)) {
                                    callback.onFailure("请输入正确的手机号码");
                                } else if (errMsg.equals("105147")) {
                                    callback.onFailure("验证码发送频繁，请稍后再试");
                                } else {
                                    callback.onFailure(errMsg);
                                }
                                break;
                            case "0-00007":
                            case "0-00008":
                                showToast("账号登陆过期,请重新登陆");
                                ActivityStackManager.getInstance().finishAllActivities();
                                Intent intent = new Intent(LKApplication.context, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LKApplication.context.startActivity(intent);
                                break;
                            default:
                                callback.onFailure(errMsg);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(LKApplication.context.getApplicationContext().getString(R.string.server_error));
                        AppLog.log(e.toString(), new Object[0]);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    // A failed send gives the same fixed no-response message as elsewhere; the
                    // code-specific messages apply only when a reply arrives.
                    callback.onFailure("服务器未响应");
                    AppLog.log(e.toString(), new Object[0]);
                }
            });
        }
    }
}
