/*
 * Hosts a magic link flow as the pages of a view pager whose current page the presenter sets
 * through showStep. onCreate builds the AuthenticationComponent, inflates the layout, reads the
 * email address from the launching intent and creates the pager adapter with it. The
 * MagicLinkStepPresenter is started in onResume and stopped in onPause. It also receives back
 * presses and can end the screen through close.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.support.v4.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.base.BaseActivity;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.consents.NonSwipeableViewPager;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.AuthenticationComponent;
import no.dravanor.loyaltyapp.components.identity.component.DaggerAuthenticationComponent;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.login.BitmapBackgroundLoader;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public final class MagicLinkActivity extends BaseActivity implements ValueProvider, MagicLinkStepView {

    public static final MagicLinkActivity.Companion Companion = new MagicLinkActivity.Companion();

    /**
     * Created in setupPager from the email read in onCreate.
     */
    public MagicLinkPagerAdapter pagerAdapter;

    /**
     * Read from the "EMAIL_ADDRESS" extra. The adapter receives the value once at construction, so
     * reassigning this field later does not reach the pages.
     */
    public String email;

    private AuthenticationComponent component;
    private HashMap viewCache;

    private final void setupPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        this.pagerAdapter = new MagicLinkPagerAdapter(fragmentManager, this.email);
        NonSwipeableViewPager pager = (NonSwipeableViewPager) findCachedViewById(AppResources.Ids.magicLinkPager);
        pager.setAdapter(this.pagerAdapter);
        // These run here, after setContentView, because loadBackground needs contentView from the
        // layout.
        applyStatusBarColor();
        loadBackground();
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
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                drawable = BitmapBackgroundLoader.load(getResources(), bitmap, "bottom|fill_horizontal|clip_vertical");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } finally {
            // The finally block always runs, so a missing drawable resource leaves drawable null
            // and clears the background.
            View contentView = findViewById(AppResources.Ids.contentView);
            contentView.setBackground(drawable);
        }
    }

    private final void injectDependencies() {
        // The component is built once per activity instance and reused for injection, for get and
        // by the presenter factory.
        if (this.component == null) {
            this.component = DaggerAuthenticationComponent.builder()
                    .identityComponent(IdentityComponentHolder.getIdentityComponent(getApplication()))
                    .activityHolder(new ActivityHolder(this))
                    .build();
        }

        this.component.inject(this);
    }

    /**
     * Steps are numbered from 1 while pager items start at 0: showStep(1) selects item 0 and
     * showStep(3) selects item 2, with smooth scrolling.
     */
    @Override
    public void showStep(int page) {
        ((NonSwipeableViewPager) findCachedViewById(AppResources.Ids.magicLinkPager)).setCurrentItem(page - 1, true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Each id is looked up once and cached; a null result is stored too, but it is treated as a
     * miss on the next call.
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
    public Object get() {
        return getInjectedComponent();
    }

    @Override
    public MvpPresenter createPresenter() {
        return getMagicLinkPresenter();
    }

    /**
     * super.onBackPressed is not called, so the back key only reaches the presenter; the activity
     * finishes through close.
     */
    @Override
    public void onBackPressed() {
        ((MagicLinkStepPresenter) getMvpPresenter()).onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate, so getMagicLinkPresenter has it if the
        // base class creates the presenter there.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.activity_magic_link);
        // getExtras must be non-null, so the launching intent needs extras; a missing key gives a
        // null email.
        this.email = getIntent().getExtras().getString("EMAIL_ADDRESS");
        // setupPager must follow the email read, because the adapter takes the email when it is
        // constructed.
        setupPager();
    }

    @Override
    protected void onPause() {
        // The presenter is stopped here and started again in onResume, so it runs only while the
        // screen is in the foreground.
        super.onPause();
        ((MagicLinkStepPresenter) getMvpPresenter()).stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MagicLinkStepPresenter) getMvpPresenter()).start();
    }

    @Override
    public void close() {
        finish();
    }

    public MagicLinkStepPresenter getMagicLinkPresenter() {
        // Asks the component for the step presenter; createPresenter returns whatever the
        // component supplies.
        return this.component.magicLinkPresenter();
    }

    public AuthenticationComponent getInjectedComponent() {
        return this.component;
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
