/*
 * Holds the 32 LoginConfig properties as an immutable value and supplies the mutable builder that
 * creates it. Callers fill the builder through chained setters, each of which rejects null at
 * once. autoBuild then checks that all 32 properties were set, reports every missing one in a
 * single IllegalStateException, and hands the values to the private constructor. The resulting
 * object only returns what it was given. Its equals, hashCode and toString walk the same
 * properties in a fixed order. After construction, builder and config share only the referenced
 * values themselves, such as the disabledFields list.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Identifiable;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

/**
 * Package-private and final: code outside this package sees instances only through the LoginConfig
 * type returned by build(), and no subclass can change what the accessors return.
 */
final class AutoValueLoginConfig
  extends LoginConfig
{
  /**
   * All 32 fields are final and are set only by the private constructor, which autoBuild calls
   * after confirming none is null; equals, hashCode and toString rely on that by dereferencing
   * every field without a null check.
   */
  private final AnalyticsTracker analytics;
  private final NavigationHostFactory mainNavigationActivityDelegateFactory;
  private final RegistrationLauncherFactory registrationNavigatorFactory;
  private final Authenticator refreshTokenDelegate;
  private final Identifiable msisdnVerificationDelegate;
  private final String userAgentHeaderValue;
  private final okhttp3.OkHttpClient okHttpClient;
  private final IdentityListener postAuthenticationOperation;
  private final Refreshable postLogoutOperation;
  /**
   * LoginConfig.build() refuses a value below 0 after construction, but an instance made by
   * calling autoBuild directly keeps whatever value was set, since neither the setter nor the
   * constructor checks the range.
   */
  private final Integer legalAge;
  private final String apiLoyaltyClub;
  private final String apiClientAuthorization;
  private final String apiBaseUrl;
  private final String translatorApiBaseUrl;
  private final String translatorApiPublicToken;
  private final Boolean drawingUnderStatusBarEnabled;
  private final Boolean overrideSystemDatePicker;
  private final PhoneNumberParser msisdnParser;
  private final IntentTransformer postAuthenticationIntentInterceptor;
  private final AuthCallbackProvider guestStateAuthenticationNavigatorFactory;
  private final AuthCallbackProvider unverifiedMsisdnStateNavigatorFactory;
  private final Boolean debugErrorMessagesEnabled;
  private final Boolean skippingAuthenticationEnabled;
  private final Boolean endMembershipOptionEnabled;
  private final Boolean endMembershipOptOutMessageEnabled;
  private final Boolean loginScreenFooterEnabled;
  /**
   * Neither this nor defaultCountryCode gets a preset value in LoginConfig.builder(), so a caller
   * that never sets them gets both named in autoBuild's missing-properties error.
   */
  private final Locale appLocale;
  private final Integer consentsCheckDaysInterval;
  private final LoginMode loginMode;
  private final String defaultCountryCode;
  /**
   * Holds the list reference the builder was given, not a copy; the preset Collections.emptyList()
   * cannot change, but a caller-supplied mutable list stays shared with whoever passed it.
   */
  private final List<String> disabledFields;
  private final String profileHeaderLabelText;
  
  /**
   * Private, so the only shown caller is autoBuild in the nested builder. Many parameters share a
   * type (seven Booleans, eight Strings, two AuthCallbackProviders), so two arguments swapped in
   * the call would still compile and silently exchange values; the call in autoBuild must keep
   * this exact order.
   */
  private AutoValueLoginConfig(AnalyticsTracker analytics, NavigationHostFactory mainNavigationActivityDelegateFactory, RegistrationLauncherFactory registrationNavigatorFactory, Authenticator refreshTokenDelegate, Identifiable msisdnVerificationDelegate, String userAgentHeaderValue, okhttp3.OkHttpClient okHttpClient, IdentityListener postAuthenticationOperation, Refreshable postLogoutOperation, Integer legalAge, String apiLoyaltyClub, String apiClientAuthorization, String apiBaseUrl, String translatorApiBaseUrl, String translatorApiPublicToken, Boolean drawingUnderStatusBarEnabled, Boolean overrideSystemDatePicker, PhoneNumberParser msisdnParser, IntentTransformer postAuthenticationIntentInterceptor, AuthCallbackProvider guestStateAuthenticationNavigatorFactory, AuthCallbackProvider unverifiedMsisdnStateNavigatorFactory, Boolean debugErrorMessagesEnabled, Boolean skippingAuthenticationEnabled, Boolean endMembershipOptionEnabled, Boolean endMembershipOptOutMessageEnabled, Boolean loginScreenFooterEnabled, Locale appLocale, Integer consentsCheckDaysInterval, LoginMode loginMode, String defaultCountryCode, List<String> disabledFields, String profileHeaderLabelText)
  {
    this.analytics = analytics;this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;this.registrationNavigatorFactory = registrationNavigatorFactory;this.refreshTokenDelegate = refreshTokenDelegate;this.msisdnVerificationDelegate = msisdnVerificationDelegate;this.userAgentHeaderValue = userAgentHeaderValue;this.okHttpClient = okHttpClient;this.postAuthenticationOperation = postAuthenticationOperation;this.postLogoutOperation = postLogoutOperation;this.legalAge = legalAge;this.apiLoyaltyClub = apiLoyaltyClub;this.apiClientAuthorization = apiClientAuthorization;this.apiBaseUrl = apiBaseUrl;this.translatorApiBaseUrl = translatorApiBaseUrl;this.translatorApiPublicToken = translatorApiPublicToken;this.drawingUnderStatusBarEnabled = drawingUnderStatusBarEnabled;this.overrideSystemDatePicker = overrideSystemDatePicker;this.msisdnParser = msisdnParser;this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;this.unverifiedMsisdnStateNavigatorFactory = unverifiedMsisdnStateNavigatorFactory;this.debugErrorMessagesEnabled = debugErrorMessagesEnabled;this.skippingAuthenticationEnabled = skippingAuthenticationEnabled;this.endMembershipOptionEnabled = endMembershipOptionEnabled;this.endMembershipOptOutMessageEnabled = endMembershipOptOutMessageEnabled;this.loginScreenFooterEnabled = loginScreenFooterEnabled;this.appLocale = appLocale;this.consentsCheckDaysInterval = consentsCheckDaysInterval;this.loginMode = loginMode;this.defaultCountryCode = defaultCountryCode;this.disabledFields = disabledFields;this.profileHeaderLabelText = profileHeaderLabelText;
  }
  
  /**
   * Every accessor below returns the stored reference as it is, with no copy or fallback, so
   * repeated calls on one instance yield the same object and never null for a built config.
   */
  @Override
  public Locale getAppLocale()
  {
    return this.appLocale;
  }
  
  @Override
  public Integer getConsentsCheckDaysInterval()
  {
    return this.consentsCheckDaysInterval;
  }
  
  @Override
  public LoginMode getLoginMode()
  {
    return this.loginMode;
  }
  
  @Override
  public String getDefaultCountryCode()
  {
    return this.defaultCountryCode;
  }
  
  @Override
  public List<String> getDisabledFields()
  {
    // The returned list is the one held by this config; if it is mutable, changing it also changes
    // what equals and hashCode compute for this instance afterwards.
    return this.disabledFields;
  }
  
  @Override
  public String getProfileHeaderLabelText()
  {
    return this.profileHeaderLabelText;
  }
  
  @Override
  public AnalyticsTracker getAnalytics()
  {
    return this.analytics;
  }
  
  @Override
  public NavigationHostFactory getMainNavigationActivityDelegateFactory()
  {
    return this.mainNavigationActivityDelegateFactory;
  }
  
  @Override
  public RegistrationLauncherFactory getRegistrationNavigatorFactory()
  {
    // Each LoginConfig.builder() call creates a new RegistrationNavigatorFactory, as it does a new
    // VerifyMsisdnNavigatorFactory and NoOpOperation, so configs from two separate builder() calls
    // hold distinct instances and compare equal only if those classes define equals by value.
    return this.registrationNavigatorFactory;
  }
  
  @Override
  public Authenticator getRefreshTokenDelegate()
  {
    return this.refreshTokenDelegate;
  }
  
  @Override
  public Identifiable getMsisdnVerificationDelegate()
  {
    return this.msisdnVerificationDelegate;
  }
  
  @Override
  public String getUserAgentHeaderValue()
  {
    return this.userAgentHeaderValue;
  }
  
  @Override
  public okhttp3.OkHttpClient getOkHttpClient()
  {
    return this.okHttpClient;
  }
  
  @Override
  public IdentityListener getPostAuthenticationOperation()
  {
    return this.postAuthenticationOperation;
  }
  
  @Override
  public Refreshable getPostLogoutOperation()
  {
    return this.postLogoutOperation;
  }
  
  @Override
  public Integer getLegalAge()
  {
    return this.legalAge;
  }
  
  @Override
  public String getApiLoyaltyClub()
  {
    return this.apiLoyaltyClub;
  }
  
  @Override
  public String getApiClientAuthorization()
  {
    return this.apiClientAuthorization;
  }
  
  @Override
  public String getApiBaseUrl()
  {
    return this.apiBaseUrl;
  }
  
  @Override
  public String getTranslatorApiBaseUrl()
  {
    return this.translatorApiBaseUrl;
  }
  
  @Override
  public String getTranslatorApiPublicToken()
  {
    return this.translatorApiPublicToken;
  }
  
  @Override
  public Boolean getDrawingUnderStatusBarEnabled()
  {
    return this.drawingUnderStatusBarEnabled;
  }
  
  @Override
  public Boolean getOverrideSystemDatePicker()
  {
    return this.overrideSystemDatePicker;
  }
  
  @Override
  public PhoneNumberParser getMsisdnParser()
  {
    return this.msisdnParser;
  }
  
  @Override
  public IntentTransformer getPostAuthenticationIntentInterceptor()
  {
    // Unless replaced through the builder, this is the IntentDecorator.instance() object stored by
    // LoginConfig.builder().
    return this.postAuthenticationIntentInterceptor;
  }
  
  @Override
  public AuthCallbackProvider getGuestStateAuthenticationNavigatorFactory()
  {
    return this.guestStateAuthenticationNavigatorFactory;
  }
  
  @Override
  public AuthCallbackProvider getUnverifiedMsisdnStateNavigatorFactory()
  {
    return this.unverifiedMsisdnStateNavigatorFactory;
  }
  
  @Override
  public Boolean getDebugErrorMessagesEnabled()
  {
    return this.debugErrorMessagesEnabled;
  }
  
  @Override
  public Boolean getSkippingAuthenticationEnabled()
  {
    return this.skippingAuthenticationEnabled;
  }
  
  @Override
  public Boolean getEndMembershipOptionEnabled()
  {
    return this.endMembershipOptionEnabled;
  }
  
  @Override
  public Boolean getEndMembershipOptOutMessageEnabled()
  {
    return this.endMembershipOptOutMessageEnabled;
  }
  
  @Override
  public Boolean getLoginScreenFooterEnabled()
  {
    return this.loginScreenFooterEnabled;
  }
  
  /**
   * Builds the text in field-declaration order as name=value pairs wrapped in Config{...}; each
   * value is rendered by its own toString, so the output is only as readable as those objects make
   * it.
   */
  @Override
  public String toString()
  {
    return "Config{analytics=" + this.analytics + ", mainNavigationActivityDelegateFactory=" + this.mainNavigationActivityDelegateFactory + ", registrationNavigatorFactory=" + this.registrationNavigatorFactory + ", refreshTokenDelegate=" + this.refreshTokenDelegate + ", msisdnVerificationDelegate=" + this.msisdnVerificationDelegate + ", userAgentHeaderValue=" + this.userAgentHeaderValue + ", okHttpClient=" + this.okHttpClient + ", postAuthenticationOperation=" + this.postAuthenticationOperation + ", postLogoutOperation=" + this.postLogoutOperation + ", legalAge=" + this.legalAge + ", apiLoyaltyClub=" + this.apiLoyaltyClub + ", apiClientAuthorization=" + this.apiClientAuthorization + ", apiBaseUrl=" + this.apiBaseUrl + ", translatorApiBaseUrl=" + this.translatorApiBaseUrl + ", translatorApiPublicToken=" + this.translatorApiPublicToken + ", drawingUnderStatusBarEnabled=" + this.drawingUnderStatusBarEnabled + ", overrideSystemDatePicker=" + this.overrideSystemDatePicker + ", msisdnParser=" + this.msisdnParser + ", postAuthenticationIntentInterceptor=" + this.postAuthenticationIntentInterceptor + ", guestStateAuthenticationNavigatorFactory=" + this.guestStateAuthenticationNavigatorFactory + ", unverifiedMsisdnStateNavigatorFactory=" + this.unverifiedMsisdnStateNavigatorFactory + ", debugErrorMessagesEnabled=" + this.debugErrorMessagesEnabled + ", skippingAuthenticationEnabled=" + this.skippingAuthenticationEnabled + ", endMembershipOptionEnabled=" + this.endMembershipOptionEnabled + ", endMembershipOptOutMessageEnabled=" + this.endMembershipOptOutMessageEnabled + ", loginScreenFooterEnabled=" + this.loginScreenFooterEnabled + ", appLocale=" + this.appLocale + ", consentsCheckDaysInterval=" + this.consentsCheckDaysInterval + ", loginMode=" + this.loginMode + ", defaultCountryCode=" + this.defaultCountryCode + ", disabledFields=" + this.disabledFields + ", profileHeaderLabelText=" + this.profileHeaderLabelText + "}";
  }
  
  @Override
  public boolean equals(Object o)
  {
    // The same reference is equal at once, skipping the 32 comparisons.
    if (o == this) {
      return true;
    }
    // Accepts any LoginConfig, not just this class, and reads the other side only through its
    // getters, so another LoginConfig implementation with equal property values also compares
    // equal from this side.
    if ((o instanceof LoginConfig))
    {
      LoginConfig that = (LoginConfig)o;
      // Compares property by property with each value's own equals, stopping at the first
      // difference: Integer and Boolean compare by value (a boxed 15 equals another boxed 15 even
      // when they are different objects), List by elements in order, and delegate objects by
      // whatever equals their classes define. A null from the other side's getter yields false
      // rather than an exception, because equals is always invoked on this side's non-null field.
      return (this.analytics.equals(that.getAnalytics())) && (this.mainNavigationActivityDelegateFactory.equals(that.getMainNavigationActivityDelegateFactory())) && (this.registrationNavigatorFactory.equals(that.getRegistrationNavigatorFactory())) && (this.refreshTokenDelegate.equals(that.getRefreshTokenDelegate())) && (this.msisdnVerificationDelegate.equals(that.getMsisdnVerificationDelegate())) && (this.userAgentHeaderValue.equals(that.getUserAgentHeaderValue())) && (this.okHttpClient.equals(that.getOkHttpClient())) && (this.postAuthenticationOperation.equals(that.getPostAuthenticationOperation())) && (this.postLogoutOperation.equals(that.getPostLogoutOperation())) && (this.legalAge.equals(that.getLegalAge())) && (this.apiLoyaltyClub.equals(that.getApiLoyaltyClub())) && (this.apiClientAuthorization.equals(that.getApiClientAuthorization())) && (this.apiBaseUrl.equals(that.getApiBaseUrl())) && (this.translatorApiBaseUrl.equals(that.getTranslatorApiBaseUrl())) && (this.translatorApiPublicToken.equals(that.getTranslatorApiPublicToken())) && (this.drawingUnderStatusBarEnabled.equals(that.getDrawingUnderStatusBarEnabled())) && (this.overrideSystemDatePicker.equals(that.getOverrideSystemDatePicker())) && (this.msisdnParser.equals(that.getMsisdnParser())) && (this.postAuthenticationIntentInterceptor.equals(that.getPostAuthenticationIntentInterceptor())) && (this.guestStateAuthenticationNavigatorFactory.equals(that.getGuestStateAuthenticationNavigatorFactory())) && (this.unverifiedMsisdnStateNavigatorFactory.equals(that.getUnverifiedMsisdnStateNavigatorFactory())) && (this.debugErrorMessagesEnabled.equals(that.getDebugErrorMessagesEnabled())) && (this.skippingAuthenticationEnabled.equals(that.getSkippingAuthenticationEnabled())) && (this.endMembershipOptionEnabled.equals(that.getEndMembershipOptionEnabled())) && (this.endMembershipOptOutMessageEnabled.equals(that.getEndMembershipOptOutMessageEnabled())) && (this.loginScreenFooterEnabled.equals(that.getLoginScreenFooterEnabled())) && (this.appLocale.equals(that.getAppLocale())) && (this.consentsCheckDaysInterval.equals(that.getConsentsCheckDaysInterval())) && (this.loginMode.equals(that.getLoginMode())) && (this.defaultCountryCode.equals(that.getDefaultCountryCode())) && (this.disabledFields.equals(that.getDisabledFields())) && (this.profileHeaderLabelText.equals(that.getProfileHeaderLabelText()));
    }
    // Non-LoginConfig arguments, including null, end up here, since instanceof is false for null.
    return false;
  }
  
  /**
   * Combines the same 32 properties as equals, in the same order, so two AutoValueLoginConfig
   * instances that are equal field by field produce the same hash.
   */
  @Override
  public int hashCode()
  {
    // Starts from 1 and, for each property, multiplies by 1000003 and then XORs in that property's
    // hash; int overflow simply wraps. For example, if analytics hashed to 5, h after the first
    // pair of steps would be 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.analytics.hashCode();
    h *= 1000003;
    h ^= this.mainNavigationActivityDelegateFactory.hashCode();
    h *= 1000003;
    h ^= this.registrationNavigatorFactory.hashCode();
    h *= 1000003;
    h ^= this.refreshTokenDelegate.hashCode();
    h *= 1000003;
    h ^= this.msisdnVerificationDelegate.hashCode();
    h *= 1000003;
    h ^= this.userAgentHeaderValue.hashCode();
    h *= 1000003;
    h ^= this.okHttpClient.hashCode();
    h *= 1000003;
    h ^= this.postAuthenticationOperation.hashCode();
    h *= 1000003;
    h ^= this.postLogoutOperation.hashCode();
    h *= 1000003;
    // Integer.hashCode is the int value itself, so the preset legal age of 15 contributes exactly
    // 15 at this step.
    h ^= this.legalAge.hashCode();
    h *= 1000003;
    h ^= this.apiLoyaltyClub.hashCode();
    h *= 1000003;
    h ^= this.apiClientAuthorization.hashCode();
    h *= 1000003;
    h ^= this.apiBaseUrl.hashCode();
    h *= 1000003;
    h ^= this.translatorApiBaseUrl.hashCode();
    h *= 1000003;
    h ^= this.translatorApiPublicToken.hashCode();
    h *= 1000003;
    // Boolean.hashCode is 1231 for true and 1237 for false, so flipping a flag always changes this
    // step's contribution.
    h ^= this.drawingUnderStatusBarEnabled.hashCode();
    h *= 1000003;
    h ^= this.overrideSystemDatePicker.hashCode();
    h *= 1000003;
    h ^= this.msisdnParser.hashCode();
    h *= 1000003;
    h ^= this.postAuthenticationIntentInterceptor.hashCode();
    h *= 1000003;
    h ^= this.guestStateAuthenticationNavigatorFactory.hashCode();
    h *= 1000003;
    h ^= this.unverifiedMsisdnStateNavigatorFactory.hashCode();
    h *= 1000003;
    h ^= this.debugErrorMessagesEnabled.hashCode();
    h *= 1000003;
    h ^= this.skippingAuthenticationEnabled.hashCode();
    h *= 1000003;
    h ^= this.endMembershipOptionEnabled.hashCode();
    h *= 1000003;
    h ^= this.endMembershipOptOutMessageEnabled.hashCode();
    h *= 1000003;
    h ^= this.loginScreenFooterEnabled.hashCode();
    h *= 1000003;
    h ^= this.appLocale.hashCode();
    h *= 1000003;
    h ^= this.consentsCheckDaysInterval.hashCode();
    h *= 1000003;
    h ^= this.loginMode.hashCode();
    h *= 1000003;
    h ^= this.defaultCountryCode.hashCode();
    h *= 1000003;
    // List.hashCode is defined by the elements and their order; the preset empty list hashes to 1.
    h ^= this.disabledFields.hashCode();
    h *= 1000003;
    h ^= this.profileHeaderLabelText.hashCode();
    // A property added to the class needs a step here and a clause in equals; a property compared
    // in equals but left out of the hash still keeps equal objects' hashes equal, while one hashed
    // here but not compared in equals does not.
    return h;
  }
  
  /**
   * Mutable collector for the 32 properties. A field stays null until its setter is called, and
   * since every setter refuses null, null here means only that the property was never set. Setters
   * return this for chaining, and a later call for the same property replaces the earlier value,
   * which is how callers override the presets from LoginConfig.builder().
   */
  static final class AutoValueBuilder
    extends LoginConfig.Builder
  {
    /**
     * Declared in a different order from the config's fields; that is harmless because autoBuild
     * passes each one by name to its matching constructor position.
     */
    private Locale appLocale;
    private Integer consentsCheckDaysInterval;
    private LoginMode loginMode;
    private String defaultCountryCode;
    private List<String> disabledFields;
    private String profileHeaderLabelText;
    private AnalyticsTracker analytics;
    private NavigationHostFactory mainNavigationActivityDelegateFactory;
    private RegistrationLauncherFactory registrationNavigatorFactory;
    private Authenticator refreshTokenDelegate;
    private Identifiable msisdnVerificationDelegate;
    private String userAgentHeaderValue;
    private okhttp3.OkHttpClient okHttpClient;
    private IdentityListener postAuthenticationOperation;
    private Refreshable postLogoutOperation;
    private Integer legalAge;
    private String apiLoyaltyClub;
    private String apiClientAuthorization;
    private String apiBaseUrl;
    private String translatorApiBaseUrl;
    private String translatorApiPublicToken;
    private Boolean drawingUnderStatusBarEnabled;
    private Boolean overrideSystemDatePicker;
    private PhoneNumberParser msisdnParser;
    private IntentTransformer postAuthenticationIntentInterceptor;
    private AuthCallbackProvider guestStateAuthenticationNavigatorFactory;
    private AuthCallbackProvider unverifiedMsisdnStateNavigatorFactory;
    private Boolean debugErrorMessagesEnabled;
    private Boolean skippingAuthenticationEnabled;
    private Boolean endMembershipOptionEnabled;
    private Boolean endMembershipOptOutMessageEnabled;
    private Boolean loginScreenFooterEnabled;
    
    /**
     * Each setter throws a NullPointerException naming the property as soon as it receives null,
     * so the stack trace points at the offending call instead of at build time.
     * LoginConfig.builder() presets false here.
     */
    @Override
    public LoginConfig.Builder setDrawingUnderStatusBarEnabled(Boolean drawingUnderStatusBarEnabled)
    {
      if (drawingUnderStatusBarEnabled == null) {
        throw new NullPointerException("Null drawingUnderStatusBarEnabled");
      }
      this.drawingUnderStatusBarEnabled = drawingUnderStatusBarEnabled;
      return this;
    }
    
    /**
     * Only null is refused here; the sign is checked later in LoginConfig.build(), so -1 passes
     * this setter and fails there. Preset to 15.
     */
    @Override
    public LoginConfig.Builder setLegalAge(Integer legalAge)
    {
      if (legalAge == null) {
        throw new NullPointerException("Null legalAge");
      }
      this.legalAge = legalAge;
      return this;
    }
    
    /**
     * No preset exists, so this must be called before building; any non-null string, including an
     * empty one, is accepted.
     */
    @Override
    public LoginConfig.Builder setUserAgentHeaderValue(String userAgentHeaderValue)
    {
      if (userAgentHeaderValue == null) {
        throw new NullPointerException("Null userAgentHeaderValue");
      }
      this.userAgentHeaderValue = userAgentHeaderValue;
      return this;
    }
    
    /**
     * Stores the given list reference without copying; the preset is Collections.emptyList().
     * Passing a list replaces the preset entirely rather than adding to it.
     */
    @Override
    public LoginConfig.Builder setDisabledFields(List<String> disabledFields)
    {
      if (disabledFields == null) {
        throw new NullPointerException("Null disabledFields");
      }
      this.disabledFields = disabledFields;
      return this;
    }
    
    /**
     * Required: LoginConfig.builder() gives no preset locale, so leaving it unset makes autoBuild
     * name appLocale among the missing properties.
     */
    @Override
    public LoginConfig.Builder setAppLocale(Locale appLocale)
    {
      if (appLocale == null) {
        throw new NullPointerException("Null appLocale");
      }
      this.appLocale = appLocale;
      return this;
    }
    
    /**
     * Also without a preset; autoBuild lists it first in its missing-properties message because
     * analytics is the first property it checks.
     */
    @Override
    public LoginConfig.Builder setAnalytics(AnalyticsTracker analytics)
    {
      if (analytics == null) {
        throw new NullPointerException("Null analytics");
      }
      this.analytics = analytics;
      return this;
    }
    
    /**
     * Required with no preset; the factory object is stored as given and compared by its own
     * equals when configs are compared.
     */
    @Override
    public LoginConfig.Builder setMainNavigationActivityDelegateFactory(NavigationHostFactory mainNavigationActivityDelegateFactory)
    {
      if (mainNavigationActivityDelegateFactory == null) {
        throw new NullPointerException("Null mainNavigationActivityDelegateFactory");
      }
      this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
      return this;
    }
    
    /**
     * Replaces the preset LoginMode.Msisdn; any non-null LoginMode value is accepted.
     */
    @Override
    public LoginConfig.Builder setLoginMode(LoginMode loginMode)
    {
      if (loginMode == null) {
        throw new NullPointerException("Null loginMode");
      }
      this.loginMode = loginMode;
      return this;
    }
    
    /**
     * Replaces the preset IntentDecorator.instance(); the builder keeps only one interceptor, so
     * setting it does not chain with the preset.
     */
    @Override
    public LoginConfig.Builder setPostAuthenticationIntentInterceptor(IntentTransformer postAuthenticationIntentInterceptor)
    {
      if (postAuthenticationIntentInterceptor == null) {
        throw new NullPointerException("Null postAuthenticationIntentInterceptor");
      }
      this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;
      return this;
    }
    
    /**
     * Required with no preset, like the postLogoutOperation, refreshTokenDelegate and
     * msisdnVerificationDelegate setters below.
     */
    @Override
    public LoginConfig.Builder setPostAuthenticationOperation(IdentityListener postAuthenticationOperation)
    {
      if (postAuthenticationOperation == null) {
        throw new NullPointerException("Null postAuthenticationOperation");
      }
      this.postAuthenticationOperation = postAuthenticationOperation;
      return this;
    }
    
    // Not part of the public builder; only the default set in LoginConfig.builder() uses it.
    public LoginConfig.Builder setRegistrationNavigatorFactory(RegistrationLauncherFactory registrationNavigatorFactory)
    {
      if (registrationNavigatorFactory == null) {
        throw new NullPointerException("Null registrationNavigatorFactory");
      }
      this.registrationNavigatorFactory = registrationNavigatorFactory;
      return this;
    }
    
    /**
     * Replaces the preset NoOpOperation instance; this and unverifiedMsisdnStateNavigatorFactory
     * share the AuthCallbackProvider type, so the compiler cannot catch one passed to the other's
     * setter.
     */
    @Override
    public LoginConfig.Builder setGuestStateAuthenticationNavigatorFactory(AuthCallbackProvider guestStateAuthenticationNavigatorFactory)
    {
      if (guestStateAuthenticationNavigatorFactory == null) {
        throw new NullPointerException("Null guestStateAuthenticationNavigatorFactory");
      }
      this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
      return this;
    }
    
    /**
     * Required with no preset; stored and later returned without any wrapping.
     */
    @Override
    public LoginConfig.Builder setMsisdnVerificationDelegate(Identifiable msisdnVerificationDelegate)
    {
      if (msisdnVerificationDelegate == null) {
        throw new NullPointerException("Null msisdnVerificationDelegate");
      }
      this.msisdnVerificationDelegate = msisdnVerificationDelegate;
      return this;
    }
    
    @Override
    public LoginConfig.Builder setPostLogoutOperation(Refreshable postLogoutOperation)
    {
      if (postLogoutOperation == null) {
        throw new NullPointerException("Null postLogoutOperation");
      }
      this.postLogoutOperation = postLogoutOperation;
      return this;
    }
    
    /**
     * Required with no preset; autoBuild checks it fourth, after analytics and the two navigation
     * factories.
     */
    @Override
    public LoginConfig.Builder setRefreshTokenDelegate(Authenticator refreshTokenDelegate)
    {
      if (refreshTokenDelegate == null) {
        throw new NullPointerException("Null refreshTokenDelegate");
      }
      this.refreshTokenDelegate = refreshTokenDelegate;
      return this;
    }
    
    /**
     * Replaces the preset from MsisdnParser.create(); the parser is stored as given.
     */
    @Override
    public LoginConfig.Builder setMsisdnParser(PhoneNumberParser msisdnParser)
    {
      if (msisdnParser == null) {
        throw new NullPointerException("Null msisdnParser");
      }
      this.msisdnParser = msisdnParser;
      return this;
    }
    
    /**
     * Required; the client instance is stored and returned as is, and whether two configs are
     * equal depends on this client's equals.
     */
    @Override
    public LoginConfig.Builder setOkHttpClient(okhttp3.OkHttpClient okHttpClient)
    {
      if (okHttpClient == null) {
        throw new NullPointerException("Null okHttpClient");
      }
      this.okHttpClient = okHttpClient;
      return this;
    }
    
    /**
     * Checks every property in a fixed order and collects all missing names before failing, so one
     * exception lists everything still unset instead of stopping at the first gap. It does not
     * clear the builder, so calling it again returns a new config with the same values, and
     * setters called after a build affect only later builds.
     */
    @Override
    LoginConfig autoBuild()
    {
      // Each missing property appends a space and its name. With only analytics and okHttpClient
      // unset, the string becomes " analytics okHttpClient" and the message reads "Missing
      // required properties: analytics okHttpClient".
      String missing = "";
      if (this.analytics == null) {
        missing = missing + " analytics";
      }
      if (this.mainNavigationActivityDelegateFactory == null) {
        missing = missing + " mainNavigationActivityDelegateFactory";
      }
      if (this.registrationNavigatorFactory == null) {
        missing = missing + " registrationNavigatorFactory";
      }
      if (this.refreshTokenDelegate == null) {
        missing = missing + " refreshTokenDelegate";
      }
      if (this.msisdnVerificationDelegate == null) {
        missing = missing + " msisdnVerificationDelegate";
      }
      if (this.userAgentHeaderValue == null) {
        missing = missing + " userAgentHeaderValue";
      }
      if (this.okHttpClient == null) {
        missing = missing + " okHttpClient";
      }
      if (this.postAuthenticationOperation == null) {
        missing = missing + " postAuthenticationOperation";
      }
      if (this.postLogoutOperation == null) {
        missing = missing + " postLogoutOperation";
      }
      if (this.legalAge == null) {
        missing = missing + " legalAge";
      }
      if (this.apiLoyaltyClub == null) {
        missing = missing + " apiLoyaltyClub";
      }
      if (this.apiClientAuthorization == null) {
        missing = missing + " apiClientAuthorization";
      }
      if (this.apiBaseUrl == null) {
        missing = missing + " apiBaseUrl";
      }
      if (this.translatorApiBaseUrl == null) {
        missing = missing + " translatorApiBaseUrl";
      }
      if (this.translatorApiPublicToken == null) {
        missing = missing + " translatorApiPublicToken";
      }
      if (this.drawingUnderStatusBarEnabled == null) {
        missing = missing + " drawingUnderStatusBarEnabled";
      }
      if (this.overrideSystemDatePicker == null) {
        missing = missing + " overrideSystemDatePicker";
      }
      if (this.msisdnParser == null) {
        missing = missing + " msisdnParser";
      }
      if (this.postAuthenticationIntentInterceptor == null) {
        missing = missing + " postAuthenticationIntentInterceptor";
      }
      if (this.guestStateAuthenticationNavigatorFactory == null) {
        missing = missing + " guestStateAuthenticationNavigatorFactory";
      }
      if (this.unverifiedMsisdnStateNavigatorFactory == null) {
        missing = missing + " unverifiedMsisdnStateNavigatorFactory";
      }
      if (this.debugErrorMessagesEnabled == null) {
        missing = missing + " debugErrorMessagesEnabled";
      }
      if (this.skippingAuthenticationEnabled == null) {
        missing = missing + " skippingAuthenticationEnabled";
      }
      if (this.endMembershipOptionEnabled == null) {
        missing = missing + " endMembershipOptionEnabled";
      }
      if (this.endMembershipOptOutMessageEnabled == null) {
        missing = missing + " endMembershipOptOutMessageEnabled";
      }
      if (this.loginScreenFooterEnabled == null) {
        missing = missing + " loginScreenFooterEnabled";
      }
      if (this.appLocale == null) {
        missing = missing + " appLocale";
      }
      if (this.consentsCheckDaysInterval == null) {
        missing = missing + " consentsCheckDaysInterval";
      }
      if (this.loginMode == null) {
        missing = missing + " loginMode";
      }
      if (this.defaultCountryCode == null) {
        missing = missing + " defaultCountryCode";
      }
      if (this.disabledFields == null) {
        missing = missing + " disabledFields";
      }
      if (this.profileHeaderLabelText == null) {
        missing = missing + " profileHeaderLabelText";
      }
      // An empty accumulator means all 32 checks passed; only then is the instance created, so a
      // config with a null property cannot come out of this method.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order, not this builder's field order; a swap
      // between two same-typed values here would compile and go unnoticed.
      return new AutoValueLoginConfig(this.analytics, this.mainNavigationActivityDelegateFactory, this.registrationNavigatorFactory, this.refreshTokenDelegate, this.msisdnVerificationDelegate, this.userAgentHeaderValue, this.okHttpClient, this.postAuthenticationOperation, this.postLogoutOperation, this.legalAge, this.apiLoyaltyClub, this.apiClientAuthorization, this.apiBaseUrl, this.translatorApiBaseUrl, this.translatorApiPublicToken, this.drawingUnderStatusBarEnabled, this.overrideSystemDatePicker, this.msisdnParser, this.postAuthenticationIntentInterceptor, this.guestStateAuthenticationNavigatorFactory, this.unverifiedMsisdnStateNavigatorFactory, this.debugErrorMessagesEnabled, this.skippingAuthenticationEnabled, this.endMembershipOptionEnabled, this.endMembershipOptOutMessageEnabled, this.loginScreenFooterEnabled, this.appLocale, this.consentsCheckDaysInterval, this.loginMode, this.defaultCountryCode, this.disabledFields, this.profileHeaderLabelText);
    }
    
    /**
     * Only null is refused; LoginConfig.builder() presets true, so this call changes the result
     * only when it passes false.
     */
    @Override
    public LoginConfig.Builder setOverrideSystemDatePicker(Boolean overrideSystemDatePicker)
    {
      if (overrideSystemDatePicker == null) {
        throw new NullPointerException("Null overrideSystemDatePicker");
      }
      this.overrideSystemDatePicker = overrideSystemDatePicker;
      return this;
    }
    
    /**
     * Preset to 7. Neither this setter nor LoginConfig.build() checks the range, so 0 or a
     * negative count is kept as given.
     */
    @Override
    public LoginConfig.Builder setConsentsCheckDaysInterval(Integer consentsCheckDaysInterval)
    {
      if (consentsCheckDaysInterval == null) {
        throw new NullPointerException("Null consentsCheckDaysInterval");
      }
      this.consentsCheckDaysInterval = consentsCheckDaysInterval;
      return this;
    }
    
    /**
     * Required with no preset; stored as given with no format check, as are
     * apiClientAuthorization, apiBaseUrl and the two translator values set below.
     */
    @Override
    public LoginConfig.Builder setApiLoyaltyClub(String apiLoyaltyClub)
    {
      if (apiLoyaltyClub == null) {
        throw new NullPointerException("Null apiLoyaltyClub");
      }
      this.apiLoyaltyClub = apiLoyaltyClub;
      return this;
    }
    
    /**
     * Replaces the preset VerifyMsisdnNavigatorFactory instance.
     */
    @Override
    public LoginConfig.Builder setUnverifiedMsisdnStateNavigatorFactory(AuthCallbackProvider unverifiedMsisdnStateNavigatorFactory)
    {
      if (unverifiedMsisdnStateNavigatorFactory == null) {
        throw new NullPointerException("Null unverifiedMsisdnStateNavigatorFactory");
      }
      this.unverifiedMsisdnStateNavigatorFactory = unverifiedMsisdnStateNavigatorFactory;
      return this;
    }
    
    /**
     * Preset false; like every Boolean flag here it is boxed, and only a null argument is
     * rejected.
     */
    @Override
    public LoginConfig.Builder setDebugErrorMessagesEnabled(Boolean debugErrorMessagesEnabled)
    {
      if (debugErrorMessagesEnabled == null) {
        throw new NullPointerException("Null debugErrorMessagesEnabled");
      }
      this.debugErrorMessagesEnabled = debugErrorMessagesEnabled;
      return this;
    }
    
    @Override
    public LoginConfig.Builder setApiClientAuthorization(String apiClientAuthorization)
    {
      if (apiClientAuthorization == null) {
        throw new NullPointerException("Null apiClientAuthorization");
      }
      this.apiClientAuthorization = apiClientAuthorization;
      return this;
    }
    
    /**
     * Preset true in LoginConfig.builder(), so passing false is the only call that changes the
     * outcome.
     */
    @Override
    public LoginConfig.Builder setSkippingAuthenticationEnabled(Boolean skippingAuthenticationEnabled)
    {
      if (skippingAuthenticationEnabled == null) {
        throw new NullPointerException("Null skippingAuthenticationEnabled");
      }
      this.skippingAuthenticationEnabled = skippingAuthenticationEnabled;
      return this;
    }
    
    /**
     * Any non-null string is kept; no URL parsing happens in this class.
     */
    @Override
    public LoginConfig.Builder setApiBaseUrl(String apiBaseUrl)
    {
      if (apiBaseUrl == null) {
        throw new NullPointerException("Null apiBaseUrl");
      }
      this.apiBaseUrl = apiBaseUrl;
      return this;
    }
    
    /**
     * Preset true, while the related opt-out message flag below is preset false; the two are
     * stored independently, and nothing here checks them against each other.
     */
    @Override
    public LoginConfig.Builder setEndMembershipOptionEnabled(Boolean endMembershipOptionEnabled)
    {
      if (endMembershipOptionEnabled == null) {
        throw new NullPointerException("Null endMembershipOptionEnabled");
      }
      this.endMembershipOptionEnabled = endMembershipOptionEnabled;
      return this;
    }
    
    @Override
    public LoginConfig.Builder setTranslatorApiBaseUrl(String translatorApiBaseUrl)
    {
      if (translatorApiBaseUrl == null) {
        throw new NullPointerException("Null translatorApiBaseUrl");
      }
      this.translatorApiBaseUrl = translatorApiBaseUrl;
      return this;
    }
    
    @Override
    public LoginConfig.Builder setEndMembershipOptOutMessageEnabled(Boolean endMembershipOptOutMessageEnabled)
    {
      if (endMembershipOptOutMessageEnabled == null) {
        throw new NullPointerException("Null endMembershipOptOutMessageEnabled");
      }
      this.endMembershipOptOutMessageEnabled = endMembershipOptOutMessageEnabled;
      return this;
    }
    
    /**
     * Required with no preset; only null is refused, so an empty string would pass both this
     * setter and autoBuild.
     */
    @Override
    public LoginConfig.Builder setTranslatorApiPublicToken(String translatorApiPublicToken)
    {
      if (translatorApiPublicToken == null) {
        throw new NullPointerException("Null translatorApiPublicToken");
      }
      this.translatorApiPublicToken = translatorApiPublicToken;
      return this;
    }
    
    @Override
    public LoginConfig.Builder setLoginScreenFooterEnabled(Boolean loginScreenFooterEnabled)
    {
      if (loginScreenFooterEnabled == null) {
        throw new NullPointerException("Null loginScreenFooterEnabled");
      }
      this.loginScreenFooterEnabled = loginScreenFooterEnabled;
      return this;
    }
    
    /**
     * Required with no preset; the string is stored without any format check.
     */
    @Override
    public LoginConfig.Builder setDefaultCountryCode(String defaultCountryCode)
    {
      if (defaultCountryCode == null) {
        throw new NullPointerException("Null defaultCountryCode");
      }
      this.defaultCountryCode = defaultCountryCode;
      return this;
    }
    
    /**
     * Only null is refused; LoginConfig.builder() presets an empty string, so this property is
     * reported missing only for a builder created some other way.
     */
    @Override
    public LoginConfig.Builder setProfileHeaderLabelText(String profileHeaderLabelText)
    {
      if (profileHeaderLabelText == null) {
        throw new NullPointerException("Null profileHeaderLabelText");
      }
      this.profileHeaderLabelText = profileHeaderLabelText;
      return this;
    }
  }
}
