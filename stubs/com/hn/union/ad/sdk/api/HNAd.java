// Plain stand-in of the HN union ad SDK, an ad service that can't be had here: the ad is a
// Dialog naming its type and id, ready whenever the device has a connected network.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
  private final Activity activity;
  private final IHNAdListener listener;
  private final HNAdType type;
  private Dialog dialog;
  private boolean ready;

  public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
    this.activity = activity;
    this.listener = listener;
    this.type = type;
  }

  public void loadAd(String adId) {
    NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
        .getActiveNetworkInfo();
    ready = network != null && network.isConnected();
    if (!ready) {
      listener.onAdFailed(new HNAdError("no connected network"));
      return;
    }
    TextView text = new TextView(activity);
    text.setText(type + " ad " + adId);
    text.setOnClickListener(v -> listener.onAdClick());
    dialog = new Dialog(activity);
    dialog.setContentView(text);
    dialog.setOnCancelListener(d -> {
      ready = false;
      if (type == HNAdType.FULLVIDEO) {
        listener.onAdReward();
      }
      listener.onAdDismissed();
    });
    if (type == HNAdType.FEED) {
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }
    listener.onAdReady();
  }

  public boolean isReady() {
    return ready;
  }

  public void showAd(String adId) {
    if (!ready) {
      loadAd(adId);
    }
    setVisibility(true);
  }

  public void setVisibility(boolean visible) {
    if (!visible) {
      hide();
    } else if (ready && !dialog.isShowing()) {
      dialog.show();
      listener.onAdShow();
    }
  }

  private void hide() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  private void log(String method) {
    Log.i("HNAd", type + " " + method);
  }

  public void onResume() {
    log("onResume");
  }

  public void onPause() {
    log("onPause");
  }

  public void onStop() {
    log("onStop");
  }

  public void onStart() {
    log("onStart");
  }

  public void onRestart() {
    log("onRestart");
  }

  public void onNewIntent(Intent intent) {
    log("onNewIntent");
  }

  public void onSaveInstanceState(Bundle outState) {
    log("onSaveInstanceState");
  }

  public void onConfigurationChanged(Configuration newConfig) {
    log("onConfigurationChanged");
  }

  public void onDestroy() {
    log("onDestroy");
    hide();
  }
}
