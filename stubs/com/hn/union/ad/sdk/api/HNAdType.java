// Plain stand-in of the HN union ad SDK, an ad service that can't be had here.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
  FEED, FULLVIDEO
}
