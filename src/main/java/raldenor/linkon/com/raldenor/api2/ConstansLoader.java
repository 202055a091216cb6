/*
 * Wraps three backend POST calls (constant lists by group id, minimum prescription days, a
 * patient's medicine bottles) as asynchronous requests that report through a ResultCallback. Each
 * public method builds a request model and passes it to the private post with a relative path and
 * a Parser. post checks connectivity, serialises the body with fastjson, adds the stored token and
 * sends it through xUtils. A reply is accepted only when statusCode is "1"; after that the Parser
 * turns it into the result. Each failure branch shown, from offline to cancellation, ends in
 * callback.onFailure with one message string.
 */
package raldenor.linkon.com.raldenor.api2;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;
import org.xutils.x;

import java.io.UnsupportedEncodingException;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.ConstansModel;
import raldenor.linkon.com.raldenor.Model.ConstantsInfoReqModel;
import raldenor.linkon.com.raldenor.Model.PatMedManaReqModel;
import raldenor.linkon.com.raldenor.Model.PatMedManaResModel;
import raldenor.linkon.com.raldenor.Model.PrescriptModel;
import raldenor.linkon.com.raldenor.Model.PrescriptdaysModel;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.NetworkUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

/**
 * 常量（原因列表）、续药周期天数、个人药瓶的接口
 */
public class ConstansLoader {

    private static final String BASE_URL = "https://api.ps.clinic.example/ihealth/v1/";

    private final Context context;
    private final SharedPrefsUtils prefsUtils;

    public ConstansLoader(Context context) {
        // The application context is kept instead of the caller's, so a pending xUtils callback
        // that reads strings later does not hold an Activity.
        this.context = context.getApplicationContext();
        this.prefsUtils = new SharedPrefsUtils(context);
    }

    /**
     * 按分组id查询常量列表（变更原因等）
     */
    public void loadConstants(String type, final ResultCallback<List<ConstansModel>> callback) {
        ConstantsInfoReqModel model = new ConstantsInfoReqModel();
        model.setId(type);
        post("constants/constant", model, callback, new Parser<List<ConstansModel>>() {
            @Override
            public List<ConstansModel> parse(JSONObject response, String result) {
                // A reply without a "constants" key gives null, which post reports as http_nodata;
                // an empty array gives an empty list, which is passed to onSuccess.
                String constants = response.getString("constants");
                return constants == null ? null : JSON.parseArray(constants, ConstansModel.class);
            }
        });
    }

    /**
     * 同 loadConstants
     */
    public void loadConstans(String type, ResultCallback<List<ConstansModel>> callback) {
        // Delegates unchanged, so both spellings send the same request.
        loadConstants(type, callback);
    }

    /**
     * 按医嘱频次查询处方的最少天数
     */
    public void loadPrescriptDays(PrescriptdaysModel model, ResultCallback<PrescriptModel> callback) {
        // The whole reply, statusCode included, is bound to PrescriptModel by matching top-level
        // keys to its properties.
        post("continuation/prescriptdays", model, callback, PrescriptModel.class);
    }

    /**
     * 个人药瓶（患者用药管理）
     */
    public void requestPatMedMana(String kh, ResultCallback<PatMedManaResModel> callback) {
        PatMedManaReqModel model = new PatMedManaReqModel();
        // The card number kh is sent under the key patientCardNo.
        model.setPatientCardNo(kh);
        post("slowDiseaseManagements/patMedMana", model, callback, PatMedManaResModel.class);
    }

    /**
     * Receives both the parsed object and the raw text, so a parser can either pick one field or
     * rebind the whole reply to a class.
     */
    private interface Parser<T> {
        T parse(JSONObject response, String result);
    }

    /**
     * 同下，整个应答解析为 cls（MessageDataHelper 也用它）
     */
    <T> void post(String path, Object body, ResultCallback<T> callback, final Class<T> cls) {
        post(path, body, callback, new Parser<T>() {
            @Override
            public T parse(JSONObject response, String result) {
                return JSON.parseObject(result, cls);
            }
        });
    }

    /**
     * POST body（fastjson）并按 statusCode 处理：1 成功，其它为失败（errMsg）
     */
    private <T> void post(String path, Object body, final ResultCallback<T> callback, final Parser<T> parser) {
        // When offline, the callback fires synchronously on the calling thread, before post
        // returns and without any request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onFailure(context.getString(R.string.toast_network_error));
            return;
        }
        RequestParams params = new RequestParams(BASE_URL + path);
        params.addHeader("Content-Type", "application/json");
        // The token is read on every call rather than held by the loader.
        params.addHeader("Token", prefsUtils.getToken());
        try {
            // utf-8 is a charset every Java platform must support, so this catch branch is not
            // expected to run.
            params.setRequestBody(new StringBody(JSON.toJSONString(body), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            callback.onFailure(context.getString(R.string.http_unknow_error));
            return;
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body counts as "no data", not as a parse error.
                if (result == null || result.length() == 0) {
                    callback.onFailure(context.getString(R.string.http_nodata));
                    return;
                }
                T data;
                JSONObject response;
                try {
                    // A body that is not a JSON object, such as an HTML error page, ends here as
                    // an unknown error.
                    response = JSON.parseObject(result);
                } catch (Exception e) {
                    callback.onFailure(context.getString(R.string.http_unknow_error));
                    return;
                }
                // getString turns any value into text, so both the number 1 and the string "1"
                // pass; a missing statusCode gives null and fails.
                if (!"1".equals(response.getString("statusCode"))) {
                    String errMsg = response.getString("errMsg");
                    // The token check runs before the caller hears of the failure; errMsg may be
                    // null when the reply has none.
                    CodeTextUtils.handleTokenError(context, errMsg);
                    callback.onFailure(errMsg);
                    return;
                }
                try {
                    data = parser.parse(response, result);
                } catch (Exception e) {
                    callback.onFailure(context.getString(R.string.http_unknow_error));
                    return;
                }
                // A parser that finds nothing returns null, and that case is reported as "no data"
                // rather than as success.
                if (data == null) {
                    callback.onFailure(context.getString(R.string.http_nodata));
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors get one fixed message, and the exception itself is not passed
                // on.
                callback.onFailure(context.getString(R.string.http_server_connection_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request reaches the caller as a failure whose text is the
                // exception's toString.
                callback.onFailure(cex.toString());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
