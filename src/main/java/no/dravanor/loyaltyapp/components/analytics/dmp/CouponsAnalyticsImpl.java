/*
 * Reports coupon and offer-collection actions to a DmpTracker, one event per call. Offer events
 * share a params block of offer and collection ids built by buildOfferParams, and the methods that
 * take a sender extend that block with the activation sender. clear flushes the tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * Method overloads map to different events, so trackUse and trackClaim with the same arguments are
 * not interchangeable.
 */
public final class CouponsAnalyticsImpl implements CouponsAnalytics {
    private final DmpTracker tracker;

    public CouponsAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    /**
     * Returns a new EventParams on each call, so events never share one params object; modelId
     * goes out under offer_id.
     */
    private EventParams buildOfferParams(String modelId, String collectionId) {
        return (new EventParams())
                .put("offer_id", modelId)
                .put("offer_collection_id", collectionId);
    }

    /**
     * Chains onto buildOfferParams; sender.toString() throws NullPointerException on a null
     * sender, so no event is sent in that case.
     */
    private EventParams buildOfferParamsWithSender(String modelId, String collectionId, CouponsAnalytics.ActivationSender sender) {
        return this.buildOfferParams(modelId, collectionId)
                .put("sender", sender.toString());
    }

    @Override
    public void trackOpen() {
        tracker.track("offer_collections:open");
    }

    @Override
    public void trackClaim(String modelId, String collectionId) {
        // The two-argument claim reports offer:shared with no sender; the overload that takes a
        // sender reports offer:activated instead.
        this.tracker.track("offer:shared", this.buildOfferParams(modelId, collectionId));
    }

    @Override
    public void trackUse(String modelId, String collectionId, CouponsAnalytics.ActivationSender sender) {
        // The use overload that takes a sender reports offer:activate_confirm, while
        // trackActivation below reports offer:activate with the same params.
        this.tracker.track("offer:activate_confirm", this.buildOfferParamsWithSender(modelId, collectionId, sender));
    }

    @Override
    public void trackActivation(String modelId, String collectionId, CouponsAnalytics.ActivationSender sender) {
        this.tracker.track("offer:activate", this.buildOfferParamsWithSender(modelId, collectionId, sender));
    }

    @Override
    public void trackOpen(String collectionId) {
        this.tracker.track("offer_collection:view", (new EventParams())
                .put("offer_collection_id", collectionId));
    }

    @Override
    public void trackUse(String modelId, String collectionId) {
        // Without a sender, trackUse reports offer:view, a different event from the overload that
        // takes a sender.
        this.tracker.track("offer:view", this.buildOfferParams(modelId, collectionId));
    }

    @Override
    public void trackClaim(String modelId, String collectionId, CouponsAnalytics.ActivationSender sender) {
        this.tracker.track("offer:activated", this.buildOfferParamsWithSender(modelId, collectionId, sender));
    }

    @Override
    public void trackView(String modelId, String collectionId) {
        this.tracker.track("offer:click", this.buildOfferParams(modelId, collectionId));
    }
}
