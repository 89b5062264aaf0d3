/*
 * The calls a coupon details page receives from its presenter. Methods that take an ActivationStep
 * let the page animate with that step's duration and interpolator, while the ActivationWindow
 * passed with the progress footer supplies the countdown values.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.net.Uri;

import no.dravanor.loyaltyapp.components.base.MvpView;

/**
 * One coupon's details page, driven by CouponDetailsPresenter.
 */
interface CouponDetailsView extends MvpView {
    /**
     * The height the image takes relative to its width.
     */
    void setImageHeightRatio(double ratio);

    void openWebActivation(Uri uri);

    void setTitle(String title);

    void showImage(String imageUri, String placeholderUri, boolean couponRedeemed);

    void showError(Throwable error);

    void showFooter(ActivationStep step);

    /**
     * The window gives the countdown's progress and remaining time whenever the page reads them.
     */
    void showProgressFooter(ActivationStep step, ActivationWindow source);

    void setUsageText(CouponUsageText text);

    /**
     * In the category details screen, this call opens the activation confirmation, and the flag
     * picks its message.
     */
    void setLoading(boolean isLoading);

    void closeScreen();

    void openUri(Uri uri);

    void setSubtitle(String subtitle);

    void hideFooter(ActivationStep step);

    void setDescription(String description);

    void enableActivation(ActivationStep step);

    void disableActivation(ActivationStep step);

    void showActivatingToast();

    void showUsedRibbon();

    void hideUsedRibbon();

    void disableInteraction();

    void enableInteraction();

    void hideActivationButton();

    void showActivationButton();
}
