/*
 * Stand-in for Facebook's Android SDK: who may see what the app posts.
 */
package com.facebook.login;

public enum DefaultAudience {
    FRIENDS
}
