/*
 * Robolectric tests that drive MainActivity through its bridge methods and lifecycle controller
 * and check the results from outside: the page through the WebView shadow's last loaded URL and
 * last evaluated script, ads as dialogs that are still showing, and ad callbacks through log tags.
 * Going offline means setting the shadow ConnectivityManager's active network to null, which the
 * ad stub reads when it loads. The tests call bridge methods on the main thread, so runOnUiThread
 * runs their bodies at once.
 */
package com.ixtavio.mobaddemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own activity, which setup()
   * has already created, started, resumed and made visible.
   */
  private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
  private final MainActivity main = controller.get();

  private WebView page() {
    return (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
  }

  private String lastJs() {
    return shadowOf(page()).getLastEvaluatedJavascript();
  }

  /** The ad that shows, or null. */
  private Dialog ad() {
    // getShownDialogs also keeps dialogs that were dismissed later, so only a dialog that is still
    // showing counts.
    return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).findFirst().orElse(null);
  }

  private void close(Dialog ad) {
    ad.cancel();
    // Dialog.cancel posts its cancel message, so the main looper is idled to run the cancel
    // listener before the test goes on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
  }

  /** Sets the device's active network and returns the one it had. */
  private NetworkInfo network(NetworkInfo network) {
    ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo old = manager.getActiveNetworkInfo();
    shadowOf(manager).setActiveNetworkInfo(network);
    return old;
  }

  @Test
  public void startShowsThePageAndNoAd() throws Exception {
    assertEquals("file:///android_asset/index.html", shadowOf(page()).getLastLoadedUrl());
    // open throws if the asset is missing, which fails the test.
    main.getAssets().open("index.html").close();
    assertEquals("com.dratarex.zgbry", main.getPackageName());
    assertNull(ad());
  }

  @Test
  public void showFeedAdShowsAReadyAdOrPullsOne() {
    main.showFeedAd();
    Dialog ad = ad();
    ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    assertTrue(logs("FeedAdActivity").contains("FeedAd onAdClick"));

    // The network goes off before the close, so the closed ad can't be replaced; once the network
    // is back, a new show call must give a different dialog.
    NetworkInfo online = network(null);
    close(ad);
    assertNull(ad());
    network(online);
    main.showFeedAd();
    assertTrue(ad() != null && ad() != ad);
  }

  @Test
  public void destroyFeedAdHidesItThroughReloadAndUserCloseReshows() {
    main.showFeedAd();
    main.destroyFeedAd();
    assertNull(ad());
    main.showFeedAd();
    Dialog ad = ad();
    close(ad);
    assertTrue(ad() != null && ad() != ad);
  }

  @Test
  public void fullVideoShowsClosesAndEndsWhenOffline() {
    main.showFullVideo();
    assertEquals("onShowAd('')", lastJs());
    close(ad());
    assertEquals("onFullVideoCloseAd('')", lastJs());
    assertNull(ad());

    main.showFullVideo();
    // Closing while offline makes the stub's reload fail, so the next show finds no ad and the
    // page is told endInterstitialAd.
    network(null);
    close(ad());
    assertTrue(logs("FullVideoActivity").contains("fullRewardVideo onAdFailed: HNAdError: no connected network"));
    main.showFullVideo();
    assertNull(ad());
    assertEquals("endInterstitialAd('')", lastJs());
  }

  @Test
  public void lifecycleReachesBothAdsAndDestroyClosesTheAd() {
    main.showFeedAd();
    controller.pause().stop().destroy();
    // containsAll checks the messages but not their order.
    assertTrue(logs("HNAd").containsAll(List.of("FEED onPause", "FULLVIDEO onPause", "FEED onStop",
        "FULLVIDEO onStop", "FEED onDestroy", "FULLVIDEO onDestroy")));
    assertNull(ad());
  }
}
