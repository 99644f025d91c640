/*
 * Initialises Fresco and reads the app's versionCode at process start. It keeps the logged-in
 * user's session in public static fields, so any code can read them and they last only as long as
 * the process. The static application reference lets classes without a Context, such as Dcontent,
 * reach the app context.
 */
package com.solderia.appforyou.goodfresh.baseutils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.solderia.appforyou.goodfresh.bean.LoginUserBean;

/**
 * 应用入口：初始化图片库，保存登录后的会话信息
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate(), so getApplication() returns null before the Application has been created.
     */
    private static BaseApplication application;

    public static String user_Token;
    public static String Ry_Token;
    public static String user_Phone;
    public static String MEM;
    public static String user_Logo;
    public static int user_ID;
    public static int appCode;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Fresco.initialize(this);
        try {
            appCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the package lookup fails.
            appCode = 0;
        }
    }

    /**
     * 登录成功后保存会话信息，与登录页面相同
     */
    public static void setSession(LoginUserBean user) {
        user_Token = user.getAu_token();
        Ry_Token = user.getRy_token();
        user_Phone = user.getScreenname();
        user_ID = user.getUserId();
        MEM = user.getUtype();
        user_Logo = user.getLogo();
    }

    public static Context getApplication() {
        return application;
    }

    /**
     * 当前进程名，用于只在主进程里连接聊天服务
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes for this pid and returns null if none matches.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
