/*
 * Wraps one feed-type HNAd for MainActivity: it is preloaded at construction, and callers then
 * show or hide it. mFeedIsShow records whether the caller wants the ad visible, and onAdReady
 * applies that value. So a load that finishes while the ad is hidden stays hidden, and an ad asked
 * for early appears once it is ready. Hiding or dismissing the ad starts a new load of the same ad
 * ID, and the Activity lifecycle methods are passed on to the HNAd.
 */
package com.ixtavio.mobaddemo.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class FeedAdActivity implements IHNAdListener
{
    private static final String TAG = "FeedAdActivity";

    private MainActivity _mainActivity;

    private HNAd rewardVideoAd = null;

    /**
     * The caller's requested visibility, which onAdReady reads, so it must be set before a load
     * can complete.
     */
    private boolean mFeedIsShow = false;

    private String adId = "10000010179";

    /**
     * Loads at once so that a later showFeedAd can usually just make the ad visible; the passed ID
     * replaces the field default.
     */
    public FeedAdActivity(String adId, MainActivity main) {
    _mainActivity = main;
    this.adId = adId;

    rewardVideoAd = new HNAd(main, this, HNAdType.FEED);
      rewardVideoAd.loadAd(this.adId);
  }

    /**
     * 直接根据广告位ID，拉取广告并展现
     **/
    public void showFeedAd() {
    if (rewardVideoAd == null) {
        rewardVideoAd = new HNAd(_mainActivity, this, HNAdType.FEED);
    }
      // Set before the ready check so that if showAd leads to a later onAdReady, that callback
      // also makes the ad visible.
      mFeedIsShow = true;
        // 如果广告已就绪，主动展现
        if (rewardVideoAd.isReady()) {
            rewardVideoAd.setVisibility(mFeedIsShow);
        } else {
            rewardVideoAd.showAd(adId);
        }
  }

    /**
     * 隐藏原生广告并重新加载
     **/
    public void destroyFeedAd() {
        // Cleared first so the reload below keeps the ad hidden when it becomes ready.
        mFeedIsShow = false;
        rewardVideoAd.setVisibility(false);
        rewardVideoAd.loadAd(adId);
    }

    @Override
    public void onAdShow() {
    Log.i(TAG, "FeedAd onAdShow");
  }

    @Override
    public void onAdFailed(HNAdError error) {
    Log.i(TAG, "FeedAd onAdFailed: " + error.toString());
  }

    @Override
    public void onAdReady() {
        Log.i(TAG, "FeedAd onAdReady");
        // Example: destroyFeedAd sets the flag false and reloads, so when that load finishes this
        // passes false and the ad stays hidden until showFeedAd.
        rewardVideoAd.setVisibility(mFeedIsShow);
  }

    @Override
    public void onAdClick() {
    Log.i(TAG, "FeedAd onAdClick");
  }

    @Override
    public void onAdDismissed() {
    Log.i(TAG, "FeedAd onAdDismissed");
        rewardVideoAd.loadAd(adId);
  }

    @Override
    public void onAdReward() {
    Log.i(TAG, "FeedAd onAdReward");
  }

  /**
   * Each lifecycle method below only passes the call to the HNAd and does nothing when it is null.
   */
  public void onResume() {
    if (rewardVideoAd != null) {
      rewardVideoAd.onResume();
    }
  }

  public void onPause() {
    if (rewardVideoAd != null) {
      rewardVideoAd.onPause();
    }
  }

  public void onStop() {
    if (rewardVideoAd != null) {
      rewardVideoAd.onStop();
    }
  }

  public void onDestroy() {
    if (rewardVideoAd != null) {
      rewardVideoAd.onDestroy();
    }
  }

  public void onNewIntent(Intent intent) {
    if (rewardVideoAd != null) {
      rewardVideoAd.onNewIntent(intent);
    }
  }

  public void onSaveInstanceState(Bundle outState) {
    if (rewardVideoAd != null) {
      rewardVideoAd.onSaveInstanceState(outState);
    }
  }

  public void onConfigurationChanged(Configuration newConfig) {
    if (rewardVideoAd != null) {
      rewardVideoAd.onConfigurationChanged(newConfig);
    }
  }

  public void onStart() {
    if (rewardVideoAd != null) {
      rewardVideoAd.onStart();
    }
  }

  public void onRestart() {
    if (rewardVideoAd != null) {
      rewardVideoAd.onRestart();
    }
  }
}
