/*
 * Runs once when the process starts. It first stores the application context in two static fields
 * for code that has no Context of its own. It then initialises logging, xUtils networking, JPush
 * and the local greenDAO database, in that order. Both fields are set before any library is
 * initialised, so code reached from those calls can already read them.
 */
package raldenor.linkon.com.raldenor;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

import cn.jpush.android.api.JPushInterface;

import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DbManager;

/**
 * 应用入口：保存全局Context，并初始化应用使用的各个库
 */
public class LKApplication extends Application {

    /**
     * 全局的Application Context（ApiRequest、RetrofitClient、极光推送等无Context的地方使用）
     */
    public static Context context;

    /**
     * 与context相同的Application Context，另一个名字
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it in a static field
        // does not hold any Activity in memory.
        context = getApplicationContext();
        appContext = context;

        // 日志
        AppLog.initLogger();
        // xUtils3（api2/* 的网络请求）
        x.Ext.init(this);
        // 极光推送
        JPushInterface.init(this);
        // 本地数据库（greenDAO：当前用户与其设备）
        DbManager.init(this);
    }
}
