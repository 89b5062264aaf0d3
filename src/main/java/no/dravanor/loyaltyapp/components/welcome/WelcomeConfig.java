/*
 * Config for the welcome screen: its page list and its analytics. builder returns the generated
 * implementation's builder, and build wraps autoBuild to also reject an empty page list, so
 * configs made through build have at least one page.
 */
package no.dravanor.loyaltyapp.components.welcome;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.WelcomePagesAnalytics;

public abstract class WelcomeConfig {

  public abstract List<PageItem> getPages();

  public abstract WelcomePagesAnalytics getAnalytics();

  public static WelcomeConfigBuilder builder() {
    return new AutoValue_WelcomeConfig.ConfigBuilder();
  }

  public abstract static class WelcomeConfigBuilder {
    public abstract WelcomeConfigBuilder setPages(List<PageItem> pages);
    public abstract WelcomeConfigBuilder setAnalytics(WelcomePagesAnalytics analytics);

    abstract WelcomeConfig autoBuild();
    public WelcomeConfig build() {
      WelcomeConfig config = autoBuild();

      // autoBuild has already thrown for null pages, so isEmpty is never called on null here.
      if (config.getPages().isEmpty()) {
        throw new IllegalStateException("pages must not be empty!");
      }

      return config;
    }
  }
}
