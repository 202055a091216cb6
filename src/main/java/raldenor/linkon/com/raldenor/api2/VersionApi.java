/*
 * Fetches the list of versions from the user service and hands it to a ListCallback. queryVersion
 * posts the fixed JSON body {"effective":"1"} without a token. It parses the whole reply into
 * VersionModel and reads the status code, error message and version list from it. The call returns
 * at once, and the callback fires later from xUtils.
 */
package raldenor.linkon.com.raldenor.api2;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.Model.VersionModel;
import raldenor.linkon.com.raldenor.utils.NetworkUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class VersionApi {

    SharedPrefsUtils sharedPrefsUtils;
    Context context;
    JSONObject responseObject = null;

    public VersionApi(Context context) {
        this.context = context;
        sharedPrefsUtils = new SharedPrefsUtils(context);
    }

    private Handler handler = new Handler();

    /**
     * The context argument, not the field, is used for the connectivity check and the toast.
     */
    public void queryVersion(final Context context, final ListCallback<VersionModel.VersionListBean> callback) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络已断开,请链接网络后重试!", Toast.LENGTH_SHORT).show();
            callback.onFailure("");
            return;
        }

        RequestParams params = new RequestParams("http://uac.clinic.example/uac/v1/version/queryVersion");
        // The body is always the one-entry map effective=1, which serializes to {"effective":"1"}.
        Map<String, String> map = new HashMap<>();
        map.put("effective", "1");
        String jsonstr = com.alibaba.fastjson.JSON.toJSONString(map);
        params.addHeader("Content-Type", "application/json");

        try {
            params.setRequestBody(new org.xutils.http.body.StringBody(jsonstr, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every transport error produces the same fixed message, and the Throwable is
                // ignored.
                callback.onFailure("网络访问失败");
            }

            // Cancellation produces no callback at all.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

                if (result.length() > 0) {
                    // Logs the raw response body at debug level before parsing.
                    org.xutils.common.util.LogUtil.d("0--00000   " + result);

                    // Status and list come from the typed model rather than from a raw JSONObject;
                    // any status other than "1" selects the error branch.
                    VersionModel versionModel = com.alibaba.fastjson.JSON.parseObject(result, VersionModel.class);
                    String statusCode = versionModel.getStatusCode();
                    List<VersionModel.VersionListBean> versionmodellist = versionModel.getVersionList();

                    if (statusCode.equals("1")) {
                        try {
                            // If the caller's onSuccess throws, the catch turns that into a
                            // parse-failure message even though parsing has already finished.
                            callback.onSuccess(versionmodellist);
                        } catch (Exception e) {
                            callback.onFailure("解析失败");
                        }
                    } else {
                        String errormessage = versionModel.getErrMsg();
                        callback.onFailure(errormessage);
                    }
                } else {
                    // An empty body is reported with a fixed English message.
                    callback.onFailure("result length is 0");
                }
            }
        });
    }
}
