/*
 * Stand-in for Facebook's Android SDK: how the sign-in screen is opened.
 */
package com.facebook.login;

public enum LoginBehavior {
    SSO_WITH_FALLBACK
}
