/*
 * Switches a screen between a loading view, an error view and named state views such as content or
 * empty. The Builder collects views by key and takes loading and error out of the map. showLoading
 * swaps views instantly, showError cross-fades loading into error, and showStateView slides and
 * fades a named view in while loading slides up and fades out.
 */
package no.dravanor.loyaltyapp.components.base.state;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Simplified animator for ProgressBar/Views cycles.
 */
public class StateAnimator {

    private final View loadingView;

    private final View errorView;

    /**
     * Holds the state views by key, without loading and error; this is the builder's own map, so
     * further calls on the same builder after build change it.
     */
    private final Map<String, View> views;


    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast; for example, 40 dp at density
     * 2 gives 80.5, which is cast to 80.
     */
    public static int dpToPx(Context context, float dp) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5);
    }

    private static Animator slideIn(View view, int dps) {
        return ObjectAnimator.ofFloat(view, "translationY", dpToPx(view.getContext(), dps), 0f);
    }

    private static Animator slideUp(View view, int dps) {
        // The negative end value moves the view up; 40 dp at density 2 ends at -80 px.
        return ObjectAnimator.ofFloat(view, "translationY", 0f, -dpToPx(view.getContext(), dps));
    }


    private static Animator fadeIn(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 0, 1f);
    }

    private static Animator fadeOut(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0);
    }


    private static void playTogether(Collection<Animator> animators, long durationInMillis, Animator.AnimatorListener listener) {
        final AnimatorSet animation = new AnimatorSet();
        animation.playTogether(animators);
        animation.setDuration(durationInMillis);
        animation.addListener(listener);
        animation.start();
    }


    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Map<String, View> views = new HashMap<String, View>();

        public Builder setLoadingView(View view) {
            return putView("loading", view);
        }

        public Builder setErrorView(View view) {
            return putView("error", view);
        }

        public Builder addView(String state, View view) {
            return putView(state, view);
        }

        private Builder putView(String s, View view) {
            views.put(s, view);
            return this;
        }

        /**
         * With duplicate keys, the last view put wins, so addView with key loading or error
         * replaces those views.
         */
        public StateAnimator build() {
            View loadingView = views.remove("loading");
            View errorView = views.remove("error");
            if (loadingView == null || errorView == null) {
                throw new IllegalArgumentException("Cannot build animator without loadingView or errorView");
            }

            return new StateAnimator(loadingView, errorView, views);
        }
    }

    private StateAnimator(View loadingView, View errorView, Map<String, View> views) {
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.views = views;
    }

    public void showStateView(String state) {
        final View stateView = views.get(state);
        // If the view is already visible, there is no animation and only error and loading are
        // hidden; an unknown key makes stateView null, and getVisibility then throws
        // NullPointerException.
        if (stateView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            return;
        }
        errorView.setVisibility(View.GONE);

        List<Animator> list = new LinkedList<Animator>();

        list.add(slideIn(stateView, 40));
        list.add(fadeIn(stateView));
        list.add(slideUp(loadingView, 40));
        list.add(fadeOut(loadingView));

        // Over 500 ms the state view rises into place from 40 dp below and fades in, while the
        // loading view rises 40 dp and fades out.
        playTogether(list, 500L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadingView.setVisibility(View.GONE);
                // Loading alpha and both translations are reset at the end, so a later showLoading
                // shows the loading view at full opacity in its normal place.
                loadingView.setAlpha(1.f);
                stateView.setTranslationY(0.f);
                loadingView.setTranslationY(0.f);

            }

            @Override
            public void onAnimationStart(Animator animators) {
                stateView.setTranslationY(0.f);
                loadingView.setTranslationY(0.f);
                stateView.setVisibility(View.VISIBLE);
            }
        });
    }


    public void showLoading() {
        // Switches instantly with no animation, hiding every state view and the error view.
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        // State views are hidden at once; only error and loading are animated, over 200 ms.
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }

        List<Animator> list = new LinkedList<Animator>();
        list.add(fadeIn(errorView));
        list.add(fadeOut(loadingView));

        playTogether(list, 200L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loadingView.setVisibility(View.GONE);
                loadingView.setAlpha(1.f);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                errorView.setVisibility(View.VISIBLE);
            }
        });

    }
}
