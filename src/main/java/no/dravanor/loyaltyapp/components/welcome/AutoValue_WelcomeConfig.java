/*
 * Value implementation of WelcomeConfig, holding the page list and the analytics object with
 * field-based equals, hashCode and toString. The constructor is private, so instances come only
 * from the nested builder's autoBuild, which refuses to build unless both properties are set; the
 * getters therefore never return null.
 */
package no.dravanor.loyaltyapp.components.welcome;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.WelcomePagesAnalytics;

final class AutoValue_WelcomeConfig extends WelcomeConfig {

  private final List<PageItem> pages;
  private final WelcomePagesAnalytics analytics;

  private AutoValue_WelcomeConfig(
      List<PageItem> pages,
      WelcomePagesAnalytics analytics) {
    this.pages = pages;
    this.analytics = analytics;
  }

  @Override
  public List<PageItem> getPages() {
    return pages;
  }

  @Override
  public WelcomePagesAnalytics getAnalytics() {
    return analytics;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any WelcomeConfig and reads it through its getters, so two configs are equal
    // whenever their pages and analytics are equal, whatever their class.
    if (o instanceof WelcomeConfig) {
      WelcomeConfig that = (WelcomeConfig) o;
      return (this.pages.equals(that.getPages()))
           && (this.analytics.equals(that.getAnalytics()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR makes the result depend on field order as well as
    // field hashes.
    h *= 1000003;
    h ^= pages.hashCode();
    h *= 1000003;
    h ^= analytics.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Config{"
        + "pages=" + pages + ", "
        + "analytics=" + analytics
        + "}";
  }

  static final class ConfigBuilder extends WelcomeConfig.WelcomeConfigBuilder {
    private List<PageItem> pages;
    private WelcomePagesAnalytics analytics;
    ConfigBuilder() {
    }
    @Override
    public WelcomeConfig.WelcomeConfigBuilder setPages(List<PageItem> pages) {
      this.pages = pages;
      return this;
    }
    @Override
    public WelcomeConfig.WelcomeConfigBuilder setAnalytics(WelcomePagesAnalytics analytics) {
      this.analytics = analytics;
      return this;
    }
    @Override
    WelcomeConfig autoBuild() {
      // Collects the name of each unset property so that one exception reports all of them, e.g.
      // with both unset the message is "Missing required properties: pages analytics".
      String missing = "";
      if (this.pages == null) {
        missing += " pages";
      }
      if (this.analytics == null) {
        missing += " analytics";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WelcomeConfig(
          this.pages,
          this.analytics);
    }
  }

}
