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

import raldenor.linkon.com.raldenor.Model.MessageListQueryReqModel;
import raldenor.linkon.com.raldenor.Model.MessageQueryResModel;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.NetworkUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

/**
 * 消息查询（按消息类型、状态、接收人）
 */
public class MessageDataHelper {

    private static final String URL = "http://api.ps.clinic.example/ihealth/v1/notes/queryNotes";

    private final Context context;
    private final SharedPrefsUtils prefsUtils;

    public MessageDataHelper(Context context) {
        this.context = context.getApplicationContext();
        this.prefsUtils = new SharedPrefsUtils(context);
    }

    public void query(MessageListQueryReqModel model, final ResultCallback<MessageQueryResModel> callback) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onFailure(context.getString(R.string.toast_network_error));
            return;
        }
        RequestParams params = new RequestParams(URL);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Token", prefsUtils.getToken());
        try {
            params.setRequestBody(new StringBody(JSON.toJSONString(model), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            callback.onFailure(context.getString(R.string.http_unknow_error));
            return;
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null || result.length() == 0) {
                    callback.onFailure(context.getString(R.string.http_nodata));
                    return;
                }
                MessageQueryResModel data;
                try {
                    JSONObject response = JSON.parseObject(result);
                    if (!"1".equals(response.getString("statusCode"))) {
                        String errMsg = response.getString("errMsg");
                        CodeTextUtils.handleTokenError(context, errMsg);
                        callback.onFailure(errMsg);
                        return;
                    }
                    data = JSON.parseObject(result, MessageQueryResModel.class);
                } catch (Exception e) {
                    callback.onFailure(context.getString(R.string.http_unknow_error));
                    return;
                }
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onFailure(context.getString(R.string.http_server_connection_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callback.onFailure(cex.toString());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
