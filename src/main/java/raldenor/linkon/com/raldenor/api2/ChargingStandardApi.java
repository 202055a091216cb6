/*
 * Queries the charging standards by posting the request model as a UTF-8 JSON body, with the
 * stored token as a header, and returns the parsed fee list or a failure message through a
 * ResultCallback. The public method checks the network, then the token, then builds the body and
 * sends an asynchronous xUtils post. The response handlers run later and report to the same
 * callback. The prefs helper built in the constructor supplies the token, and the loading dialog
 * is dismissed once the request ends.
 */
package raldenor.linkon.com.raldenor.api2;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.ChargingstandardReqModel;
import raldenor.linkon.com.raldenor.Model.ChargingstandardResModel;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.NetworkUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ChargingStandardApi {

    SharedPrefsUtils sharedPrefsUtils;
    Context context;

    /**
     * The context is kept for toasts, string resources and the connectivity check, and it also
     * backs the prefs helper that reads the token.
     */
    public ChargingStandardApi(Context context) {
        this.context = context;
        sharedPrefsUtils = new SharedPrefsUtils(context);
    }

    /**
     * 收费标准
     * @param chargingstandardReqModel
     * @param callBack
     */
    public void queryChargingStandard(ChargingstandardReqModel chargingstandardReqModel, final ResultCallback<List<ChargingstandardResModel>> callBack) {

        // With no network, the user gets a toast and the callback gets an empty failure message
        // before any request is built.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络已断开,请链接网络后重试!", Toast.LENGTH_SHORT).show();
            callBack.onFailure("");
            return;
        }

        String jsonstr = com.alibaba.fastjson.JSON.toJSONString(chargingstandardReqModel);

        RequestParams params = new RequestParams("https://api.ps.clinic.example/ihealth/v1/cost/chargingstandard");
        String sharedtoken = sharedPrefsUtils.getToken();
        // An empty stored token ends the call with a toast only: no request is sent and the
        // callback is not invoked on this path.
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
                    callBack.onFailure(context.getString(R.string.http_server_connection_error));
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // xUtils calls this after success, error or cancellation, so the loading
                    // dialog closes however the request ends.
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(String result) {

                    if (result.length() > 0) {

                        JSONObject response = com.alibaba.fastjson.JSON.parseObject(result);

                        // A statusCode of "1" marks success. For example,
                        // {"statusCode":"1","fylb":[...]} yields the list parsed from fylb, while
                        // a reply with no fylb key makes getString return null and is reported as
                        // no data.
                        if (response.getString("statusCode").equals("1")) {
                            try {
                                if(null==response.getString("fylb")){
                                    callBack.onFailure(context.getString(R.string.http_nodata));
                                }else {
                                    List<ChargingstandardResModel> chargingstandardResModels= com.alibaba.fastjson.JSON.parseArray(response.getString("fylb"), ChargingstandardResModel.class);
                                    if (callBack != null) {
                                        callBack.onSuccess(chargingstandardResModels);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while turning fylb into the model list, such as a
                                // malformed array, is reported as an unknown error.
                                if (callBack != null) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }
                            }
                        } else {
                            // For any other status, the server's errMsg is first handed to the
                            // token error handler and then passed to the callback as the failure
                            // text.
                            CodeTextUtils.handleTokenError(context,response.getString("errMsg"));
                            if (callBack != null) {
                                callBack.onFailure(response.getString("errMsg"));
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }
                }
            });
        }
    }
}
