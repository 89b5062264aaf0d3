/*
 * Stand-in for com.luseen:autolinklibrary (not served by any registry): told which link of an
 * AutoLinkTextView was tapped.
 */
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
