/*
 * Reports login, registration, consent and profile events to a DmpTracker. Most methods send one
 * fixed event with no params. Login, registration and logout also call reset and, for the first
 * two, addProperties on the tracker, and each of these methods keeps a fixed order between those
 * calls and its track calls. trackLoginStopped and clear flush the tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

public final class LoginAnalyticsImpl implements AnalyticsTracker {
    private final DmpTracker tracker;

    /**
     * Fresh params holding only the member id as an Integer; used by both trackMemberLoggedIn and
     * trackMemberRegistered with addProperties.
     */
    private EventParams memberParams(int memberId) {
        return (new EventParams()).put("member_id", Integer.valueOf(memberId));
    }

    public LoginAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackConsentsUpdated() {
        tracker.track("consents:success");
    }

    @Override
    public void trackNewMember() {
        tracker.track("login:user_missing");
    }

    @Override
    public void trackExistingMember() {
        tracker.track("login:user_exists");
    }

    @Override
    public void trackFailure() {
        // registration:failed is a separate event from login:failed, which trackLoginFailed sends.
        tracker.track("registration:failed");
    }

    @Override
    public void trackMemberLoggedIn(int memberId) {
        // The guest event goes out before reset() and the member params. "login:success" is sent after
        // them.
        tracker.track("login:success:guest");
        tracker.reset();
        tracker.addProperties(memberParams(memberId));
        tracker.track("login:success");
    }

    @Override
    public void trackTermsViewed() {
        tracker.track("terms:open");
    }

    @Override
    public void trackProfileViewed() {
        tracker.track("profile:open");
    }

    @Override
    public void trackLoginFailed() {
        tracker.track("login:failed");
    }

    @Override
    public void trackLoginStopped() {
        // The skip event is sent before flush().
        tracker.track("login:skipped");
        tracker.flush();
    }

    @Override
    public void trackProfileSaved() {
        // profile:updated pairs with profile:open from trackProfileViewed.
        tracker.track("profile:updated");
    }

    @Override
    public void trackConsentsOpened() {
        tracker.track("consents:screen_open");
    }

    @Override
    public void clear() {
        // Only flushes; unlike trackLoginStopped, no event is sent first.
        tracker.flush();
    }

    @Override
    public void trackMemberRegistered(int memberId) {
        // Same reset, addProperties, track order as trackMemberLoggedIn, but no guest event is
        // sent before reset.
        tracker.reset();
        tracker.addProperties(memberParams(memberId));
        tracker.track("registration:success");
    }

    @Override
    public void trackInvalidForm() {
        tracker.track("registration:invalid_form");
    }

    @Override
    public void trackProfileFinished() {
        // Finishing the profile reports interests:open, not a profile event.
        tracker.track("interests:open");
    }

    @Override
    public void trackLoginOpened() {
        tracker.track("login:open");
    }

    @Override
    public void trackLogout() {
        // The logout event is sent before reset().
        tracker.track("profile:logout");
        tracker.reset();
    }

    @Override
    public void trackMemberCardView() {
        tracker.track("member_card:open");
    }

    @Override
    public void trackConsentsFailed() {
        tracker.track("consents:failure");
    }
}
