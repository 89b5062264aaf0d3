/*
 * Abstract settings type for the identity package, together with its builder contract and entry
 * point. builder() returns an AutoValueLoginConfig builder with 17 of the 32 properties preset,
 * and the caller sets the rest. Builder.build() then lets autoBuild check that all properties are
 * present before applying the one range rule, that legal age is not negative. Afterwards values
 * are read only through the abstract getters, which AutoValueLoginConfig implements.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Identifiable;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.states.NoOpOperation;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnNavigatorFactory;

public abstract class LoginConfig
{
  /**
   * Presets registration navigator factory, intent interceptor, MSISDN parser, seven Boolean
   * flags, legal age 15, an empty disabled-fields list, consentsCheckDaysInterval 7, an empty
   * header label, both AuthCallbackProvider factories and LoginMode.Msisdn. The other 15, such as
   * locale, country code, analytics, delegates, HTTP client, user agent, and API and translator
   * strings, have no preset and must be set before build(). Each call returns a fresh builder
   * holding new preset factory objects.
   */
  public static Builder builder()
  {
    // setRegistrationNavigatorFactory must come first in this chain: every setter returns the
    // LoginConfig.Builder type, which does not declare it, so it is reachable only while the
    // expression still has the AutoValueBuilder type.
    return new AutoValueLoginConfig.AutoValueBuilder().setRegistrationNavigatorFactory(new RegistrationNavigatorFactory()).setPostAuthenticationIntentInterceptor(IntentDecorator.instance()).setMsisdnParser(MsisdnParser.create()).setDebugErrorMessagesEnabled(Boolean.valueOf(false)).setSkippingAuthenticationEnabled(Boolean.valueOf(true)).setLoginScreenFooterEnabled(Boolean.valueOf(true)).setDrawingUnderStatusBarEnabled(Boolean.valueOf(false)).setEndMembershipOptionEnabled(Boolean.valueOf(true)).setEndMembershipOptOutMessageEnabled(Boolean.valueOf(false)).setLegalAge(Integer.valueOf(15)).setDisabledFields(Collections.emptyList()).setConsentsCheckDaysInterval(Integer.valueOf(7)).setProfileHeaderLabelText("").setUnverifiedMsisdnStateNavigatorFactory(new VerifyMsisdnNavigatorFactory()).setGuestStateAuthenticationNavigatorFactory(new NoOpOperation()).setOverrideSystemDatePicker(Boolean.valueOf(true)).setLoginMode(LoginMode.Msisdn);
  }
  
  /**
   * The intent the app starts after a login, as the default interceptor hands it on: unchanged.
   */
  static android.content.Intent transform(android.content.Intent intent)
  {
    // Returns the argument reference itself, so a caller that modifies the result modifies the
    // intent it passed in.
    return intent;
  }
  
  /**
   * In instances from Builder.build(), none of these accessors returns null, because autoBuild
   * refuses to construct a config with any property unset.
   */
  public abstract Locale getAppLocale();
  
  public abstract Integer getConsentsCheckDaysInterval();
  
  public abstract LoginMode getLoginMode();
  
  public abstract String getDefaultCountryCode();
  
  public abstract List<String> getDisabledFields();
  
  public abstract String getProfileHeaderLabelText();
  
  public abstract AnalyticsTracker getAnalytics();
  
  public abstract NavigationHostFactory getMainNavigationActivityDelegateFactory();
  
  public abstract RegistrationLauncherFactory getRegistrationNavigatorFactory();
  
  public abstract Authenticator getRefreshTokenDelegate();
  
  public abstract Identifiable getMsisdnVerificationDelegate();
  
  public abstract String getUserAgentHeaderValue();
  
  public abstract okhttp3.OkHttpClient getOkHttpClient();
  
  public abstract IdentityListener getPostAuthenticationOperation();
  
  public abstract Refreshable getPostLogoutOperation();
  
  /**
   * For configs from Builder.build() this is at least 0, and 15 unless the caller set another
   * value.
   */
  public abstract Integer getLegalAge();
  
  public abstract String getApiLoyaltyClub();
  
  public abstract String getApiClientAuthorization();
  
  public abstract String getApiBaseUrl();
  
  public abstract String getTranslatorApiBaseUrl();
  
  public abstract String getTranslatorApiPublicToken();
  
  public abstract Boolean getDrawingUnderStatusBarEnabled();
  
  public abstract Boolean getOverrideSystemDatePicker();
  
  public abstract PhoneNumberParser getMsisdnParser();
  
  public abstract IntentTransformer getPostAuthenticationIntentInterceptor();
  
  public abstract AuthCallbackProvider getGuestStateAuthenticationNavigatorFactory();
  
  public abstract AuthCallbackProvider getUnverifiedMsisdnStateNavigatorFactory();
  
  public abstract Boolean getDebugErrorMessagesEnabled();
  
  public abstract Boolean getSkippingAuthenticationEnabled();
  
  public abstract Boolean getEndMembershipOptionEnabled();
  
  public abstract Boolean getEndMembershipOptOutMessageEnabled();
  
  public abstract Boolean getLoginScreenFooterEnabled();
  
  /**
   * Setter contract for the builder; each setter returns a Builder for chaining. autoBuild is
   * package-private, so callers outside the package must go through build(), which adds the
   * legal-age check.
   */
  public static abstract class Builder
  {
    public abstract Builder setDrawingUnderStatusBarEnabled(Boolean paramBoolean);
    
    public abstract Builder setLegalAge(Integer paramInteger);
    
    public abstract Builder setUserAgentHeaderValue(String paramString);
    
    public abstract Builder setDisabledFields(List<String> paramList);
    
    public abstract Builder setAppLocale(Locale paramLocale);
    
    public abstract Builder setAnalytics(AnalyticsTracker paramAnalyticsTracker);
    
    public abstract Builder setMainNavigationActivityDelegateFactory(NavigationHostFactory paramNavigationHostFactory);
    
    public abstract Builder setLoginMode(LoginMode paramLoginMode);
    
    public abstract Builder setPostAuthenticationIntentInterceptor(IntentTransformer paramIntentTransformer);
    
    public abstract Builder setPostAuthenticationOperation(IdentityListener paramIdentityListener);
    
    public abstract Builder setGuestStateAuthenticationNavigatorFactory(AuthCallbackProvider paramAuthCallbackProvider);
    
    public abstract Builder setMsisdnVerificationDelegate(Identifiable paramIdentifiable);
    
    public abstract Builder setPostLogoutOperation(Refreshable paramRefreshable);
    
    public abstract Builder setRefreshTokenDelegate(Authenticator paramAuthenticator);
    
    public abstract Builder setMsisdnParser(PhoneNumberParser paramPhoneNumberParser);
    
    public abstract Builder setOkHttpClient(okhttp3.OkHttpClient paramOkHttpClient);
    
    /**
     * Performs only the presence checks; the legal-age rule lives in build().
     */
    abstract LoginConfig autoBuild();
    
    public abstract Builder setOverrideSystemDatePicker(Boolean paramBoolean);
    
    public abstract Builder setConsentsCheckDaysInterval(Integer paramInteger);
    
    public abstract Builder setApiLoyaltyClub(String paramString);
    
    public abstract Builder setUnverifiedMsisdnStateNavigatorFactory(AuthCallbackProvider paramAuthCallbackProvider);
    
    public abstract Builder setDebugErrorMessagesEnabled(Boolean paramBoolean);
    
    public abstract Builder setApiClientAuthorization(String paramString);
    
    public abstract Builder setSkippingAuthenticationEnabled(Boolean paramBoolean);
    
    public abstract Builder setApiBaseUrl(String paramString);
    
    public abstract Builder setEndMembershipOptionEnabled(Boolean paramBoolean);
    
    public abstract Builder setTranslatorApiBaseUrl(String paramString);
    
    public abstract Builder setEndMembershipOptOutMessageEnabled(Boolean paramBoolean);
    
    public abstract Builder setTranslatorApiPublicToken(String paramString);
    
    public abstract Builder setLoginScreenFooterEnabled(Boolean paramBoolean);
    
    public abstract Builder setDefaultCountryCode(String paramString);
    
    public abstract Builder setProfileHeaderLabelText(String paramString);
    
    /**
     * Runs autoBuild first, so missing properties are reported before legal age is looked at; both
     * failures surface as IllegalStateException.
     */
    public LoginConfig build()
    {
      LoginConfig config = autoBuild();
      // Zero is allowed and only negative values fail: with legalAge -1 the test -1 < 0 throws,
      // while the preset 15 or a set 0 passes. getLegalAge() cannot be null here because autoBuild
      // has already refused a missing value.
      if (config.getLegalAge().intValue() < 0) {
        throw new IllegalStateException("Legal age might not be a negative number!");
      }
      return config;
    }
  }
}
