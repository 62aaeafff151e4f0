/*
 * Ad listener shared by the banner and interstitial that logs each ad event under a caller-chosen
 * tag and records whether the most recent load succeeded. GoogleAdsHelper attaches one instance to
 * each ad and reads isLoaded to decide whether the banner must be reloaded before it is shown.
 */
package com.norvolio.games.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * GoogleAdsCommonListener is to cover the common about the AdListener.
 */

public class GoogleAdsCommonListener extends AdListener {
    private static final String TAG = "Google Ads";
    private String mCallerTag = TAG;
    /**
     * Becomes true on a load and false on a failure; opening or closing an ad leaves it as it was.
     */
    private boolean mIsLoaded = false;

    public GoogleAdsCommonListener() {
    }

    public GoogleAdsCommonListener(String callerTag) {
        mCallerTag = callerTag;
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d(mCallerTag, "onAdLoaded");
        mIsLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // A code outside the four known ones logs "onAdFailedToLoad ()" with an empty reason.
        String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
        Log.d(mCallerTag, "onAdFailedToLoad : " + message);
        mIsLoaded = false;
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.d(mCallerTag, "onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.d(mCallerTag, "onAdOpened");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.d(mCallerTag, "onAdClosed");
    }

    /**
     * Maps the four AdRequest error constants to short text; any other code yields the empty
     * string.
     */
    public static String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }
}
