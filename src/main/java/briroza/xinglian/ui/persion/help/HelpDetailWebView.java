/*
 * Shows one help page in a WebView from a URL carried by the launching intent, such as the one
 * HelpWebView's JavaScript bridge passes. The settings enable JavaScript and DOM storage, block
 * file access and bypass the cache. A loading indicator runs from loadUrl until the page finishes.
 * Back steps through the WebView history before closing the screen.
 */
package briroza.xinglian.ui.persion.help;

import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;

public class HelpDetailWebView extends BasicActivity {

    private String url=null;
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
        // The intent must carry extras with a url string; with no extras at all, getExtras()
        // returns null and this line throws.
        url = getIntent().getExtras().getString("url");
        webView = (WebView)findViewById(R.id.agreement_webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptEnabled(true);//启动js功能支持
        webSettings.setAllowFileAccess(false);//禁止访问文件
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
        if(webView != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    showLoading(false);
                }
            });
            // Only http and https addresses are loaded; any other or missing value leaves the page
            // blank and never shows the loading indicator.
            if (isWebUrl(url)) {
                webView.loadUrl(url);
                showLoading(true);
            }
            webView.setWebChromeClient(new WebChromeClient() {
            });
        }

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        // The scheme comparison ignores case, so HTTPS is accepted; a string without a scheme
        // gives null and is rejected.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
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
}
