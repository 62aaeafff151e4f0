/*
 * Singleton that creates, loads, shows and hides a banner ad and an interstitial ad over a
 * Cocos2d-x activity. init must run first: it adds a full-size RelativeLayout to the given root,
 * places a bottom-centred banner in it and builds an interstitial, each with its own
 * GoogleAdsCommonListener. The static Quickly methods post show and hide calls to the UI thread
 * through the stored context, which they cast to an Activity. When no interstitial is ready,
 * showInterstitialAd starts a load and calls the native showAEFullScreenAd on the GL thread
 * instead.
 */
package com.norvolio.games.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * @class GoogleAdsHelper
 * @brief This GoogleAdsHelper is a utility class for use google ads.
 * normally ad type is banner and interstitial.
 */
public final class GoogleAdsHelper {
    private static final String TAG = "GoogleAdsHelper";

    private static GoogleAdsHelper sInstance = null;

    /**
     * Stays null until init runs; getContext logs an error in that case, and the Quickly methods
     * then do nothing.
     */
    private Context mContext = null;
    private AdView mBannerAd = null;
    private InterstitialAd mInterstitialAd = null;

    private GoogleAdsHelper() {
    }

    public static GoogleAdsHelper getInstance() {
        if (sInstance == null) {
            sInstance = new GoogleAdsHelper();
        }
        return sInstance;
    }

    /**
     * @param context
     * @param root
     * @param banner_ad_unit_id
     * @param interstitial_ad_unit_id
     * @brief init function is must be called before use google ads.
     */
    public void init(Context context,
                     ViewGroup root,
                     String banner_ad_unit_id,
                     String interstitial_ad_unit_id) {
        // The context is stored first because both create methods below build their ads from
        // mContext.
        mContext = context;

        // The container fills the root, so the banner's alignment rules position it against the
        // whole screen area of the root.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout adsContainer = new RelativeLayout(mContext);
        adsContainer.setLayoutParams(params);
        root.addView(adsContainer);

        mBannerAd = createBannerAd(adsContainer, banner_ad_unit_id);

        mInterstitialAd = createInterstitialAd(adsContainer, interstitial_ad_unit_id);
    }

    private AdView createBannerAd(RelativeLayout adsContainer, String banner_ad_unit_id) {
        AdView banner = new AdView(mContext);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(banner_ad_unit_id);
        banner.setAdListener(new GoogleAdsCommonListener("Banner"));

        // The banner gets the exact pixel size of AdSize.BANNER for this context's screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                AdSize.BANNER.getWidthInPixels(mContext),
                AdSize.BANNER.getHeightInPixels(mContext));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adsContainer.addView(banner, params);

        return banner;
    }

    public void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
        // Loading runs in the background; the banner stays hidden until showBannerAd makes it
        // visible.
        mBannerAd.setVisibility(View.GONE);
    }

    public void showBannerAd() {
        // The cast relies on createBannerAd having attached a GoogleAdsCommonListener.
        GoogleAdsCommonListener listener = (GoogleAdsCommonListener)mBannerAd.getAdListener();
        // A reload starts only when the last load did not succeed, and the banner is made visible
        // either way, even while that load is still pending.
        if (listener != null && !listener.isLoaded()) {
            loadBannerAd();
        }
        mBannerAd.setVisibility(View.VISIBLE);
    }

    public void hideBannerAd() {
        mBannerAd.setVisibility(View.GONE);
    }

    public AdView getBannerAd() {
        return mBannerAd;
    }

    /**
     * The interstitial is not added to the container; the ads library shows it full screen on its
     * own.
     */
    private InterstitialAd createInterstitialAd(RelativeLayout adsContainer,
                                                String interstitial_ad_unit_id) {
        InterstitialAd interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(interstitial_ad_unit_id);
        interstitialAd.setAdListener(new GoogleAdsCommonListener("Interstitial"));

        return interstitialAd;
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    // Falls back to the game's own full screen ad when no interstitial is loaded.
    public void showInterstitialAd() {
        // This asks the InterstitialAd itself whether it is ready, not its listener.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // A new load is started so that a later call can show the interstitial, while the
            // game's own ad fills in this time.
            loadInterstitialAd();
            if (mContext != null) {
                ((Cocos2dxActivity) mContext).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        GoogleAdsHelper.showAEFullScreenAd();
                    }
                });
            }
        }
    }

    // this function is called on game loop thread.
    public static native void showAEFullScreenAd();

    public InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    public Context getContext() {
        // The error is only logged; callers still get null and must check for it.
        if (mContext == null) {
            Log.e(TAG, "You should call init() method");
        }
        return mContext;
    }

    // Posts the work to the ui thread.
    public static void showBannerAdQuickly() {
        // Before init the context is null, so the call is silently dropped.
        Context context = GoogleAdsHelper.getInstance().getContext();
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GoogleAdsHelper.getInstance().showBannerAd();
                }
            });
        }
    }

    // Posts the work to the ui thread.
    public static void hideBannerAdQuickly() {
        Context context = GoogleAdsHelper.getInstance().getContext();
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GoogleAdsHelper.getInstance().hideBannerAd();
                }
            });
        }
    }

    // Posts the work to the ui thread.
    public static void showInerstitialAdQuickly() {
        // Same posting pattern as the banner methods, so showInterstitialAd and its fallback start
        // from the UI thread.
        Context context = GoogleAdsHelper.getInstance().getContext();
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GoogleAdsHelper.getInstance().showInterstitialAd();
                }
            });
        }
    }
}
