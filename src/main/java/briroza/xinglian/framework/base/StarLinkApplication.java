package briroza.xinglian.framework.base;

import a.ab;
import a.t;
import a.w;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.c.a.b_2;
import com.zzhoujay.richtext.c_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.utils.PreferenceUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * instance and the static fields are set in onCreate, before any activity starts.
 */
public class StarLinkApplication extends Application {
    public static StarLinkApplication instance;
    // app的名称
    public static String APP_NAME = "STARLINK";
    public static LoginInfoVO loginInfo = new LoginInfoVO();

    public static String SEND_TYPE = "send";
    public static String RECEIVE_TYPE = "receive";

    public Vibrator vibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // OkHttpUtils初始化
        com.zhy.http.okhttp.c.a_2 myCookieStore = new com.zhy.http.okhttp.c.a_2(new b_2(getApplicationContext()));
        w okHttpSetting = new w.a_2()
                .b(new CacheControlInterceptor())
                .a(new com.zhy.http.okhttp.d.a_2("TAG"))
                .a(10000L, TimeUnit.MILLISECONDS)
                .b(10000L, TimeUnit.MILLISECONDS)
                .a(myCookieStore)
                .a(true)
                .a();
        com.zhy.http.okhttp.a_2.a(okHttpSetting);

        // An empty or missing "login_user" entry keeps the default empty LoginInfoVO. Otherwise
        // the stored JSON replaces it.
        String strUserinfo_tmp = PreferenceUtils.getString("login_user", "", this);
        if (!StringUtils.isEmpty(strUserinfo_tmp)) {
            loginInfo = new Gson().fromJson(strUserinfo_tmp, LoginInfoVO.class);
        }

        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        SDKInitializer.initialize(getApplicationContext());

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        c_2.a(this);
    }

    public class CacheControlInterceptor implements t {
        @Override
        public ab a(t.a_2 chain) throws IOException {
            ab originalResponse = chain.a(chain.a());
            //去掉服务器的缓存头，统一缓存30天
            return originalResponse.i().b("Pragma").b("Cache-Control").a("Cache-Control", "max-age=" + 60 * 60 * 24 * 30).a();
        }
    }
}
