/*
 * Sends the user account requests, a logout by GET and a password change by POST, and each reports
 * to a ResultCallback. Logout reads the token from SPUtils under the key "token", puts it in the
 * query string, and hands back the raw reply unparsed. The password change reads the token through
 * the prefs helper built in the constructor, sends it as a header, and checks the reply's
 * statusCode. Both stop early when no network is available.
 */
package raldenor.linkon.com.raldenor.api2;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import java.io.UnsupportedEncodingException;

import raldenor.linkon.com.raldenor.Model.ModifypassEntity;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.NetworkUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 功能(用户信息)接口
 */
public class UserApi {
    SharedPrefsUtils sharedPrefsUtils;
    Context context;


    public UserApi(Context context) {
        this.context = context;
        sharedPrefsUtils = new SharedPrefsUtils(context);
    }

    /**
     * 注销
     *
     * @param context
     * @param callback
     */
    public void logout(Context context, final ResultCallback<String> callback) {

        //网络监测
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // The context argument, not the field, is used here and in the response handlers
            // below, because the parameter shadows the field inside this method.
            Toast.makeText(context, context.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
            callback.onFailure("");
            return;
        }

        // The token read from SPUtils is appended as-is to the URL, so a stored token abc sends
        // the request to .../logout?token=abc.
        RequestParams params = new RequestParams("https://uac.clinic.example/uac/v1/uac/logout?token=" + SPUtils.getString(context, "token"));

        params.addHeader("Content-Type", "application/json");

        org.xutils.x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onFailure(context.getString(R.string.http_server_connection_error));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callback.onFailure(cex.toString());
            }

            // This request does not dismiss the loading dialog, unlike the password change.
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                // Any reply, including an empty one or an error body, is passed through as
                // success, and its meaning is left for the callback to work out.
                callback.onSuccess(result);
            }
        });
    }

    /**
     * 修改密码
     *
     * @param oldpass
     * @param newpass
     * @param callback
     */
    public void modifyPassword(String oldpass, String newpass, final ResultCallback<String> callback) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onFailure(context.getString(R.string.toast_network_error));
            return;
        }
        // The request entity pairs the value stored under login_kh with the old and new passwords,
        // and is serialized to the JSON body below.
        ModifypassEntity modifypassEntity = new ModifypassEntity(SPUtils.getString(context, "login_kh"), oldpass, newpass);


        String jsonstr = com.alibaba.fastjson.JSON.toJSONString(modifypassEntity);
        RequestParams params = new RequestParams("https://uac.clinic.example/uac/v1/uac/modifypass");

        String sharedtoken = sharedPrefsUtils.getToken();
        // An empty token shows a toast and returns without sending a request or calling the
        // callback.
        if (sharedtoken.equals("")){
            Toast.makeText(context,"token 为空",Toast.LENGTH_SHORT).show();
        }else {
            params.addHeader("Token",sharedtoken);
            try {
                params.setRequestBody(new org.xutils.http.body.StringBody(jsonstr, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    callback.onFailure(context.getString(R.string.http_server_connection_error));
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    callback.onFailure(cex.toString());
                }

                @Override
                public void onFinished() {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(String result) {
                    if (result.length() > 0) {

                        JSONObject response = com.alibaba.fastjson.JSON.parseObject(result);

                        // statusCode "1" gives onSuccess("1"). Other codes pass errMsg straight to
                        // the callback, without the token error handling used by the other request
                        // classes.
                        if (response.getString("statusCode").equals("1")) {
                            try {
                                callback.onSuccess("1");
                            } catch (Exception e) {
                                callback.onFailure(context.getString(R.string.http_unknow_error));
                            }
                        } else {
                            callback.onFailure(response.getString("errMsg"));
                        }
                    } else {
                        // An empty body is reported as no data.
                        callback.onFailure(context.getString(R.string.http_nodata));
                    }
                }
            });
        }

    }
}
