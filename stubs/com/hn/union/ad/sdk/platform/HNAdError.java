// Plain stand-in of the HN union ad SDK, an ad service that can't be had here.
package com.hn.union.ad.sdk.platform;

public class HNAdError {
  private final String reason;

  public HNAdError(String reason) {
    this.reason = reason;
  }

  @Override
  public String toString() {
    return "HNAdError: " + reason;
  }
}
