/*
 * Stand-in for com.luseen:autolinklibrary (not served by any registry): the kinds of links that
 * AutoLinkTextView finds. Only the mode the app uses is here.
 */
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_URL
}
