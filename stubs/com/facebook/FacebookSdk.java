/*
 * Stand-in for Facebook's Android SDK (sign-in service, not reachable here): only the members that
 * the project calls. The stand-in keeps no state that needs setting up.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
