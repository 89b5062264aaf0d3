/*
 * Android screen that implements MemberCardView and delegates logic to the presenter built by its
 * Dagger component. onCreate sets up the component first, then the layout and views, and then asks
 * the presenter to load the card. A new intent reloads the card, and each resume does so through
 * the presenter's onResume. The view methods toggle between the card and guest containers, fill
 * text and icons, and report a login request through the injected AuthCallback.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.base.BaseActivity;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.component.MemberCardComponent;
import no.dravanor.loyaltyapp.components.identity.component.MemberCardActivityComponent;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MemberCardActivity extends BaseActivity implements MemberCardView {
    /**
     * Filled, together with identityStore, by MemberCardActivityMembersInjector when initComponent
     * calls inject. They stay null until then.
     */
    NavigationHost navigator;
    AuthCallback identityStore;

    /**
     * Set by bindViews. Any show method called before that would hit a null field.
     */
    TextView memberNameText;
    TextView birthdayText;
    TextView loginText;
    ImageView loginImage;
    View guestContainer;
    TextView guestMessageText;
    Button guestButton;
    View contentContainer;

    /**
     * Built in initComponent. createPresenter depends on it through getPresenterInstance.
     */
    private MemberCardActivityComponent component;

    public MemberCardActivity() {
    }

    /**
     * The lookups need the layout, so this must run after navigator.setContentLayout.
     */
    private void bindViews() {
        contentContainer = findViewById(AppResources.Ids.contentView);
        memberNameText = (TextView) findViewById(AppResources.Ids.member_name);
        birthdayText = (TextView) findViewById(AppResources.Ids.birthday);
        loginText = (TextView) findViewById(AppResources.Ids.login);
        loginImage = (ImageView) findViewById(AppResources.Ids.login_image);
        guestContainer = findViewById(AppResources.Ids.guestView);
        guestMessageText = (TextView) findViewById(AppResources.Ids.guest_message);
        guestButton = (Button) findViewById(AppResources.Ids.guest_button);
        guestButton.setOnClickListener(GuestButtonClickListener.create(this));
    }

    final void onGuestButtonClicked() {
        ((MemberCardPresenter)this.getPresenter()).onLoginClicked();
    }

    /**
     * The presenter passes the store's session id here. The email icon marks the row.
     */
    @Override public void showEmail(String sessionId) {
        this.loginText.setText(sessionId);
        this.loginImage.setImageResource(AppResources.Drawables.ic_member_card_email);
    }

    @Override public void showBirthday(Date date) {
        // The date is written as two-digit day, two-digit month and four-digit year, split by
        // slashes. A null date shows "-" instead.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String noBirthday = "-";
        this.birthdayText.setText(date == null ? noBirthday : dateFormat.format(date));
    }

    public void showPhone(AccountDetails details) {
        // When details is a MsisdnPhoneNumberWrapper, getCode is the national number only, without
        // the country code.
        this.loginText.setText(details.getCode());
        this.loginImage.setImageResource(AppResources.Drawables.ic_member_card_phone);
    }

    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its font handling applies to views inflated here.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void showName(String name) {
        this.memberNameText.setText(name);
    }

    /**
     * Hands back the component's presenter, so component must already be set when this is called.
     */
    public MvpPresenter createPresenter() {
        return this.getPresenterInstance();
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and injected before super.onCreate, so the presenter and
        // navigator are ready for anything the base class does during creation.
        this.initComponent();
        super.onCreate(savedInstanceState);
        // The layout must be in place before bindViews looks up ids, and before loadMemberCard
        // touches those views.
        navigator.setContentLayout(AppResources.Layouts.activity_member_card);
        navigator.setupToolbar(AppResources.Ids.toolbar);
        bindViews();
        ((MemberCardPresenter) this.getPresenter()).loadMemberCard();
    }

    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this intent rather than the first one. The
        // card is then reloaded.
        super.onNewIntent(intent);
        this.setIntent(intent);
        ((MemberCardPresenter)this.getPresenter()).loadMemberCard();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigator gets the first chance at a menu item. The platform default runs only when
        // it declines.
        return this.navigator.handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }

    protected void onResume() {
        super.onResume();
        // The navigator refreshes before the presenter may reload the card.
        navigator.refresh();
        ((MemberCardPresenter)this.getPresenter()).onResume();
    }

    @Override public void showMemberCard() {
        // This and showGuestState each show one container and hide the other. The two states are
        // mutually exclusive.
        this.guestContainer.setVisibility(View.GONE);
        this.contentContainer.setVisibility(View.VISIBLE);
    }

    @Override public void showGuestState() {
        this.guestContainer.setVisibility(View.VISIBLE);
        this.contentContainer.setVisibility(View.GONE);
        guestMessageText.setText(getGuestMessage());
    }

    public CharSequence getGuestMessage() {
        return this.getString(AppResources.Strings.message_guest_state);
    }

    @Override public void navigateToLogin() {
        // A login request is signalled through the injected AuthCallback. No screen is opened
        // here.
        identityStore.onComplete();
    }

    public MemberCardPresenter getPresenterInstance() {
        // Each call asks the component for the presenter.
        return this.component.memberCardPresenter();
    }

    protected void initComponent() {
        // Combines the application's identity component with an ActivityHolder for this activity.
        // inject then sets navigator and identityStore.
        this.component = MemberCardComponent.builder().identityComponent(IdentityComponentHolder.getIdentityComponent(this.getApplication())).activityHolder(new ActivityHolder(this)).build();
        this.component.inject(this);
    }
}
