/*
 * Opens the help list page in a WebView and exposes a bridge object to its JavaScript, so that
 * tapping an entry opens it in HelpDetailWebView. Before loading, the scheme, host and port of the
 * page address can be replaced by the server named in the starlink.server system property.
 * JavaScript, file access and DOM storage are enabled and the cache is bypassed, with a loading
 * indicator shown until the page finishes. Back navigates the WebView history first.
 */
package briroza.xinglian.ui.persion.help;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import okhttp3.HttpUrl;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;

public class HelpWebView extends BasicActivity {
    /**
     * Default address; only its path survives when a server override is applied.
     */
    private String url = "http://app.example/h5/list.html";

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.help_webview;
    }

    @Override
    protected void initView() {
        initToolbar("帮助反馈详情", true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        webView = (WebView) findViewById(R.id.agreement_webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptEnabled(true);//启动js功能支持
        webSettings.setAllowFileAccess(true);//允许访问文件
        webSettings.setDatabaseEnabled(true);//启动数据库存储API
        webSettings.setDomStorageEnabled(true);//启用或禁用DOM缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持JS弹窗
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);//打开页面时， 自适应屏幕

        // 缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存：

        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    showLoading(false);
                }
            });
            // Page scripts reach JsBridge under the name nativeObject and can call its
            // JavascriptInterface-annotated method.
            webView.addJavascriptInterface(new JsBridge(), "nativeObject");
            // Like the app's requests, the page comes from the server "starlink.server" names (StarLinkApplication.ServerInterceptor).
            HttpUrl server = HttpUrl.parse(System.getProperty("starlink.server", ""));
            // When the property doesn't parse as a URL, the built-in address is loaded unchanged;
            // otherwise the path and query are kept and only the scheme, host and port are
            // swapped.
            if (server != null) {
                url = HttpUrl.parse(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).toString();
            }
            webView.loadUrl(url);
            showLoading(true);
            webView.setWebChromeClient(new WebChromeClient() {
            });
        }

    }

    @Override
    public void onBackPressed() {
        //返回上一页网页操作
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 连接原生web页，在跳转到其他web页
     */
    class JsBridge {

        /**
         * Page script calls this on a WebView background thread, so the screen change is posted to
         * the main thread. The extra argument is unused, and the url is passed under the key
         * HelpDetailWebView reads, which loads it only if it is http or https.
         */
        @JavascriptInterface
        public void loadWebWithUrl(final String url, String extra) {
            //在主线程中调用
            HelpWebView.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    jumpTo(HelpDetailWebView.class, bundle);
                }
            });
        }
    }
}
