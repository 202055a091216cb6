/*
 * Wraps a set of patient-record HTTP endpoints (check and assay reports, visit history and detail,
 * visit costs, efficacy evaluations, case summaries, indicator charts and referral status) as
 * asynchronous calls that report back through a ResultCallback. Each public method first tests
 * connectivity with NetworkUtils and then reads the session token from the SharedPrefsUtils
 * instance created in the constructor. GET calls append that token to the query string, while POST
 * calls serialize a request model with fastjson and send the token in a Token header. xUtils hands
 * the response text to an anonymous CommonCallback, where a JSON statusCode of "1" leads to
 * mapping onto a model type and onSuccess, and any other code leads to onFailure with the server's
 * errMsg. Once a request has been sent, onFinished dismisses the loading dialog held by
 * LoadingDialogUtils, so a dialog shown before the call is closed whatever the outcome.
 */
package raldenor.linkon.com.raldenor.api2;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.AssayDetailEntity;
import raldenor.linkon.com.raldenor.Model.CaseSummaryReqModel;
import raldenor.linkon.com.raldenor.Model.CaseSummaryResModel;
import raldenor.linkon.com.raldenor.Model.ChartListModel;
import raldenor.linkon.com.raldenor.Model.CheckDetailEntity;
import raldenor.linkon.com.raldenor.Model.ContractDetailResMode;
import raldenor.linkon.com.raldenor.Model.EfficacyevalQueryResModel;
import raldenor.linkon.com.raldenor.Model.NormchartReqModel;
import raldenor.linkon.com.raldenor.Model.UpdateTransferTreatReqModel;
import raldenor.linkon.com.raldenor.Model.VisitCostDetailResModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryDetailReqModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryDetailResModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryExaminResListModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryInspectResListModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryReqModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryResListModel;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.NetworkUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;
import org.xutils.x;

/**
 * Holds no per-request state; its only fields are the context and the preferences helper. Each
 * call builds its own RequestParams and anonymous callback, so several requests from one instance
 * complete independently of each other.
 */
public class PatientDataApi {

    /**
     * Used for the connectivity check, toasts, string resources and
     * CodeTextUtils.handleTokenError. The response callbacks use it after the request completes,
     * so it must still be valid when the server answers.
     */
    Context context;
    /**
     * Source of the session token. Each method calls getToken at request time instead of caching
     * the value in a field.
     */
    SharedPrefsUtils prefsUtils;

    /**
     * Builds the preferences helper from the same context, so token lookups and UI messages go
     * through one Context.
     */
    public PatientDataApi(Context context) {
        this.context = context;
        prefsUtils = new SharedPrefsUtils(this.context);
    }

    /**
     * 接口名称
     * 检查基本信息
     *
     * @param callBack
     */
    public void getCheckDetail(String KH, String YLJGDM, String JZLSH, String JCBGDH, final ResultCallback<CheckDetailEntity> callBack) {
        // On the offline path a toast is shown and the callback receives an empty string. Callers
        // that display the failure text get "" here, not the network-error resource text.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
            callBack.onFailure("");
        } else {
            // An empty token ends the call with a toast and a bare return. Neither onSuccess nor
            // onFailure is invoked, and because no request starts, onFinished does not run either.
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The query is built by plain concatenation, with the token last and values
                // inserted as given, without encoding. For example, KH "A1", YLJGDM "H2", JZLSH
                // "S3" and JCBGDH "R4" produce "?kh=A1&yljgdm=H2&jzlsh=S3&jcbgdh=R4&token="
                // followed by the stored token.
                String url = "https://api.service.example/ihealth/v1/check/checkdetail" + "?kh=" + KH + "&yljgdm=" + YLJGDM + "&jzlsh=" + JZLSH + "&jcbgdh=" + JCBGDH + "&token=" + prefsUtils.getToken();
                final RequestParams mRequestParams = new RequestParams(url);
                mRequestParams.addHeader("Content-Type", "application/json");
                // xUtils runs the GET asynchronously. It calls one of onSuccess, onError or
                // onCancelled, then onFinished, so this method returns before any result exists.
                x.http().get(mRequestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // An empty body is reported as the generic unknown-error message and is
                        // never handed to the JSON parser.
                        if (result.length() > 0) {
                            JSONObject json = JSON.parseObject(result);

                            // fastjson's getString converts non-string values with toString, so a
                            // numeric 1 in the response still compares equal to "1" below.
                            String statusCode = json.getString("statusCode");
                            // Only "1" counts as success. Any other value, for example "0", goes
                            // to the errMsg branch.
                            if (statusCode.equals("1")) {
                                try {
                                    // The whole response object, not a nested field, is mapped
                                    // onto CheckDetailEntity, so the entity's properties match
                                    // top-level keys of the response. The onSuccess call is inside
                                    // the try, so an exception thrown by the caller's handler is
                                    // also turned into the unknown-error failure.
                                    CheckDetailEntity entity = JSON.parseObject(result, CheckDetailEntity.class);
                                    callBack.onSuccess(entity);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }

                            } else {
                                // The server's message goes to CodeTextUtils.handleTokenError
                                // before onFailure, so any token handling done there happens
                                // before the caller reacts to the failure.
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            callBack.onFailure(context.getString(R.string.http_unknow_error));
                        }
                    }

                    // Every transport-level error is reduced to one connection-error message. The
                    // Throwable itself is not passed on to the caller.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    // Cancellation produces no callback; only onFinished follows.
                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    // Runs after success, error or cancellation, so the shared loading dialog is
                    // dismissed once for each request that was actually sent.
                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * 接口名称
     * 疗效评估详情
     *
     * @param callBack
     */
    public void getContractDetail(String KH, String JZLSH, String YLJGDM, final ResultCallback<ContractDetailResMode> callBack) {
        // Unlike getCheckDetail, the offline path shows no toast and passes the network-error text
        // itself to onFailure.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callBack.onFailure(context.getString(R.string.toast_network_error));
        } else {
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The query order is kh, yljgdm, jzlsh, token, which differs from the argument
                // order (KH, JZLSH, YLJGDM). Callers must pass the visit serial number second and
                // the institution code third.
                String url = "https://api.service.example/ihealth/v1/contractdetails/efficacyevalDetail" + "?kh=" + KH + "&yljgdm=" + YLJGDM + "&jzlsh=" + JZLSH + "&token=" + prefsUtils.getToken();
                final RequestParams mRequestParams = new RequestParams(url);
                mRequestParams.addHeader("Content-Type", "application/json");
                x.http().get(mRequestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result.length() > 0) {
                            // The raw response is written to the xUtils debug log before parsing.
                            LogUtil.d("88888888888888888  " + result);
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // The full response is mapped to ContractDetailResMode. A
                                    // mapping failure here reports the no-data message, whereas
                                    // getCheckDetail reports the unknown-error message.
                                    ContractDetailResMode model = JSON.parseObject(result, ContractDetailResMode.class);
                                    callBack.onSuccess(model);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_nodata));
                                }

                            } else {
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            // An empty body is likewise reported as no data.
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * 疗效评估列表查询
     * GET /contractdetails/efficacyevalQuery
     */
    public void getEfficacyEvalList(String KH, final ResultCallback<List<EfficacyevalQueryResModel>> callBack) {
        // The offline path passes the network-error text to onFailure without a toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callBack.onFailure(context.getString(R.string.toast_network_error));
        } else {
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // kssj and jssj are sent with empty values, so the query carries no start or end
                // bound; only kh and the token vary between calls.
                String url = "https://api.service.example/ihealth/v1/contractdetails/efficacyevalQuery" + "?kh=" + KH + "&kssj=" + "&jssj=" + "&token=" + prefsUtils.getToken();
                final RequestParams mRequestParams = new RequestParams(url);
                mRequestParams.addHeader("Content-Type", "application/json");
                x.http().get(mRequestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result.length() > 0) {
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // The list sits under "lxpglb". It is first parsed as an
                                    // untyped array only to test whether it exists and has
                                    // elements.
                                    JSONArray arr = JSON.parseArray(json.getString("lxpglb"));

                                    // A missing key (parseArray of null returns null) and an empty
                                    // array "[]" are both reported as no data. As a result,
                                    // onSuccess from this method only ever receives a list with at
                                    // least one element.
                                    if (arr == null || arr.size() == 0) {
                                        callBack.onFailure(context.getString(R.string.http_nodata));
                                        // The return keeps the handler from going on to the typed
                                        // parse and also calling onSuccess.
                                        return;
                                    }

                                    // A second pass maps the same JSON text onto the typed model
                                    // list. Its length matches the array checked above.
                                    List<EfficacyevalQueryResModel> LL = JSON.parseArray(json.getString("lxpglb"), EfficacyevalQueryResModel.class);
                                    callBack.onSuccess(LL);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }

                            } else {
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * 接口POST
     * 请求病例摘要
     *
     * @param callBack
     */
    public void requestCaseSummary(CaseSummaryReqModel model, final ResultCallback<CaseSummaryResModel> callBack) {
        // The offline path passes the network-error text to onFailure without a toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callBack.onFailure(context.getString(R.string.toast_network_error));
        } else {
            // The request model is serialized with fastjson's default settings before the token is
            // checked, so the body is built even when the call then stops for lack of a token.
            String requestbody = JSON.toJSONString(model);
            String url = "https://api.service.example/ihealth/v1/slowDiseaseManagements/caseRequest";
            final RequestParams requestParams = new RequestParams(url);
            requestParams.addHeader("Content-Type", "application/json");
            // This token check runs after the RequestParams are created, but the empty case still
            // returns before anything is sent.
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // POST endpoints carry the token in a "Token" header instead of the query string
                // used by the GET methods.
                requestParams.addHeader("Token", prefsUtils.getToken());
                try {
                    // UTF-8 is a charset every Java runtime must support, so the
                    // UnsupportedEncodingException branch is not expected to run. If it did, the
                    // request would still be posted below.
                    requestParams.setRequestBody(new StringBody(requestbody, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The POST is sent asynchronously. The response handling mirrors the GET methods:
                // an empty body, a statusCode check, then mapping of the whole object.
                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result.length() > 0) {
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // The full response object is mapped onto CaseSummaryResModel.
                                    CaseSummaryResModel resModel = JSON.parseObject(result, CaseSummaryResModel.class);
                                    callBack.onSuccess(resModel);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }

                            } else {
                                // Unlike the other handlers in this class, a non-"1" status goes
                                // straight to onFailure without passing errMsg to
                                // CodeTextUtils.handleTokenError.
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        // This is the only method here that reports cancellation, passing the
                        // exception's toString text as the failure message. The other methods stay
                        // silent on cancellation.
                        callBack.onFailure(cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * 接口POST
     * 获取指标图表
     *
     * @param callBack
     */
    public void getNormChart(NormchartReqModel normchartReqModel, final ResultCallback<List<ChartListModel>> callBack) {
        // The offline path shows a toast and gives the callback an empty string, as getCheckDetail
        // does.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
            callBack.onFailure("");
        } else {
            String requestbody = JSON.toJSONString(normchartReqModel);
            // The serialized request body is written to AppLog before the request is built.
            AppLog.log("5555555555555555  " + requestbody);
            String url = "https://api.service.example/ihealth/v1/slowDiseaseManagements/normchart";
            final RequestParams requestParams = new RequestParams(url);
            requestParams.addHeader("Content-Type", "application/json");
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                requestParams.addHeader("Token", prefsUtils.getToken());
                try {
                    requestParams.setRequestBody(new StringBody(requestbody, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Declared outside the branches and assigned only on the path where
                        // "chartList" parses to a non-null array.
                        List<ChartListModel> resModel;
                        if (result.length() > 0) {
                            AppLog.log("2222222222  " + result);
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // "chartList" is tested only for null. An empty array passes
                                    // and reaches onSuccess as an empty list, unlike
                                    // getEfficacyEvalList, which rejects empty lists.
                                    JSONArray array = JSON.parseArray(json.getString("chartList"));
                                    if(array == null){
                                        callBack.onFailure(context.getString(R.string.http_nodata));
                                        // The AppLog markers record which branch ran: 1 for a
                                        // missing list, 2 for a delivered list and 3 for an empty
                                        // body.
                                        AppLog.log("执行到了1");
                                    }else {
                                        resModel = JSON.parseArray(json.getString("chartList"), ChartListModel.class);
                                        AppLog.log("执行到了2");
                                        // Only this method's response handling guards callBack
                                        // against null. The other methods in the class call it
                                        // directly.
                                        if (callBack != null) {
                                            callBack.onSuccess(resModel);
                                        }
                                    }
                                } catch (Exception e) {
                                    if (callBack != null) {
                                        callBack.onFailure(context.getString(R.string.http_unknow_error));
                                    }
                                }
                            } else {
                                // A failure status is routed through
                                // CodeTextUtils.handleTokenError first, then reported if a
                                // callback is present.
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                if (callBack != null) {
                                    callBack.onFailure(json.getString("errMsg"));
                                }
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailure(context.getString(R.string.http_nodata));
                                AppLog.log("执行到了3");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A transport error maps to the connection-error text, again only when a
                        // callback is present.
                        if (callBack != null) {
                            callBack.onFailure(context.getString(R.string.http_server_connection_error));
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    //接口名称
    //在线双向转诊-修改转诊状态
    public void updateTransferTreat(UpdateTransferTreatReqModel model, final ResultCallback<String> callBack) {
        // The offline path shows a toast and gives the callback an empty string.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
            callBack.onFailure("");
        } else {
            // The status-change model becomes the JSON body; its fields are whatever fastjson
            // serializes from UpdateTransferTreatReqModel.
            String requestbody = JSON.toJSONString(model);
            String url = "https://api.service.example/ihealth/v1/twoWayReferralRest/updatetransfertreat";
            final RequestParams requestParams = new RequestParams(url);
            requestParams.addHeader("Content-Type", "application/json");
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The token goes in the header, as in the other POST methods.
                requestParams.addHeader("Token", prefsUtils.getToken());
                try {
                    requestParams.setRequestBody(new StringBody(requestbody, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result.length() > 0) {
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // Success carries no parsed data; the literal "1" is
                                    // delivered, so callers only learn that the status update was
                                    // accepted. The try covers just the onSuccess call, so an
                                    // exception thrown by the caller's handler becomes an
                                    // unknown-error failure.
                                    String print = "1";
                                    callBack.onSuccess(print);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }

                            } else {
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * 接口名称
     * 病例管理-病例阅读-门诊/出院病例
     *
     * @param callBack
     */
    public void getVisitDetail(VisitHistoryDetailReqModel model, final ResultCallback<VisitHistoryDetailResModel> callBack) {
        // The offline path passes the network-error text to onFailure without a toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callBack.onFailure(context.getString(R.string.toast_network_error));
        } else {
            String requestbody = JSON.toJSONString(model);
            // This endpoint takes the visit identifiers in a JSON body. getVisitCostDetail sends
            // the same model type flattened into query parameters instead.
            String url = "https://api.service.example/ihealth/v1/casesRead/visitDetail";
            final RequestParams requestParams = new RequestParams(url);
            requestParams.addHeader("Content-Type", "application/json");
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                requestParams.addHeader("Token", prefsUtils.getToken());
                try {
                    requestParams.setRequestBody(new StringBody(requestbody, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result.length() > 0) {
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // The full response is mapped onto VisitHistoryDetailResModel.
                                    // Mapping errors and exceptions from the caller's onSuccess
                                    // both end in the unknown-error failure.
                                    VisitHistoryDetailResModel resModel = JSON.parseObject(result, VisitHistoryDetailResModel.class);
                                    callBack.onSuccess(resModel);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }

                            } else {
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * 接口名称
     * 病例阅读-患者就诊历史
     *
     * @param callBack
     */
    public void getVisitHistory(VisitHistoryReqModel model, final ResultCallback<List<VisitHistoryResListModel>> callBack) {
        // The offline path passes the network-error text to onFailure without a toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callBack.onFailure(context.getString(R.string.toast_network_error));
        } else {
            String requestbody = JSON.toJSONString(model);
            // Paging is fixed in the URL at page 1 with pageSize 9999, so the history is requested
            // as a single page. The filter criteria travel in the JSON body built from
            // VisitHistoryReqModel.
            String url = "https://api.service.example/ihealth/v1/casesRead/visitHistoryNotNull?&page=1&pageSize=9999";
            final RequestParams requestParams = new RequestParams(url);
            requestParams.addHeader("Content-Type", "application/json");
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                requestParams.addHeader("Token", prefsUtils.getToken());
                try {
                    requestParams.setRequestBody(new StringBody(requestbody, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result.length() > 0) {
                            // The raw response is logged through AppLog before parsing.
                            AppLog.log("999999999999  " + result);
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // "hisList" is checked only for null. A missing key gives no
                                    // data, while an empty array reaches onSuccess as an empty
                                    // list.
                                    JSONArray arr = JSON.parseArray(json.getString("hisList"));
                                    if (arr == null) {
                                        callBack.onFailure(context.getString(R.string.http_nodata));
                                        return;
                                    }

                                    // The same JSON text is parsed again, this time into typed
                                    // VisitHistoryResListModel items.
                                    List<VisitHistoryResListModel> list = JSON.parseArray(json.getString("hisList"), VisitHistoryResListModel.class);
                                    callBack.onSuccess(list);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }

                            } else {
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * 接口名称
     * 检验基本信息查询
     *
     * @param callBack
     */
    public void getAssayDetail(String KH, String YLJGDM, String JZLSH, String JYBGDH, final ResultCallback<AssayDetailEntity> callBack) {
        // The offline path shows a toast and gives the callback an empty string, matching
        // getCheckDetail.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
            callBack.onFailure("");
        } else {
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The query has the same shape as getCheckDetail's, except that the fourth
                // parameter is jybgdh, taken from JYBGDH, and the path is assay/assaydetail.
                String url = "https://api.service.example/ihealth/v1/assay/assaydetail" + "?kh=" + KH + "&yljgdm=" + YLJGDM + "&jzlsh=" + JZLSH + "&jybgdh=" + JYBGDH + "&token=" + prefsUtils.getToken();
                final RequestParams mRequestParams = new RequestParams(url);
                mRequestParams.addHeader("Content-Type", "application/json");
                x.http().get(mRequestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result.length() > 0) {
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // The full response is mapped onto AssayDetailEntity.
                                    AssayDetailEntity entity = JSON.parseObject(result, AssayDetailEntity.class);
                                    callBack.onSuccess(entity);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }

                            } else {
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * 接口名称
     * 检验列表查询
     *
     * @param callBack
     */
    public void getAssayList(String KH, final ResultCallback<List<VisitHistoryInspectResListModel>> callBack) {
        // The offline path passes the network-error text to onFailure without a toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callBack.onFailure(context.getString(R.string.toast_network_error));
        } else {
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Only page 1 with pageSize 100 is requested, so any entries beyond the first page
                // are not fetched by this method.
                String url = "https://api.service.example/ihealth/v1/assay/assaylist" + "?kh=" + KH + "&page=1&pageSize=100" + "&token=" + prefsUtils.getToken();
                final RequestParams mRequestParams = new RequestParams(url);
                mRequestParams.addHeader("Content-Type", "application/json");
                x.http().get(mRequestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result.length() > 0) {
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // The list sits under "jylb". Only its absence counts as no
                                    // data, so an empty array reaches onSuccess as an empty list.
                                    JSONArray arr = JSON.parseArray(json.getString("jylb"));
                                    if (arr == null) {
                                        callBack.onFailure(context.getString(R.string.http_nodata));
                                        return;
                                    }
                                    // The same text is parsed again into typed
                                    // VisitHistoryInspectResListModel items.
                                    List<VisitHistoryInspectResListModel> list = JSON.parseArray(json.getString("jylb"), VisitHistoryInspectResListModel.class);
                                    callBack.onSuccess(list);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }

                            } else {
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }
        }
    }

    //费用基本信息查询
    public void getVisitCostDetail(VisitHistoryDetailReqModel model, final ResultCallback<VisitCostDetailResModel> callBack) {
        // The offline path passes the network-error text to onFailure without a toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callBack.onFailure(context.getString(R.string.toast_network_error));
        } else {
            if (prefsUtils.getToken().equals("")) {
                Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The query values come from the model's getters: card_no becomes kh, hos_code
                // becomes yljgdm and ser_code becomes jzlsh. The log line below cuts the URL at
                // "&token=", so that marker must stay in this string; without it indexOf returns
                // -1 and substring throws.
                String url = "https://api.service.example/ihealth/v1/visiting/cost/detail" + "?kh=" + model.getCard_no() + "&yljgdm=" + model.getHos_code() + "&jzlsh=" + model.getSer_code() + "&token=" + prefsUtils.getToken();
                // the token is left out of the log
                Log.e("position","url---" + url.substring(0, url.indexOf("&token=")));
                final RequestParams mRequestParams = new RequestParams(url);
                mRequestParams.addHeader("Content-Type", "application/json");
                x.http().get(mRequestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Only the length of the body is logged, not its content.
                        Log.e("position","服务器请求结果" + result.length());
                        if (result.length() > 0) {
                            JSONObject json = JSON.parseObject(result);
                            String statusCode = json.getString("statusCode");
                            if (statusCode.equals("1")) {
                                try {
                                    // The full response is mapped onto VisitCostDetailResModel.
                                    VisitCostDetailResModel resModel = JSON.parseObject(result, VisitCostDetailResModel.class);
                                    callBack.onSuccess(resModel);
                                } catch (Exception e) {
                                    callBack.onFailure(context.getString(R.string.http_unknow_error));
                                }

                            } else {
                                String errMsg = json.getString("errMsg");
                                CodeTextUtils.handleTokenError(context,errMsg);
                                callBack.onFailure(json.getString("errMsg"));
                            }
                        } else {
                            callBack.onFailure(context.getString(R.string.http_nodata));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBack.onFailure(context.getString(R.string.http_server_connection_error));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        LoadingDialogUtils.dismissLoading();
                    }
                });
            }

        }
    }

    //检查列表查询
    public void getCheckList(String kh, final ResultCallback<List<VisitHistoryExaminResListModel>> callBack) {
        // Written with early returns instead of nested else blocks. The offline path still shows a
        // toast and passes an empty string.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
            callBack.onFailure("");
            // The return stops the method from going on to check the token and send the request
            // after the failure has been reported.
            return;
        }
        // An empty token returns without invoking the callback, as in the other methods.
        if (prefsUtils.getToken().equals("")) {
            Toast.makeText(context, "token 为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Like getVisitCostDetail, this URL must keep "&token=", because the log line below takes
        // the substring up to it. Paging is fixed at page 1 with 100 items.
        String url = "https://api.service.example/ihealth/v1/check/checklist" + "?kh=" + kh + "&page=1&pageSize=100" + "&token=" + prefsUtils.getToken();
        // the token is left out of the log
        Log.e("position","url====" + url.substring(0, url.indexOf("&token=")));
        final RequestParams mRequestParams = new RequestParams(url);
        mRequestParams.addHeader("Content-Type", "application/json");
        x.http().get(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only the response length is logged.
                Log.e("position","请求结果" + result.length());
                if (result.length() > 0) {
                    JSONObject json = JSON.parseObject(result);
                    String statusCode = json.getString("statusCode");
                    if (statusCode.equals("1")) {
                        try {
                            // The list sits under "jclb". A missing key is reported as no data,
                            // while an empty array is delivered to onSuccess as an empty list.
                            JSONArray arr = JSON.parseArray(json.getString("jclb"));
                            if (arr == null) {
                                callBack.onFailure(context.getString(R.string.http_nodata));
                                return;
                            }
                            // The same text is parsed again into typed
                            // VisitHistoryExaminResListModel items.
                            List<VisitHistoryExaminResListModel> list = JSON.parseArray(json.getString("jclb"), VisitHistoryExaminResListModel.class);
                            callBack.onSuccess(list);
                        } catch (Exception e) {
                            callBack.onFailure(context.getString(R.string.http_unknow_error));
                        }

                    } else {
                        String errMsg = json.getString("errMsg");
                        CodeTextUtils.handleTokenError(context,errMsg);
                        callBack.onFailure(json.getString("errMsg"));
                    }
                } else {
                    callBack.onFailure(context.getString(R.string.http_nodata));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any transport error becomes the connection-error message.
                callBack.onFailure(context.getString(R.string.http_server_connection_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // The loading dialog is dismissed after the response, error or cancellation has
                // been handled.
                LoadingDialogUtils.dismissLoading();
            }
        });
    }
}
