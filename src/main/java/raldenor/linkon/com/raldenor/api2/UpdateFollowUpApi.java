/*
 * Posts an edited follow-up record as a UTF-8 JSON body with the stored token header, and tells
 * the caller through a ResultCallback whether the server accepted it. The method checks
 * connectivity, then the token, then sends the request asynchronously. Success is reported as the
 * fixed string "1" rather than any data from the response, and each error branch hands the
 * callback a message string.
 */
package raldenor.linkon.com.raldenor.api2;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import java.io.UnsupportedEncodingException;

import raldenor.linkon.com.raldenor.Model.UpdateFollowUpReqModel;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.NetworkUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

//更新随访
public class UpdateFollowUpApi {
    SharedPrefsUtils sharedPrefsUtils;
    private Context context;

    public UpdateFollowUpApi(Context context) {
        this.context = context;
        sharedPrefsUtils = new SharedPrefsUtils(context);
    }

    /**
     * 修改随访
     *
     * @param updateFollowUpReqModel
     * @param callback
     */
    public void updateFollowUp(UpdateFollowUpReqModel updateFollowUpReqModel, final ResultCallback<String> callback) {

        // Unlike the charging query, a lost network is reported only through the callback with the
        // network error string, with no toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onFailure(context.getString(R.string.toast_network_error));
            return;
        }
        String jsonstr= com.alibaba.fastjson.JSON.toJSONString(updateFollowUpReqModel);
        RequestParams params= new RequestParams("https://api.ps.clinic.example/ihealth/v1/followup/updatefollowup");

        params.addHeader("Content-Type", "application/json");
        String sharedtoken = sharedPrefsUtils.getToken();
        // An empty token stops here with a toast, and nothing reaches the callback.
        if (sharedtoken.equals("")){
            Toast.makeText(context,"token 为空",Toast.LENGTH_SHORT).show();
        }else {
            params.addHeader("Token", sharedPrefsUtils.getToken());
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
                    // Cancellation is passed on as a failure carrying the exception's text.
                    callback.onFailure(cex.toString());
                }

                @Override
                public void onFinished() {
                    // Runs after every outcome, so the loading dialog is dismissed whether the
                    // post succeeded, failed or was cancelled.
                    LoadingDialogUtils.dismissLoading();
                }
                @Override
                public void onSuccess(String result) {
                    if (result.length() > 0) {

                        JSONObject response= com.alibaba.fastjson.JSON.parseObject(result);

                        // Only statusCode "1" counts as success, and the rest of the body is
                        // ignored, so a reply such as {"statusCode":"1"} gives onSuccess("1").
                        if (response.getString("statusCode").equals("1")) {
                            try {
                                callback.onSuccess("1");
                            } catch (Exception e) {
                                callback.onFailure(context.getString(R.string.http_unknow_error));
                            }
                        } else {
                            // Other codes pass errMsg to the token error handler before failing
                            // with the same message.
                            CodeTextUtils.handleTokenError(context,response.getString("errMsg"));
                            callback.onFailure(response.getString("errMsg"));
                        }
                    } else {
                        // An empty response body is treated as no data.
                        callback.onFailure(context.getString(R.string.http_nodata));
                    }
                }

            });
        }
    }
}
