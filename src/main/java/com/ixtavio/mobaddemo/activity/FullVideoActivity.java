/*
 * Runs a full-screen video HNAd for MainActivity and reports its events to the page through
 * callJsFunction. Construction starts a load without showing anything. showVideo(true) then either
 * shows an ad that is already loaded or loads one and shows it from onAdReady. isShowVideo carries
 * that request to onAdReady; when no request is pending, onAdReady marks the ad as held in
 * isHaveVideo instead. Failure or dismissal clears the request, dismissal also starts the next
 * load, and Activity lifecycle calls are passed on to the HNAd.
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

public class FullVideoActivity implements IHNAdListener
{
    private static final String TAG = "FullVideoActivity";

    private MainActivity _mainActivity;

    private HNAd rewardVideoAd = null;

    /**
     * Set by onAdReady when a load completes with no pending show request; showVideo then calls
     * showAd instead of loadAd.
     */
    private boolean isHaveVideo = false;

    /**
     * Pending show request that onAdReady acts on; failure and dismissal clear it.
     */
    private boolean isShowVideo = false;

    private String adId = "10000010178";

    public FullVideoActivity(MainActivity main) {
        _mainActivity = main;
        // Preloads with no show request, so the first onAdReady only sets isHaveVideo.
        showVideo(false);
    }

    /**
     * 直接根据广告位ID，拉取广告并展现
     **/
    public void showVideo(boolean isShow) {
        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(_mainActivity, this, HNAdType.FULLVIDEO);
        }
        // Stored before the load starts because onAdReady reads it when the load completes.
        isShowVideo = isShow;
        if (isHaveVideo) {
            rewardVideoAd.showAd(adId);
        } else{
            rewardVideoAd.loadAd(adId);
        }
    }

    public void onAdShow() {
        Log.i(TAG, "fullRewardVideo onAdShow");
        _mainActivity.callJsFunction("onShowAd","");
    }

    public void onAdFailed(HNAdError error) {
        Log.i(TAG, "fullRewardVideo onAdFailed: " + error.toString());
        isShowVideo = false;
        // The page is told whether the failure came from a show request or from a background
        // preload.
        _mainActivity.callJsFunction("endInterstitialAd","");
    }

    public void onAdReady() {
        Log.i(TAG, "fullRewardVideo onAdReady");
        // Example: showVideo(true) before any preload finishes calls loadAd, and this callback
        // then sees true and shows the ad; with false it only sets isHaveVideo.
        if (isShowVideo) {
            rewardVideoAd.showAd(adId);
        } else {
            isHaveVideo = true;
        }
    }

    public void onAdClick() {
        Log.i(TAG, "fullRewardVideo onAdClick");
    }

    public void onAdDismissed() {
        Log.i(TAG, "fullRewardVideo onAdDismissed");
        isShowVideo = false;
        // Reloads so that the next showVideo call can find an ad already held.
        if(rewardVideoAd != null)
            rewardVideoAd.loadAd(adId);
        _mainActivity.callJsFunction("onFullVideoCloseAd","");
    }

    public void onAdReward() {
        Log.i(TAG, "fullRewardVideo onAdReward");
    }

    /**
     * Each lifecycle method below only passes the call to the HNAd and does nothing when it is
     * null.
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
