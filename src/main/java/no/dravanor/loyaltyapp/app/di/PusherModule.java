/*
 * Packs the deep-link UriMapper and the DMP tracker into the PushDependencies that the push
 * component is built with.
 */
package no.dravanor.loyaltyapp.app.di;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;

public class PusherModule {
    /**
     * A notification's link opens its screen through the same handler chain as a deep link.
     */
    PushDependencies providePushDependencies(UriMapper uriMapper, DmpTracker tracker) {
        // The mapper goes to handler and the tracker to tracker, with a fresh builder on each
        // call.
        return PushDependencies.builder()
                .handler(uriMapper)
                .tracker(tracker)
                .build();
    }
}
