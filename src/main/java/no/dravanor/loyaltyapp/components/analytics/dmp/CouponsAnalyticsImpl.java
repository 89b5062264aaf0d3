package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * Method overloads map to different events, so a and b with the same arguments are not
 * interchangeable.
 */
public final class CouponsAnalyticsImpl implements CouponsAnalytics {
    private final DmpTracker tracker;

    public CouponsAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void c() {
        tracker.b();
    }

    /**
     * Base parameters shared by every per-offer event.
     */
    private EventParams buildOfferParams(String modelId, String collectionId) {
        return (new EventParams())
                .a("offer_id", modelId)
                .a("offer_collection_id", collectionId);
    }

    /**
     * Sender is sent as its toString(). A null sender throws before anything is tracked.
     */
    private EventParams buildOfferParamsWithSender(String modelId, String collectionId, CouponsAnalytics.ActivationSender sender) {
        return this.buildOfferParams(modelId, collectionId)
                .a("sender", sender.toString());
    }

    @Override
    public void a() {
        tracker.a("offer_collections:open");
    }

    @Override
    public void c(String modelId, String collectionId) {
        this.tracker.a("offer:shared", this.buildOfferParams(modelId, collectionId));
    }

    @Override
    public void b(String modelId, String collectionId, CouponsAnalytics.ActivationSender sender) {
        // activate_confirm, activate and activated are three separate event names and must stay
        // distinct.
        this.tracker.a("offer:activate_confirm", this.buildOfferParamsWithSender(modelId, collectionId, sender));
    }

    @Override
    public void a(String modelId, String collectionId, CouponsAnalytics.ActivationSender sender) {
        this.tracker.a("offer:activate", this.buildOfferParamsWithSender(modelId, collectionId, sender));
    }

    @Override
    public void a(String collectionId) {
        // A collection view has no offer_id, only the collection key.
        this.tracker.a("offer_collection:view", (new EventParams())
                .a("offer_collection_id", collectionId));
    }

    @Override
    public void b(String modelId, String collectionId) {
        this.tracker.a("offer:view", this.buildOfferParams(modelId, collectionId));
    }

    @Override
    public void c(String modelId, String collectionId, CouponsAnalytics.ActivationSender sender) {
        this.tracker.a("offer:activated", this.buildOfferParamsWithSender(modelId, collectionId, sender));
    }

    @Override
    public void a(String modelId, String collectionId) {
        this.tracker.a("offer:click", this.buildOfferParams(modelId, collectionId));
    }
}
