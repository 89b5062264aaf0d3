package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

public final class LoginAnalyticsImpl implements AnalyticsTracker {
    private final DmpTracker tracker;

    /**
     * member_id is boxed to Integer before it is added.
     */
    private EventParams memberParams(int memberId) {
        return (new EventParams()).a("member_id", Integer.valueOf(memberId));
    }

    public LoginAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void m() {
        tracker.a("consents:success");
    }

    @Override
    public void j() {
        tracker.a("login:user_missing");
    }

    @Override
    public void k() {
        tracker.a("login:user_exists");
    }

    @Override
    public void q() {
        tracker.a("registration:failed");
    }

    @Override
    public void a(int memberId) {
        // The guest event goes out before c() and the member params. "login:success" is sent after
        // them.
        tracker.a("login:success:guest");
        tracker.c();
        tracker.a(memberParams(memberId));
        tracker.a("login:success");
    }

    @Override
    public void l() {
        tracker.a("terms:open");
    }

    @Override
    public void f() {
        tracker.a("profile:open");
    }

    @Override
    public void i() {
        tracker.a("login:failed");
    }

    @Override
    public void a() {
        // The skip event is sent before b().
        tracker.a("login:skipped");
        tracker.b();
    }

    @Override
    public void b() {
        tracker.a("profile:updated");
    }

    @Override
    public void o() {
        tracker.a("consents:screen_open");
    }

    @Override
    public void c() {
        tracker.b();
    }

    @Override
    public void b(int memberId) {
        // Same order as a login, but without the guest event.
        tracker.c();
        tracker.a(memberParams(memberId));
        tracker.a("registration:success");
    }

    @Override
    public void p() {
        tracker.a("registration:invalid_form");
    }

    @Override
    public void h() {
        tracker.a("interests:open");
    }

    @Override
    public void e() {
        tracker.a("login:open");
    }

    @Override
    public void d() {
        // The logout event is sent before c().
        tracker.a("profile:logout");
        tracker.c();
    }

    @Override
    public void g() {
        tracker.a("member_card:open");
    }

    @Override
    public void n() {
        tracker.a("consents:failure");
    }
}
