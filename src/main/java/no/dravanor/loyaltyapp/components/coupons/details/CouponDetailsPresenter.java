/*
 * Drives the coupon details screen: it loads the coupon from couponRepository, draws it into the
 * view and runs a two-phase activation. The image or FAB starts activation, which records the
 * sender and sets confirmingActivation. onActivateClicked then picks a web view, browser or timer
 * path, resets dateSource and subscribes a date subscriber. That subscriber clears activating,
 * then opens the URL or shows a progress footer. The flags and the sender are shared with the
 * inner subscribers and survive recreation through saveState and restoreState. restoreState should
 * therefore run before coupon results arrive, because handleCoupon reads those flags.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.net.Uri;
import android.os.Bundle;

import java.util.Date;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics.ActivationSender;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.coupons.ActivationPolicy;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.ThreadedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

import rx.Subscriber;

public class CouponDetailsPresenter extends SubscribingPresenter<CouponDetailsView> {
    final private ThreadedObservable<Coupon> couponRepository;
    /**
     * Yields the activation date. The activate paths call reset() then load() to request a new
     * date, while handleCoupon uses observable() alone to rejoin one in progress.
     */
    final private CachedObservable<Date> dateSource;
    final private CouponDetailsTracker activationTracker;
    final private CouponsConfig couponConfig;

    /**
     * True from a confirmed activation until its date or an error arrives. Under the timer policy,
     * handleCoupon uses it to resubscribe. If an error arrives with no view attached, the flag
     * stays true.
     */
    private boolean activating;
    /**
     * Set by startActivation and cleared by cancelActivation or any activate path. While it is
     * set, handleCoupon puts the activation controls back into the confirming state.
     */
    private boolean confirmingActivation;
    /**
     * Copied from the last coupon received. If it is null or empty, onActivateClicked and
     * handleCoupon fall back to the timer policy.
     */
    private String webUrl;
    private Coupon coupon;
    /**
     * Records which control started activation, and is passed to the tracker on confirmation and
     * completion. It is stored in the Bundle with putSerializable.
     */
    private ActivationSender activationSender;

    public CouponDetailsPresenter(ThreadedObservable<Coupon> couponRepository, CachedObservable<Date> dateSource, CouponDetailsTracker activationTracker, CouponsConfig couponConfig) {
        this.couponRepository = couponRepository;
        this.dateSource = dateSource;
        this.activationTracker = activationTracker;
        this.couponConfig = couponConfig;
    }

    /**
     * Subscribes with the INITIAL step, then sets the button from whatever coupon is already
     * known. On a first load the coupon is null, so the button shows unless activation is
     * disabled. handleCoupon later makes the final decision.
     */
    public void loadCoupon() {
        addSubscription(couponRepository.load().subscribe(new CouponSubscriber(ActivationStep.INITIAL)));
        if (!hasView()){
            return;
        }
        if (!couponConfig.isActivatingCouponDisabled() && (coupon == null || coupon.isActivatable() )){
            getView().showActivationButton();
        }
        else {
            getView().hideActivationButton();
        }
    }

    /**
     * A null Bundle means nothing was saved, so the flags stay false and the sender stays null.
     * The keys must match those in saveState.
     */
    public void restoreState(Bundle state) {
        if (state == null) {
            return;
        }
        activating = state.getBoolean("activating");
        confirmingActivation = state.getBoolean("confirmingActivation");
        activationSender = (ActivationSender) state.getSerializable("activationSender");
    }

    public void trackEvent(String couponId, String title) {
        activationTracker.trackShare(couponId, title);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        activationTracker.trackScreenView();
    }

    public void onImageClicked() {
        if (couponConfig.isActivatingCouponDisabled()){
            return;
        }
        if (coupon != null && coupon.isActivatable()) {
            startActivation(ActivationSender.IMAGE);
        }
    }

    /**
     * Only the flags and the sender are saved. The coupon and webUrl are restored by loading the
     * coupon again.
     */
    public void saveState(Bundle state) {
        state.putBoolean("activating", activating);
        state.putBoolean("confirmingActivation", confirmingActivation);
        state.putSerializable("activationSender", activationSender);
    }

    public void onFabClicked() {
        if (couponConfig.isActivatingCouponDisabled()){
            return;
        }
        if (coupon != null && coupon.isActivatable()) {
            startActivation(ActivationSender.FAB);
        }
    }

    /**
     * The sender is recorded even with no view attached. The confirming flag and the tracking call
     * happen only when a view is present.
     */
    private void startActivation(ActivationSender sender) {
        activationSender = sender;
        if (hasView()) {
            getView().disableActivation(ActivationStep.ACTIVATION);
            getView().enableActivation(ActivationStep.ACTIVATION);
            // The loading state is true only when isWebViewActivation holds.
            getView().setLoading(isWebViewActivation());

            confirmingActivation = true;
            activationTracker.trackActivationStarted(sender);
        }
    }

    /**
     * Does nothing unless activation is enabled and the known coupon is activatable; otherwise it
     * hides the ACTIVATION footer.
     */
    private void showActivationPrompt() {
        if (couponConfig.isActivatingCouponDisabled() || coupon == null || !coupon.isActivatable()) {
            return;
        }
        getView().hideFooter(ActivationStep.ACTIVATION);
    }

    /**
     * With no view attached nothing changes, and confirmingActivation stays set as well.
     */
    public void cancelActivation() {
        if (hasView()) {
            getView().closeScreen();
            getView().showActivationButton();
            getView().showFooter(ActivationStep.INITIAL);
            showActivationPrompt();
            confirmingActivation = false;
        }
    }

    public void onActivateClicked() {
        ActivationPolicy policy = couponConfig.getActivationPolicy();
        // Without a web URL the coupon can only be activated with the timer
        if (webUrl == null || webUrl.isEmpty()) {
            policy = ActivationPolicy.TIMER;
        }

        if (hasView()) {
            // The policy is switched on only after the URL fallback. For example, a configured
            // BROWSER policy with an empty webUrl runs activateWithTimer.
            switch (policy) {
                case WEBVIEW:
                    activateInWebView();
                    break;
                case BROWSER:
                    activateInBrowser();
                    break;
                case TIMER:
                    activateWithTimer();
                    break;
            }
        }
    }

    /**
     * Shares every step with activateInWebView and differs only in the subscriber, which opens the
     * URL in a browser.
     */
    private void activateInBrowser() {
        getView().closeScreen();
        getView().disableInteraction();
        getView().showActivatingToast();
        getView().showFooter(ActivationStep.ACTIVATION);

        confirmingActivation = false;
        activating = true;

        activationTracker.trackActivationConfirmed(activationSender);

        // reset() must come before load() so that this confirmation requests a new date rather
        // than rejoining an earlier one.
        dateSource.reset();
        addSubscription(dateSource.load().subscribe(new BrowserActivationSubscriber()));
    }

    private void activateInWebView() {
        getView().closeScreen();
        getView().disableInteraction();
        getView().showActivatingToast();
        getView().showFooter(ActivationStep.ACTIVATION);

        confirmingActivation = false;
        activating = true;

        activationTracker.trackActivationConfirmed(activationSender);

        dateSource.reset();
        addSubscription(dateSource.load().subscribe(new WebViewActivationSubscriber()));
    }

    /**
     * Unlike the URL paths, this path does not show the ACTIVATION footer.
     * TimerActivationSubscriber shows a progress footer instead.
     */
    private void activateWithTimer() {
        getView().closeScreen();
        getView().disableInteraction();
        getView().showActivatingToast();

        confirmingActivation = false;
        activating = true;

        activationTracker.trackActivationConfirmed(activationSender);

        dateSource.reset();
        addSubscription(dateSource.load().subscribe(new TimerActivationSubscriber()));
    }

    /**
     * Uses the coupon's own URL and the configured policy, not the fallback applied in
     * onActivateClicked. For example, WEBVIEW with an empty URL gives false.
     */
    private boolean isWebViewActivation() {
        return coupon != null
                && coupon.getWebUrl() != null
                && !coupon.getWebUrl().isEmpty()
                && couponConfig.getActivationPolicy() == ActivationPolicy.WEBVIEW;
    }

    /**
     * Uses the ACTIVATION step, so handleCoupon updates the activation-step controls instead of
     * the initial ones.
     */
    public void reloadCoupon() {
        if (hasView()) {
            getView().enableActivation(ActivationStep.ACTIVATION);
            addSubscription(couponRepository.load().subscribe(new CouponSubscriber(ActivationStep.ACTIVATION)));
        }
    }

    /**
     * step selects which step's footer and activation controls handleCoupon changes.
     */
    private class CouponSubscriber extends Subscriber<Coupon> {
        private final ActivationStep step;

        public CouponSubscriber(ActivationStep step) {
            this.step = step;
        }

        public void handleCoupon(Coupon coupon) {
            // With no view attached, the coupon is dropped and coupon and webUrl keep their old
            // values.
            if (hasView()) {
                CouponDetailsPresenter.this.coupon = coupon;
                CouponDetailsPresenter.this.webUrl = coupon.getWebUrl();
                ActivationPolicy policy = couponConfig.getActivationPolicy();

                getView().setTitle(coupon.getTitle());
                getView().setTitle(coupon.getBrand());
                getView().setDescription(coupon.getDescription());
                getView().setSubtitle(coupon.getSubtitle());
                getView().setUsageText(CouponUsageText.create(coupon, CouponDetailsPresenter.this.couponConfig));
                if (webUrl == null || webUrl.isEmpty()) {
                    policy = ActivationPolicy.TIMER;
                }

                // Under TIMER, an open activation window also counts as used. For example, a
                // coupon that is not yet activated but has a window shows the ribbon under TIMER
                // and no ribbon under WEBVIEW.
                if (policy == ActivationPolicy.TIMER ? coupon.isActivated() || coupon.hasActivationWindow() : coupon.isActivated()) {
                    getView().showUsedRibbon();
                    getView().showImage(coupon.getImageUrl(), coupon.getThumbnailUrl(), true);

                } else {
                    getView().hideUsedRibbon();
                    getView().showImage(coupon.getImageUrl(), coupon.getThumbnailUrl(), false);
                }

                if (coupon.isUsed()) {
                    getView().disableInteraction();
                    getView().disableActivation(step);
                } else {
                    getView().enableInteraction();
                    showActivationPrompt();
                }
                // Repeats startActivation's control sequence, so a screen recreated in the middle
                // of confirmation shows the same state.
                if (confirmingActivation) {
                    getView().disableActivation(step);
                    getView().enableActivation(step);
                    getView().setLoading(isWebViewActivation());
                }


                // Non-timer policies leave the footer alone. Under TIMER, an open window shows a
                // progress footer measured from the window date over the configured seconds. An
                // activation in progress is rejoined, and otherwise the plain footer is shown.
                if (policy == ActivationPolicy.TIMER) {
                    if (coupon.hasActivationWindow()) {
                        getView().showProgressFooter(step, new ActivationWindow(coupon.getActivationWindowDate(), couponConfig.getActivationTimeInSeconds()));
                        getView().disableActivation(step);
                    } else if (activating) {
                        getView().disableActivation(step);
                        // This uses observable() without reset(), so it rejoins the activation
                        // already in progress instead of requesting a new one.
                        addSubscription(dateSource.observable().subscribe(new TimerActivationSubscriber()));
                    } else {
                        getView().showFooter(step);
                    }
                }
                // Runs last, so it overrides the button choice that loadCoupon made before the
                // coupon was known.
                if (!couponConfig.isActivatingCouponDisabled() && coupon.isActivatable() && !coupon.isUsed()) {
                    getView().showActivationButton();
                } else {
                    getView().hideActivationButton();
                }
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Clearing activating stops a later handleCoupon from rejoining the failed activation.
            if (hasView()) {
                activating = false;
                getView().showError(e);
            }
        }

        @Override
        public void onNext(Coupon coupon) {
            handleCoupon(coupon);
        }
    }

    /**
     * Serves both activateWithTimer and the rejoin in handleCoupon. The received date becomes the
     * start of a window lasting getActivationTimeInSeconds seconds.
     */
    private class TimerActivationSubscriber extends Subscriber<Date> {
        public void onDateReceived(Date date) {
            if (hasView()) {
                activating = false;
                getView().showProgressFooter(ActivationStep.ACTIVATION, new ActivationWindow(date, couponConfig.getActivationTimeInSeconds()));
                activationTracker.trackActivationCompleted(activationSender);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                activating = false;
                getView().showError(e);
            }
        }

        @Override
        public void onNext(Date date) {
            onDateReceived(date);
        }
    }

    /**
     * The date value is ignored. webUrl is read when the date arrives, so it belongs to the most
     * recently loaded coupon.
     */
    private class BrowserActivationSubscriber extends Subscriber<Date> {
        public void onDateReceived(Date date) {
            if (hasView()) {
                activating = false;
                activationTracker.trackActivationCompleted(activationSender);
                getView().openUri(Uri.parse(webUrl));
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                activating = false;
                getView().showError(e);
            }
        }

        @Override
        public void onNext(Date date) {
            onDateReceived(date);
        }
    }

    /**
     * Matches BrowserActivationSubscriber, except that the URL opens through openWebActivation
     * instead of openUri.
     */
    private class WebViewActivationSubscriber extends Subscriber<Date> {
        public void onDateReceived(Date date) {
            if (hasView()) {
                activating = false;
                activationTracker.trackActivationCompleted(activationSender);
                getView().openWebActivation(Uri.parse(webUrl));
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                activating = false;
                getView().showError(e);
            }
        }

        @Override
        public void onNext(Date date) {
            onDateReceived(date);
        }
    }
}
