/*
 * Stand-in for Google's Mobile Ads SDK: a request for an ad. It is answered later, on the main
 * thread, as the real SDK answers: a request with no ad unit id fails, any other is filled with a
 * plain placeholder ad.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** fill runs before the listener hears of the loaded ad. */
    void answer(final String adUnitId, final AdListener listener, final Runnable fill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                } else {
                    fill.run();
                    listener.onAdLoaded();
                }
            }
        });
    }
}
