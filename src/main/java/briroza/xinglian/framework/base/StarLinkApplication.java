/*
 * Process-wide setup that runs once when the application starts. It publishes itself in the static
 * instance, installs a shared OkHttp client into OkHttpUtils, restores a saved login into the
 * static loginInfo, and initializes the vibrator, map, push, crash reporting and rich text
 * libraries. The client can redirect every request to a server named by a system property and
 * forces a thirty-day cache header on network responses.
 */
package briroza.xinglian.framework.base;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.utils.PreferenceUtils;
import briroza.xinglian.utils.StringUtils;

public class StarLinkApplication extends Application {
    public static StarLinkApplication instance;
    // app的名称
    public static String APP_NAME = "STARLINK";
    /**
     * Starts as an empty LoginInfoVO and is replaced in onCreate when a saved login exists.
     */
    public static LoginInfoVO loginInfo = new LoginInfoVO();

    public static String SEND_TYPE = "send";
    public static String RECEIVE_TYPE = "receive";

    public Vibrator vibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // OkHttpUtils初始化
        CookieJarImpl myCookieStore = new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));
        // Application interceptors run in the order added, so logging sees the request after the
        // server rewrite; the cache interceptor sits on the network layer and edits responses as
        // they arrive. Timeouts are 10 s, and cookies persist across launches.
        OkHttpClient okHttpSetting = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .addNetworkInterceptor(new CacheControlInterceptor())
                .addInterceptor(new LoggerInterceptor("TAG"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .cookieJar(myCookieStore)
                .retryOnConnectionFailure(true)
                .build();
        OkHttpUtils.initClient(okHttpSetting);

        // The login is stored under login_user as Gson JSON; when nothing is stored, the default
        // empty object stays.
        String strUserinfo_tmp = PreferenceUtils.getString2("login_user", "", this);
        if (!StringUtils.isEmpty(strUserinfo_tmp)) {
            loginInfo = new Gson().fromJson(strUserinfo_tmp, LoginInfoVO.class);
        }

        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        SDKInitializer.initialize(getApplicationContext());

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        RichText.initCacheDir(this);
    }

    public class CacheControlInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            //去掉服务器的缓存头，统一缓存30天
            return originalResponse.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control").header("Cache-Control", "max-age=" + 60 * 60 * 24 * 30).build();
        }
    }

    /**
     * The system property "starlink.server" (e.g. http://127.0.0.1:8080) sends every request to that
     * scheme, host and port, keeping its path and query; unset, requests go where the code says.
     */
    public static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // HttpUrl.parse returns null for anything that is not a valid http or https URL, and
            // the request then passes through unchanged.
            HttpUrl server = HttpUrl.parse(System.getProperty("starlink.server", ""));
            if (server == null) {
                return chain.proceed(request);
            }
            // Only scheme, host and port are replaced, and server.port() gives 80 or 443 when the
            // property names none. For example, a request over https on port 443, with the
            // property naming http on port 8080, goes out over http on port 8080 with the same
            // path.
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
