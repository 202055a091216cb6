/*
 * Refreshes the stored login type and user details each time the screen turns on. onReceive keeps
 * the Context for the asynchronous callbacks, and a screen-off broadcast is only logged.
 * queryLoginType posts the stored user_id, maps the returned qyzt to a login_type value and then
 * calls queryUserInfo. That request posts the stored login_kh and saves age and login_xm from the
 * first account entry.
 */
package raldenor.linkon.com.raldenor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.UserInfoBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.ToastHelper;
import raldenor.linkon.com.raldenor.utils.AppLog;

/**
 * 监听屏幕的状态：什么时候亮屏
 */
public class ScreenStatusReceiver extends BroadcastReceiver {
    /**
     * These are the action strings of the system screen-on and screen-off broadcasts. onReceive
     * compares each incoming action against them.
     */
    String actionScreenOn = "android.intent.action.SCREEN_ON";
    String actionScreenOff = "android.intent.action.SCREEN_OFF";
    /**
     * Overwritten on every broadcast and read later by the callbacks, so a callback uses the
     * Context of the most recent broadcast.
     */
    private Context context;

    /**
     * 判断用户登录的身份类型
     */
    private void queryLoginType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", SPUtils.getString(context, "user_id"));
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", params, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastHelper.showLongToast(errorMsg);
            }

            @Override
            public void onSuccess(UserInfoByUserIdBean result) {
                //根据qyzt保存登录类型
                if (TextUtils.isEmpty(result.getQyzt())) {
                    SPUtils.putInt(context, "login_type", 2);
                } else {
                    switch (result.getQyzt()) {
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9":
                            SPUtils.putInt(context, "login_type", 1);
                            break;
                        case "5":
                            SPUtils.putInt(context, "login_type", 3);
                            break;
                        case "0":
                            SPUtils.putInt(context, "login_type", 2);
                            break;
                    }
                }
                // The user-info request starts only after this one succeeds. After a failure or no
                // network, neither value is refreshed.
                queryUserInfo();
            }
        });
    }

    /**
     * 获取登录人信息 生日-- 年龄
     */
    public void queryUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("username",
                SPUtils.getString(context, "login_kh"));
        ApiRequest.getInstance().postBody("accountinfo/getmyaccountinfo", params,
                UserInfoBean.class, new ResultCallback<UserInfoBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }

                    @Override
                    public void onSuccess(UserInfoBean result) {
                        if (result != null) {
                            // Only the first list entry is used, and it is saved if it has an age
                            // or a non-empty sftg other than "0". For example, an empty age with
                            // sftg "1" still passes, and an empty age is then stored.
                            if (result.getLists() != null && !result.getLists().isEmpty()
                                    && (!TextUtils.isEmpty(result.getLists().get(0).getAge()) || (!TextUtils.isEmpty(result.getLists().get(0).getSftg()) && !"0".equals(result.getLists().get(0).getSftg())))) {
                                SPUtils.putString(context,
                                        "age", result.getLists()
                                                .get(0).getAge());
                                SPUtils.putString(context,
                                        "login_xm", result.getLists()
                                                .get(0).getNickname());
                            }

                        }
                    }
                });
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        context=ctx;
        // The constant's equals is called with the action as argument, so a null action matches
        // neither branch.
        if (actionScreenOn.equals(intent.getAction())) {
            AppLog.log("@Rivo@ ", "屏幕打开了");
            queryLoginType();
        } else if (actionScreenOff.equals(intent.getAction())) {
            AppLog.log("@Rivo@ ", "屏幕关闭了");
        }
    }

}
