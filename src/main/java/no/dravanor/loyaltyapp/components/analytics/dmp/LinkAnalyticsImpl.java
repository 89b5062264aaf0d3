/*
 * Reports how a tracked link was opened, in the app or on the web, as one DmpTracker event
 * carrying the link, email, discount code and member id; clear flushes the tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

public final class LinkAnalyticsImpl implements AnalyticsCore {
    private final DmpTracker tracker;

    public LinkAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    @Override
    public void trackAppOpen(String url, int memberId, String email, String discountCode) {
        // Both methods send identical params and differ only in event name, link:open here and
        // link:click for web; discountCode is sent under the queued_sms key and memberId is boxed
        // to Integer.
        this.tracker.track("link:open", (new EventParams())
                .put("uri", url)
                .put("email", email)
                .put("queued_sms", discountCode)
                .put("member_id", Integer.valueOf(memberId)));
    }

    @Override
    public void trackWebOpen(String url, int memberId, String email, String discountCode) {
        this.tracker.track("link:click", (new EventParams())
                .put("uri", url)
                .put("email", email)
                .put("queued_sms", discountCode)
                .put("member_id", Integer.valueOf(memberId)));
    }
}
