/*
 * Shows a web page in an embedded WebView, taking the url and an optional title from intent
 * extras. initViews reads both extras, then initWebView sets up the settings and installs a chrome
 * client for progress and title and a view client for errors and navigation. It loads the url
 * last. A title extra takes priority over the page's own title, and load errors swap the WebView
 * for the no-data block.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;

public class BaseWebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView headTitle;
    @BindView(R.id.web_progress_bar)
    ProgressBar webProgressBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_no_data)
    ImageView noImage;
    @BindView(R.id.tv_no_data)
    TextView noTips;
    @BindView(R.id.ll_no_data)
    LinearLayout noLiner;
    /**
     * Read from the url extra in initViews; if the extra is absent it stays null and nothing
     * loads.
     */
    protected String url;

    /**
     * From the title extra; when it is empty or null, the page title is shown instead.
     */
    private String title;
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and file access are turned on; zoom is off, text zoom is fixed
        // at 100 percent, and font sizes default to 20 with a minimum of 8.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultFontSize(20);
        webSettings.setMinimumFontSize(8);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar may already be null after unbind when a progress callback arrives.
                if (null != webProgressBar) {
                    // Only exactly 100 hides the bar: progress 40 shows it at 40, then 100 hides
                    // it.
                    if (newProgress == 100) {
                        webProgressBar.setVisibility(View.GONE);
                    } else {
                        webProgressBar.setVisibility(View.VISIBLE);
                        webProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                try {
                    // With a title extra, the extra wins unless the page title equals one specific
                    // string, which is replaced by a fixed error caption; a null page title falls
                    // back to view.getTitle(). Without a title extra, view.getTitle() is used. For
                    // example, extra A with page title X shows A.
                    if (!TextUtils.isEmpty(BaseWebViewActivity.this.title)) {
                        if (title == null || TextUtils.isEmpty(BaseWebViewActivity.this.title)) {
                            headTitle.setText(view.getTitle());
                        } else {
                            if ("网页无法打开".equals(title)) {
                                headTitle.setText("连接错误");
                            } else {
                                if (!TextUtils.isEmpty(BaseWebViewActivity.this.title)) {
                                    headTitle.setText(BaseWebViewActivity.this.title);
                                } else {
                                    headTitle.setText(title);
                                }
                            }
                        }
                    } else {
                        headTitle.setText(view.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Logs the error code and description joined with no separator.
                Log.e("erroe", errorCode + description);
                // The fields become null after unbind, while WebView callbacks can still arrive.
                if (null == webView || null == noLiner || null == noTips || null == noImage) {
                    return;
                }
                // Hides the WebView and shows the no-data block with an error image and text.
                webView.setVisibility(View.GONE);
                noLiner.setVisibility(View.VISIBLE);
                noTips.setText(ResourceUtil.getString2(2131886529));
                noImage.setImageResource(2131689559);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                try {
                    // The listed schemes go to the system through ACTION_VIEW. If startActivity
                    // throws, for example because no app handles the scheme, returning false lets
                    // the WebView try the url itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("tel:") || url.startsWith("baiduboxapp://")) {
                        // Hand app schemes over to the system
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Any other url loads in this same WebView, and returning true tells the WebView
                // the navigation was already handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Passes the activity's starting url to the superclass, not the url of the
                // finished page.
                super.onPageFinished(view, BaseWebViewActivity.this.url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load without asking the user.
                handler.cancel();
            }
        });
        // Loading comes last so both clients are installed before the first callback.
        if (this.url != null) {
            // 加载需要显示的网页
            webView.loadUrl(this.url);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558434;
    }

    @Override
    protected void initViews() {
        // Extras are read before initWebView because it loads this.url at its end.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initWebView();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    /**
     * Debounced by the ViewBinding, and does the same as the system back key.
     */
    @OnClick({R.id.back_view})
    public void onViewClicked() {
        onBackPressed();
    }
}
