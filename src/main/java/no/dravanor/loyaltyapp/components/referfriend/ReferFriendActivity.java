/*
 * Screen for the refer-a-friend campaign, driven by ReferFriendPresenter. onCreate builds the
 * injection component, wires the three buttons to one click handler and attaches the presenter;
 * onStart asks the presenter to load. The presenter answers through the ReferFriendView callbacks,
 * which switch between the progress, message and content views. showCampaign fills both fragments
 * and opens the share section only if ConsentStore holds the current member's consent. The consent
 * dialog's buttons report the member's choice back to the presenter.
 */
package no.dravanor.loyaltyapp.components.referfriend;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;
import no.dravanor.loyaltyapp.components.referfriend.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.referfriend.di.ReferFriendComponentHolder;
import no.dravanor.loyaltyapp.components.referfriend.di.component.ActivityComponent;
import no.dravanor.loyaltyapp.components.referfriend.di.component.DaggerActivityComponent;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ReferFriendActivityModule;
import no.dravanor.loyaltyapp.components.referfriend.friendscounter.FriendsCounterFragment;
import no.dravanor.loyaltyapp.components.referfriend.sharelink.ShareLinkFragment;

/**
 * The refer-a-friend campaign: texts, the friends counter and, once the member has accepted the
 * campaign terms, the share-link section. Started by the deep link path "raf".
 */
public class ReferFriendActivity extends AppCompatActivity
        implements ComponentProvider<ActivityComponent>, ReferFriendView {

    /**
     * Filled by component.injectActivity in onCreate, so this and activityContext are not private,
     * and both are null before that call.
     */
    ConsentStore consentStore;

    ActivityContext activityContext;

    private ActivityComponent component;

    private ReferFriendPresenter presenter;

    /**
     * Null until the presenter delivers a campaign; onStart reads it to decide whether to load
     * again.
     */
    private RafCampaignInfoRRO campaignInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments of the layout reach the component in their onCreate, so it is built first.
        component = DaggerActivityComponent.builder()
                .setAppComponent(ReferFriendComponentHolder.getComponent(getApplication()))
                .setAppModule(new ReferFriendActivityModule(this))
                .build();
        component.injectActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);
        // One listener serves all three buttons; handleClick tells them apart by view id.
        View.OnClickListener clickListener = ReferFriendClickListener.create(this);
        findViewById(R.id.raf_login_button).setOnClickListener(clickListener);
        findViewById(R.id.raf_invite_button).setOnClickListener(clickListener);
        findViewById(R.id.raf_terms_button).setOnClickListener(clickListener);
        // The component supplies the presenter through getView; attachView registers this activity
        // as the view that receives the callbacks below.
        presenter = component.getView();
        presenter.attachView(this);
    }

    /**
     * Loads on opening, and again when the member comes back (after logging in from this screen, say)
     * to a screen that shows no campaign.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (campaignInfo == null) {
            presenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView(false);
        super.onDestroy();
    }

    @Override
    public ActivityComponent getComponent() {
        return component;
    }

    void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.raf_login_button) {
            // The login button is visible only after showNotLoggedIn, and it calls signOut on the
            // presenter.
            presenter.signOut();
        } else if (id == R.id.raf_invite_button && campaignInfo.campaign != null) {
            showConsents(campaignInfo.campaign.consents, true);
        } else if (id == R.id.raf_terms_button) {
            presenter.showLink();
        }
    }

    /**
     * Shows one of the progress, message and content views and hides the other two.
     */
    private void showState(int visibleId) {
        // These three ids are the only states; a new state view must be added here so it is hidden
        // along with the others.
        for (int id : new int[]{R.id.raf_progress, R.id.raf_message_container, R.id.raf_content}) {
            findViewById(id).setVisibility(id == visibleId ? View.VISIBLE : View.GONE);
        }
    }

    private void showMessage(CharSequence message, boolean loginButton) {
        ((TextView) findViewById(R.id.raf_message)).setText(message);
        // Only the not-logged-in message shows the login button; the error and no-campaign
        // messages hide it.
        findViewById(R.id.raf_login_button).setVisibility(loginButton ? View.VISIBLE : View.GONE);
        showState(R.id.raf_message_container);
    }

    /**
     * The share section is open only while the member's consent is stored.
     */
    private void showShareSection(boolean open) {
        findViewById(R.id.raf_share_container).setVisibility(open ? View.VISIBLE : View.GONE);
        // The invite button and the share section are exclusive: each is shown exactly when the
        // other is hidden.
        findViewById(R.id.raf_invite_button).setVisibility(open ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showConsents(String consent, boolean required) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.raf_consent_title)
                .setMessage(Html.fromHtml(consent));
        if (required) {
            // When required is true, accept reports onShareComplete and decline reports
            // onInviteClicked to the presenter; otherwise the dialog only informs, and its close
            // button reports nothing.
            dialog.setPositiveButton(R.string.raf_consent_accept, (d, which) -> presenter.onShareComplete())
                    .setNegativeButton(R.string.raf_consent_decline, (d, which) -> presenter.onInviteClicked());
        } else {
            dialog.setPositiveButton(R.string.raf_consent_close, null);
        }
        dialog.show();
    }

    @Override
    public void showError(Throwable throwable) {
        // The message text comes from ActivityContext for this throwable, and the login button
        // stays hidden.
        showMessage(activityContext.getErrorMessage(throwable), false);
    }

    @Override
    public void showCampaign(RafCampaignInfoRRO campaignInfo, RafCampaignLinkRRO campaignLink) {
        // Stored first, so a later onStart skips reloading.
        this.campaignInfo = campaignInfo;
        if (campaignInfo.campaign != null) {
            ((TextView) findViewById(R.id.raf_campaign_title)).setText(campaignInfo.campaign.title);
            // The title is set whenever there is a campaign, the description only when the
            // campaign has one.
            if (campaignInfo.campaign.description != null) {
                ((TextView) findViewById(R.id.raf_campaign_description))
                        .setText(Html.fromHtml(campaignInfo.campaign.description));
            }
        }
        ((FriendsCounterFragment) getFragmentManager().findFragmentById(R.id.raf_friends_counter))
                .showCampaignInfo(campaignInfo);
        // The share link fragment is found through the support fragment manager, while the friends
        // counter is found through the framework fragment manager.
        ShareLinkFragment shareLink =
                (ShareLinkFragment) getSupportFragmentManager().findFragmentById(R.id.raf_share_link);
        shareLink.setCampaignInfo(campaignInfo);
        shareLink.setCampaignLink(campaignLink);
        // The section opens from the current member's stored consent, so an acceptance given
        // earlier still holds on later visits.
        showShareSection(consentStore.hasConsent());
        showState(R.id.raf_content);
    }

    @Override
    public void showNoCampaign() {
        showMessage(getString(R.string.raf_no_campaign), false);
    }

    @Override
    public void showLoading() {
        showState(R.id.raf_progress);
    }

    @Override
    public void showNotLoggedIn() {
        showMessage(getString(R.string.raf_not_logged_in), true);
    }

    @Override
    public void showShareComplete() {
        // Opens the share section without reading ConsentStore.
        showShareSection(true);
    }

    /**
     * The terms were declined: the campaign stays on screen with its invite button, which asks for
     * them again.
     */
    @Override
    public void showInviteScreen() {
        showShareSection(false);
    }
}
