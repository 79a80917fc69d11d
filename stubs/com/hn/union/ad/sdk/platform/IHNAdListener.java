// Plain stand-in of the HN union ad SDK, an ad service that can't be had here.
package com.hn.union.ad.sdk.platform;

public interface IHNAdListener {
  void onAdShow();

  void onAdFailed(HNAdError error);

  void onAdReady();

  void onAdClick();

  void onAdDismissed();

  void onAdReward();
}
