/*
 * Tests the ads helper under Robolectric with the stubbed Mobile Ads SDK. Each test builds an
 * AppActivity, whose onCreate sets up the banner and the interstitial and requests both ads. The
 * stub answers each request later, on the main looper, so idle() must run before a load's outcome
 * shows. A request with an empty ad unit id fails as an invalid request.
 */
package com.norvolio.games.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norvolio.games.candyheros.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdsHelperTest {
    private AppActivity activity;
    private GoogleAdsHelper ads;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ads = GoogleAdsHelper.getInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GoogleAdsCommonListener bannerListener() {
        return (GoogleAdsCommonListener) ads.getBannerAd().getAdListener();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void startPlacesTheBannerHiddenAtBottomCentreAndLoadsBothAds() {
        AdView banner = ads.getBannerAd();
        RelativeLayout overlay = (RelativeLayout) banner.getParent();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // At xhdpi's density of 2, AdSize.BANNER's 320 by 50 dp gives 640 by 100 px.
        assertEquals(640, params.width);
        assertEquals(100, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
        assertEquals(View.GONE, banner.getVisibility());

        // Before idling neither ad has an answer; after it both requests are filled.
        idle();
        assertTrue(bannerListener().isLoaded());
        assertTrue(ads.getInterstitialAd().isLoaded());
    }

    @Test
    public void bannerShowsAndHidesWithoutReloadingALoadedAd() {
        idle();
        // The static call changes visibility at once on this thread, with no looper run needed.
        GoogleAdsHelper.showBannerAdQuickly();
        assertEquals(View.VISIBLE, ads.getBannerAd().getVisibility());
        idle();
        // Still one Banner entry after idling: showing an ad that is already loaded requests no
        // new one.
        assertEquals(1, ShadowLog.getLogsForTag("Banner").size());

        GoogleAdsHelper.hideBannerAdQuickly();
        assertEquals(View.GONE, ads.getBannerAd().getVisibility());
    }

    @Test
    public void loadedInterstitialShowsOnceThenTheGameFallbackGoesToTheGLThread() {
        idle();
        // A loaded interstitial is shown through the stub, which marks it used, and nothing goes
        // to the GL thread.
        GoogleAdsHelper.showInerstitialAdQuickly();
        assertFalse(ads.getInterstitialAd().isLoaded());
        assertTrue(activity.getGLThreadQueue().isEmpty());

        // With no ad loaded, the helper hands one runnable to the GL thread, which the stub queues
        // without running, and asks for a new ad, filled once the looper runs.
        GoogleAdsHelper.showInerstitialAdQuickly();
        assertEquals(1, activity.getGLThreadQueue().size());
        idle();
        assertTrue(ads.getInterstitialAd().isLoaded());
    }

    @Test
    public void failedLoadIsLoggedAndTheNextShowReloads() {
        idle();
        // Clears the entries from the start-up loads, so the failure below is the first Banner
        // entry.
        ShadowLog.clear();
        // Empty ad unit ids make the stub fail with ERROR_CODE_INVALID_REQUEST, which the listener
        // logs with its reason.
        ads.init(activity, activity.findViewById(android.R.id.content), "", "");
        ads.loadBannerAd();
        idle();
        assertFalse(bannerListener().isLoaded());
        assertEquals("onAdFailedToLoad : onAdFailedToLoad (Invalid request)",
                ShadowLog.getLogsForTag("Banner").get(0).msg);

        // The banner still becomes visible. Its ad is not loaded, so the helper asks again, and
        // that request fails too, giving a second entry.
        ads.showBannerAd();
        assertEquals(View.VISIBLE, ads.getBannerAd().getVisibility());
        idle();
        assertEquals(2, ShadowLog.getLogsForTag("Banner").size());
    }

    @Test
    public void listenerFollowsTheLatestAttemptAndNamesFourErrors() {
        GoogleAdsCommonListener listener = new GoogleAdsCommonListener();
        // isLoaded follows only the latest event, so a failure after a load clears it.
        listener.onAdLoaded();
        assertTrue(listener.isLoaded());
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        assertFalse(listener.isLoaded());

        assertEquals("Internal error", GoogleAdsCommonListener.getErrorReason(AdRequest.ERROR_CODE_INTERNAL_ERROR));
        assertEquals("Invalid request", GoogleAdsCommonListener.getErrorReason(AdRequest.ERROR_CODE_INVALID_REQUEST));
        assertEquals("Network Error", GoogleAdsCommonListener.getErrorReason(AdRequest.ERROR_CODE_NETWORK_ERROR));
        assertEquals("No fill", GoogleAdsCommonListener.getErrorReason(AdRequest.ERROR_CODE_NO_FILL));
        // A code outside the four known ones has an empty reason.
        assertEquals("", GoogleAdsCommonListener.getErrorReason(99));
    }
}
