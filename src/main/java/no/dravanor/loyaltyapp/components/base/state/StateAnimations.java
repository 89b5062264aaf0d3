/*
 * Static shortcuts for screens without StatefulScreen: each call builds a fresh StateAnimator from
 * the three views given, with the content view under the key content, and runs one transition on
 * it.
 */
package no.dravanor.loyaltyapp.components.base.state;

import android.view.View;

public class StateAnimations {

    public static void showLoading(View loadingView, View contentView, View errorView) {
        createStateAnimator(loadingView, contentView, errorView).showLoading();
    }

    public static void showError(View loadingView, View contentView, View errorView) {
        createStateAnimator(loadingView, contentView, errorView).showError();
    }

    public static void showContent(View loadingView, View contentView, View errorView) {
        createStateAnimator(loadingView, contentView, errorView).showStateView("content");
    }

    /**
     * build throws IllegalArgumentException when loadingView or errorView is null.
     */
    private static StateAnimator createStateAnimator(View loadingView, View contentView, View errorView) {
        return StateAnimator.builder()
                .setLoadingView(loadingView)
                .addView("content", contentView)
                .setErrorView(errorView)
                .build();
    }
}
