/*
 * Verifies a phone-number link by reading an msisdn and a token from the launch intent and handing
 * them to a VerifyMsisdnLinkPresenter taken from the Dagger component. Verification then runs on
 * each resume and on each retry tap. The presenter drives the screen through VerifyMsisdnLinkView,
 * switching between the content and error layouts and showing toasts. After success, finishFlow
 * either opens the post-authentication intent carried in the launch intent or, when this activity
 * is the task root, runs the launcher navigator, and then finishes with a result code. The
 * component is built once in onCreate and also serves the presenter and ValueProvider callers.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.HashMap;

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

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public final class VerifyMsisdnLinkActivity extends BaseActivity implements ValueProvider, VerifyMsisdnLinkView {
   /**
    * Lazily created map from boxed view id to View, used only by findCachedView.
    */
   private HashMap viewCache;

   /**
    * Public so member injection can assign it; it transforms the post-authentication intent before
    * finishFlow decides whether to start it.
    */
   public IntentTransformer postAuthenticationIntentInterceptor;
   public VoidAction launcherNavigator;
   private AuthenticationComponent component;
   private final String msisdnKey = "msisdn";
   public String msisdn;
   private final String tokenKey = "token";
   public String token;

   /**
    * Results 2, 3 and 4 prefer the post-authentication intent. For example, finishFlow(2) with a
    * non-null transformed intent starts that intent, while finishFlow(1), or a null intent, falls
    * back to the launcher navigator only when this activity is the task root. In every case the
    * result is set and the activity finishes.
    */
   private final void finishFlow(int result) {
      boolean openWithPostAuth = result == 2 || result == 3 || result == 4;
      Intent postAuthIntent = this.buildPostAuthenticationIntent();
      if (openWithPostAuth && postAuthIntent != null) {
         this.startActivity(postAuthIntent);
      } else if(this.isTaskRoot()) {
         this.launcherNavigator.run();
      }

      this.setResultAndFinish(result);
   }

   private final void setResultAndFinish(int result) {
      this.setResult(result);
      this.finish();
   }

   /**
    * Loads bg_login and re-wraps a BitmapDrawable through BitmapBackgroundLoader with bottom,
    * horizontally filling gravity; other drawables are used as they are. A missing resource is
    * only logged, so background stays null and the content view's background is cleared.
    */
   private final void applyBackground() {
      Drawable background = null;

      try {
         background = ContextCompat.getDrawable(this, AppResources.Drawables.bg_login);
         if (background instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)background).getBitmap();
            background = BitmapBackgroundLoader.load(this.getResources(), bitmap, "bottom|fill_horizontal|clip_vertical");
         }
      } catch (Resources.NotFoundException e) {
         e.printStackTrace();
      } finally {
         // Whatever could be loaded is applied, even when loading failed.
         View contentView = this.findViewById(AppResources.Ids.contentView);
         contentView.setBackground(background);
      }

   }

   /**
    * Builds the component only on the first call, from the application-wide identity component
    * plus this activity; later calls reuse it and only run injection again.
    */
   private final void injectDependencies() {
      if (this.component == null) {
         this.component = DaggerAuthenticationComponent.builder().identityComponent(IdentityComponentHolder.getIdentityComponent(this.getApplication())).activityHolder(new ActivityHolder(this)).build();
      }

      this.component.inject(this);
   }

   /**
    * The extra may be absent, in which case null goes to the interceptor; whatever it returns,
    * null included, decides the branch in finishFlow.
    */
   private final Intent buildPostAuthenticationIntent() {
      Intent postAuthenticationIntent = this.getIntent().getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent");
      return this.postAuthenticationIntentInterceptor.transform(postAuthenticationIntent);
   }

   // Looks views up by id once and caches them.
   public View findCachedView(int id) {
      // A null lookup result is stored as well, but get returns null for it, so that id is looked
      // up again on the next call.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void attachBaseContext(Context newBase) {
      // Wrapping the base context lets Calligraphy apply its custom fonts when layouts are
      // inflated.
      Context base = CalligraphyContextWrapper.wrap(newBase);
      super.attachBaseContext(base);
   }

   @Override
   public Object get() {
      // Exposes the component, which stays null until onCreate has run injectDependencies.
      return this.getComponent();
   }

   @Override
   public MvpPresenter createPresenter() {
      // Takes the presenter from the component; calling this before injectDependencies would
      // dereference a null component.
      return this.getPresenterInstance();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection comes before super.onCreate so the component and injected fields exist before
      // anything created there asks for the presenter.
      this.injectDependencies();
      super.onCreate(savedInstanceState);
      this.setContentView(AppResources.Layouts.activity_verify_msisdn_link);
      Intent intent = this.getIntent();
      // Missing extras leave msisdn or token null, which the presenter reports as an expired link.
      this.msisdn = intent.getStringExtra(this.msisdnKey);
      this.token = intent.getStringExtra(this.tokenKey);
      Button retryButton = (Button)this.findCachedView(AppResources.Ids.errorRetry);
      retryButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ((VerifyMsisdnLinkPresenter) VerifyMsisdnLinkActivity.this.getPresenter()).verify();
         }
      });
      // Must follow setContentView, because applyBackground looks up the content view.
      this.applyBackground();
      VerifyMsisdnLinkPresenter presenter = (VerifyMsisdnLinkPresenter) this.getPresenter();
      // Credentials are set here so the verify call made from onResume, which runs after onCreate,
      // already has them.
      presenter.setCredentials(this.msisdn, this.token);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         // Up navigation runs the launcher navigator instead of the default handling and consumes
         // the event.
         this.launcherNavigator.run();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      ((VerifyMsisdnLinkPresenter)this.getPresenter()).resume();
   }

   @Override
   public void showContent() {
      // The content and error layouts are shown one at a time; showError only reveals the error
      // layout with its retry button and does not display the error itself.
      LinearLayout layout = (LinearLayout)this.findCachedView(AppResources.Ids.contentView);
      layout.setVisibility(View.VISIBLE);
      layout = (LinearLayout)this.findCachedView(AppResources.Ids.errorView);
      layout.setVisibility(View.GONE);
   }

   @Override
   public void showError(Throwable error) {
      LinearLayout layout = (LinearLayout)this.findCachedView(AppResources.Ids.contentView);
      layout.setVisibility(View.GONE);
      layout = (LinearLayout)this.findCachedView(AppResources.Ids.errorView);
      layout.setVisibility(View.VISIBLE);
   }

   @Override
   public void showLinkExpiredMessage() {
      ErrorDisplay.show(this, AppResources.Strings.identity_verification_link_expired, Toast.LENGTH_SHORT);
   }

   @Override
   public void showLinkVerifiedMessage() {
      ErrorDisplay.show(this, AppResources.Strings.identity_verification_link_verified, Toast.LENGTH_SHORT);
   }

   @Override
   public void closeAfterVerification() {
      // 2 is one of the codes that lets finishFlow open the post-authentication intent.
      this.finishFlow(2);
   }

   public AuthenticationComponent getComponent() {
      return this.component;
   }

   public VerifyMsisdnLinkPresenter getPresenterInstance() {
      // Asks the component for the presenter on each call.
      return this.component.verifyMsisdnLinkPresenter();
   }
}
