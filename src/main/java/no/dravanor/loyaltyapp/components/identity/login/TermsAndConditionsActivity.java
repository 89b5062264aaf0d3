/*
 * Displays the club terms fetched by a loader taken from the identity component. Loading starts in
 * onStart after the activity joins the event bus, and the result comes back as a TermsLoaded or
 * TermsError event handled on the main thread. The handlers are not sticky, so a result posted
 * while the activity is stopped never reaches it.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.component.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;

/**
 * Shows the club's terms and conditions, loaded in the device's language; OK closes the screen.
 */
public class TermsAndConditionsActivity extends AppCompatActivity {
    AnalyticsTracker analyticsTracker;

    private CommunityTermsView terms;
    private EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IdentityComponent component = IdentityComponentHolder.getIdentityComponent(getApplication());
        component.injectTermsAndConditionsActivity(this);
        terms = component.getProfileCache();
        eventBus = component.getEventBus();
        // The layout must be set before the OK button is looked up below, or findViewById returns
        // null.
        setContentView(AppResources.Layouts.activity_tos);
        setTitle(AppResources.Strings.terms_and_conditions);
        findViewById(AppResources.Ids.terms_and_conditions_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering before load means a result that load posts right away still finds this
        // subscriber.
        eventBus.register(this);
        terms.load();
    }

    @Override
    protected void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    /**
     * Each loaded event replaces the whole text and renders its termsHtml as HTML.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTermsView.TermsLoaded event) {
        ((TextView) findViewById(AppResources.Ids.terms_and_conditions_text)).setText(Html.fromHtml(event.termsHtml));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTermsView.TermsError event) {
        // On error the text view keeps whatever it showed before, and only a short generic message
        // appears.
        ErrorDisplay.show(this, AppResources.Strings.error_unknown, Toast.LENGTH_SHORT);
    }
}
