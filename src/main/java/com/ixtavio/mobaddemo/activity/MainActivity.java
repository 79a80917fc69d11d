/*
 * Shows the bundled index.html in a JavaScript-enabled WebView and registers this activity with
 * the page as app, so page script can show or remove a feed ad and show a full video, while
 * callJsFunction calls back into the page. Both ad helpers are made in onCreate, and each
 * overridden lifecycle callback reaches them after the super call, feed helper first.
 */
package com.ixtavio.mobaddemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class MainActivity extends Activity
{
    private WebView webView;

    private FeedAdActivity feedAd;

    private FullVideoActivity fullVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface can be called from the page as app.name(); the
        // lifecycle overrides cannot.
        webView.addJavascriptInterface(this, "app");
        webView.loadUrl("file:///android_asset/index.html");
        setContentView(webView);
        feedAd = new FeedAdActivity("10000010179", this);
        fullVideo = new FullVideoActivity(this);
    }

    /**
     * Runs name('param') in the page.
     **/
    public void callJsFunction(String name, String param) {
        // The param is pasted between single quotes as it is, so it must not contain a quote or
        // backslash; for example, name onShowAd with an empty param runs onShowAd(''). The
        // script's result is discarded.
        webView.evaluateJavascript(name + "('" + param + "')", null);
    }

    @JavascriptInterface
    public void showFeedAd() {
        // WebView calls bridge methods on its own background thread, so work that touches views is
        // posted to the UI thread.
        runOnUiThread(() -> feedAd.showFeedAd());
    }

    @JavascriptInterface
    public void destroyFeedAd() {
        runOnUiThread(() -> feedAd.destroyFeedAd());
    }

    @JavascriptInterface
    public void showFullVideo() {
        runOnUiThread(() -> fullVideo.showVideo(true));
    }

    @Override
    protected void onStart() {
        super.onStart();
        feedAd.onStart();
        fullVideo.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        feedAd.onRestart();
        fullVideo.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        feedAd.onResume();
        fullVideo.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        feedAd.onPause();
        fullVideo.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        feedAd.onStop();
        fullVideo.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        feedAd.onDestroy();
        fullVideo.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        feedAd.onNewIntent(intent);
        fullVideo.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        feedAd.onSaveInstanceState(outState);
        fullVideo.onSaveInstanceState(outState);
    }

    /**
     * Android calls this only for changes the manifest declares as handled; other configuration
     * changes recreate the activity instead.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        feedAd.onConfigurationChanged(newConfig);
        fullVideo.onConfigurationChanged(newConfig);
    }
}
