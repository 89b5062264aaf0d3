/*
 * Drives the consents form: ConsentsPresenter decides what to show and calls back through the
 * ConsentsView methods, and this activity switches between the loading, content, error and guest
 * panels. Every check goes through startCheck with the consent key from the launching intent. A
 * check runs on each onResume, on retry, on loadData and after each save. The rendered
 * FormController in form is shared state: submit and showConsentText do anything only once
 * showProfile has set it, and each new render replaces it.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import no.dravanor.loyaltyapp.components.base.BaseActivity;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.FormRenderer;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.component.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.component.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;

/**
 * The member's consents as a form: all of them, or only the one the deep link (prl/con/<key>)
 * names. Save sends the answers; a guest is asked to log in first.
 */
public class ConsentsActivity extends BaseActivity<ConsentsView, ConsentsPresenter> implements ConsentsView {
    /**
     * None of these three fields is assigned in this class, so they depend on
     * injectConsentsActivity(this) in onCreate having filled them before navigator is used.
     */
    AuthCallback authCallback;
    NavigationHost navigator;
    FormRenderer view;

    /**
     * Built in onCreate and kept for createPresenter and for the check store reached in
     * showLoading().
     */
    private ConsentsComponent component;
    /**
     * Null until the first showProfile, so a Save tap before the form has been rendered does
     * nothing.
     */
    private FormController form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createPresenter reads component, so it is built and injected before super.onCreate runs,
        // which keeps it non-null whenever the presenter is requested.
        component = DaggerIdentityComponent.builder()
                .identityComponent(IdentityComponentHolder.getIdentityComponent(getApplication()))
                .activityHolder(new ActivityHolder(this))
                .build();
        component.injectConsentsActivity(this);
        super.onCreate(savedInstanceState);
        navigator.setContentLayout(AppResources.Layouts.activity_consents);
        navigator.setupToolbar(AppResources.Ids.toolbar);
        setTitle(AppResources.Strings.title_consents_activity);
        findViewById(AppResources.Ids.errorRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().startCheck(consentKey());
            }
        });
        findViewById(AppResources.Ids.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (form != null) {
                    getPresenter().onConsentsUpdated(form);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigator.refresh();
        // Runs the check every time the screen comes back to the foreground, so the form is
        // rendered again from current data.
        getPresenter().startCheck(consentKey());
    }

    /**
     * The consent that the deep link (prl/con/<key>) names, or null for all of them.
     */
    String consentKey() {
        return getIntent().getStringExtra("consent_id");
    }

    @Override
    public ConsentsPresenter createPresenter() {
        return component.getConsentsPresenter();
    }

    private void show(int visibleId) {
        int[] ids = {AppResources.Ids.loadingView, AppResources.Ids.contentView, AppResources.Ids.errorView, AppResources.Ids.guestView};
        for (int id : ids) {
            // Exactly one of the four panels ends up visible; e.g. show(errorView) makes errorView
            // visible and the other three gone. An id outside the list hides all four.
            findViewById(id).setVisibility(id == visibleId ? View.VISIBLE : View.GONE);
        }
        // The retry button is shown only together with the error panel.
        findViewById(AppResources.Ids.errorRetry).setVisibility(
                visibleId == AppResources.Ids.errorView ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProfile(FormDefinition<ProfilePersonalDetails> definition) {
        ViewGroup container = (ViewGroup) findViewById(AppResources.Ids.fields);
        // Cleared first so that each new render replaces the previous fields instead of adding a
        // second set.
        container.removeAllViews();
        form = view.render(container, definition);
        // Fills the form with the member's current answers.
        getPresenter().saveConsents(form);
        show(AppResources.Ids.contentView);
    }

    @Override
    public void showConsentError(String key, int res) {
        ErrorDisplay.show(this, res, Toast.LENGTH_SHORT);
    }

    @Override
    public void showConsentText(String textKey) {
        // Both form and the view for textKey may be absent, e.g. for a key that is not in the
        // rendered form; either case is ignored.
        if (form != null && form.getView(textKey) != null) {
            form.getView(textKey).focus();
        }
    }

    @Override
    public void showErrorResource(int errorRes) {
        ErrorDisplay.show(this, errorRes, Toast.LENGTH_SHORT);
    }

    /**
     * errorView must be a TextView or the cast below fails. The text stays set, so a later
     * showRetry or showError shows the same message in the panel.
     */
    @Override
    public void showNoConsents() {
        ((TextView) findViewById(AppResources.Ids.errorView)).setText(AppResources.Strings.consents_error_message);
        show(AppResources.Ids.errorView);
    }

    @Override
    public void showRetry() {
        show(AppResources.Ids.errorView);
    }

    @Override
    public void showContent() {
        show(AppResources.Ids.contentView);
    }

    /**
     * The presenter's answer to a save: the member has answered, so the consents check is recorded,
     * and the form loads again with the saved answers.
     */
    @Override
    public void showLoading() {
        component.getConsentsRepository().checkStore.recordCheckTime();
        getPresenter().startCheck(consentKey());
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
        showLoading(pullToRefresh);
    }

    @Override
    public void hideProgress() {
        showContent();
    }

    @Override
    public void showGuest() {
        show(AppResources.Ids.guestView);
        authCallback.handleIntent(getIntent());
        authCallback.onComplete();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        show(AppResources.Ids.loadingView);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // A throwable without a message falls back to the error_unknown string.
        ErrorDisplay.show(this, e.getMessage() == null ? getString(AppResources.Strings.error_unknown) : e.getMessage(), Toast.LENGTH_SHORT);
        show(AppResources.Ids.errorView);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().startCheck(consentKey());
    }
}
