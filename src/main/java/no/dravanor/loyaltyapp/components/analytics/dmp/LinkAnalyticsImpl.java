package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * Open and click send the same four parameters under different event names.
 */
public final class LinkAnalyticsImpl implements AnalyticsCore {
    private final DmpTracker tracker;

    public LinkAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void c() {
        tracker.b();
    }

    @Override
    public void a(String url, int memberId, String email, String discountCode) {
        // The discount code goes out under the key "queued_sms". Changing a key changes what the
        // receiving side sees.
        this.tracker.a("link:open", (new EventParams())
                .a("uri", url)
                .a("email", email)
                .a("queued_sms", discountCode)
                .a("member_id", Integer.valueOf(memberId)));
    }

    @Override
    public void b(String url, int memberId, String email, String discountCode) {
        this.tracker.a("link:click", (new EventParams())
                .a("uri", url)
                .a("email", email)
                .a("queued_sms", discountCode)
                .a("member_id", Integer.valueOf(memberId)));
    }
}
