/*
 * Every showLoading call needs a matching hideLoading on both success and failure, or the view
 * stays disabled.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.view.View;

/**
 * A submit button is switched off while its request runs, so it cannot be pressed twice.
 */
public final class LoadingButtons {

    private LoadingButtons() {
    }

    public static void showLoading(View button) {
        button.setEnabled(false);
    }

    public static void hideLoading(View button) {
        button.setEnabled(true);
    }
}
