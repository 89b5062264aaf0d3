/*
 * Subclass of the home screen that changes only two hooks: it injects through the web component's
 * injectWeb method and reports its page view as "hpa". The URL, drawer, fragment setup and back
 * handling are all inherited unchanged.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.app.di.component.WebComponent;

/**
 * The home page opened from a link (deep link path "hpa"): the same page and drawer as
 * HomeWebActivity, on top of the launcher in the back stack.
 */
public class WebActivity extends HomeWebActivity {

    @Override
    void inject(WebComponent component) {
        component.injectWeb(this);
    }

    @Override
    String getPageName() {
        return "hpa";
    }
}
