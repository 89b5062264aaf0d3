/*
 * Completes a login from a magic link. onCreate builds the AuthenticationComponent, inflates the
 * sending screen, reads the otp extra from the launching intent and hands it to the
 * MagicLinkEmailPresenter through setEmail. The presenter then drives the screen through the view
 * callbacks, which swap the sending and error panels, show a short message, reopen the login
 * screen or, on success, leave through navigateAway. The presenter is registered in onResume and
 * unregistered in onPause, and the retry button restarts it with start.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.HashMap;

import kotlin.Pair;

import no.dravanor.loyaltyapp.components.base.BaseActivity;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.VoidAction;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.AuthenticationComponent;
import no.dravanor.loyaltyapp.components.identity.component.DaggerAuthenticationComponent;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.login.BitmapBackgroundLoader;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public final class LoginWithMagicLinkActivity extends BaseActivity implements ValueProvider, MagicLinkEmailView {

    public String otp;

    /**
     * Run when this activity is the task root and no post-authentication intent is started, and
     * also from the options-item handler.
     */
    public VoidAction launcherNavigator;

    /**
     * Turns the post-authentication intent carried by the launching intent into the one started
     * after a successful login.
     */
    public IntentTransformer postAuthenticationIntentInterceptor;

    private AuthenticationComponent component;
    /**
     * Lazily created map from view id to view, filled by findCachedViewById.
     */
    private HashMap viewCache;
    private final String otpKey;

    public LoginWithMagicLinkActivity() {
        this.otpKey = "otp";
    }

    private final void navigateAway(int resultCode) {
        boolean showLoyaltyProgram;
        // Result codes 2, 3 and 4 allow a forwarded post-authentication intent, and
        // showLoginSuccess passes 2. Example: navigateAway(2) starts the transformed intent if it
        // is non-null. If the intent is null and this activity is the task root, it runs
        // launcherNavigator instead. If neither holds, nothing is started. Every path ends in
        // finishWithResult.
        if (resultCode == 2 || resultCode == 3 || resultCode == 4) {
            showLoyaltyProgram = true;
        } else {
            showLoyaltyProgram = false;
        }
        // The intent is built on every exit, so the interceptor is consulted even when the result
        // code does not allow starting it.
        Intent intent = buildPostAuthenticationIntent();
        if (showLoyaltyProgram && intent != null) {
            startActivity(intent);
        } else if (isTaskRoot()) {
            launcherNavigator.run();
        }
        finishWithResult(resultCode);
    }

    private final void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    private final void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            // Let the window draw the system bar backgrounds so the status bar colour applies
            getWindow().addFlags(Integer.MIN_VALUE);
            Window window = getWindow();
            window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(this,
                    AppResources.Colors.identity_magic_link_background_color));
        }
    }

    private final void loadBackground() {
        Drawable drawable = null;

        try {
            drawable = android.support.v4.content.ContextCompat.getDrawable(this, AppResources.Drawables.bg_login);
            // A BitmapDrawable is rebuilt by BitmapBackgroundLoader with the given gravity string;
            // any other drawable type is used as loaded.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                drawable = BitmapBackgroundLoader.load(getResources(), bitmap, "bottom|fill_horizontal|clip_vertical");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } finally {
            // The finally block always sets the background, so a missing resource leaves drawable
            // null and clears it. contentView must exist in the inflated layout, which is why this
            // runs after setContentView.
            View contentView = findViewById(AppResources.Ids.contentView);
            contentView.setBackground(drawable);
        }
    }

    private final void injectDependencies() {
        // The component is built only once, from the application-wide identity component plus an
        // ActivityHolder for this activity, and then injects this activity's fields.
        if (this.component == null) {
            this.component = DaggerAuthenticationComponent.builder()
                    .identityComponent(IdentityComponentHolder.getIdentityComponent(getApplication()))
                    .activityHolder(new ActivityHolder(this))
                    .build();
        }

        this.component.inject(this);
    }

    private final Intent buildPostAuthenticationIntent() {
        // If the extra is absent, null is passed to the interceptor.
        Intent parcelableExtra = getIntent().getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent");
        return postAuthenticationIntentInterceptor.transform(parcelableExtra);
    }

    /**
     * Each id is looked up once and then reused. A null lookup is stored, but because get then
     * returns null, it is retried on the next call.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable is not inspected: every error just hides the content panel and shows the
        // error panel.
        RelativeLayout contentView = (RelativeLayout) findCachedViewById(AppResources.Ids.magicLinkSendingContentView);
        contentView.setVisibility(View.GONE);
        RelativeLayout errorView = (RelativeLayout) findCachedViewById(AppResources.Ids.magicLinkSendingErrorView);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public Object get() {
        // Serves the component to dialogs or fragments that cast their host to ValueProvider, such
        // as the password reset dialog.
        return getInjectedComponent();
    }

    @Override
    public MvpPresenter createPresenter() {
        return getPresenterInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate, so getPresenterInstance, which reads it,
        // works if the base class creates the presenter during its own onCreate.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.activity_login_with_magic_link);
        // A missing "otp" key, or a link without any extras, yields null, which setEmail receives
        // unchanged.
        this.otp = getIntent().getStringExtra(this.otpKey);
        ((Button) findCachedViewById(AppResources.Ids.magicLinkSendingRetryButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((MagicLinkEmailPresenter) LoginWithMagicLinkActivity.this.getMvpPresenter()).start();
            }
        });
        // The status bar and background are applied after setContentView, because loadBackground
        // needs contentView from the layout.
        applyStatusBarColor();
        loadBackground();
        MagicLinkEmailPresenter presenter = (MagicLinkEmailPresenter) getMvpPresenter();
        presenter.setEmail(this.otp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item falls through to the default handling; the checked id runs
        // launcherNavigator and consumes the event.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        } else {
            launcherNavigator.run();
            return true;
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here and registering in onResume keeps the presenter subscribed only while
        // this screen is in the foreground.
        super.onPause();
        ((MagicLinkEmailPresenter) getMvpPresenter()).unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MagicLinkEmailPresenter) getMvpPresenter()).register();
    }

    @Override
    public void showLoading() {
        // The inverse of showError: the content panel is shown and the error panel hidden.
        RelativeLayout contentView = (RelativeLayout) findCachedViewById(AppResources.Ids.magicLinkSendingContentView);
        contentView.setVisibility(View.VISIBLE);
        RelativeLayout errorView = (RelativeLayout) findCachedViewById(AppResources.Ids.magicLinkSendingErrorView);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showMissingEmail() {
        ErrorDisplay.show(this, AppResources.Strings.identity_magic_link_invalid, Toast.LENGTH_SHORT);
    }

    @Override
    public void showEmailEntry() {
        // Start the login screen in a new task, clearing the current one
        startActivity(new Intent(this, LoginActivity.class).addFlags(268468224));
    }

    @Override
    public void showLoginSuccess() {
        navigateAway(2);
    }

    public AuthenticationComponent getInjectedComponent() {
        return this.component;
    }

    /**
     * Asks the component for the presenter each time; whether that yields a new or a shared
     * instance depends on the component's scoping.
     */
    public MagicLinkEmailPresenter getPresenterInstance() {
        return this.component.magicLinkVerifier();
    }
}
