package com.aldera.wwyyz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.BaseFragmentActivity;

/**
 * The app's web screen: the page of the extra URL under the title of the extra TITLE; its links
 * open inside it.
 */
public class RechargeActivity extends BaseFragmentActivity {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("TITLE"));
        // JavaScript is on for the loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, link taps would leave the app for an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // The URL extra loads after initView has set up the client.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
