/*
 * Assembles the injector for WebDetailsActivity from an ArticlesComponent dependency. The builder
 * requires that dependency. initialize wraps dependencies.getArticleRepository() in an
 * ArticleUrlLoader provider and passes it to WebDetailsActivityInjectorFactory. inject then fills
 * the activity's members through the resulting injector.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.article.ArticleUrlLoader;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivityInjectorFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ActivityModule;

public final class DaggerWebDetailsComponent implements WebDetailsInjector {
  private Provider<ArticleUrlLoader> articleServiceProvider;

  private MembersInjector<WebDetailsActivity> webDetailsInjector;

  private DaggerWebDetailsComponent(WebDetailsComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static WebDetailsComponentBuilder builder() {
    return new WebDetailsComponentBuilder();
  }

  private void initialize(final WebDetailsComponentBuilder builder) {
    // Each get queries getArticleRepository() again, and a null return throws NullPointerException
    // with the message below instead of being injected.
    this.articleServiceProvider =
        new Factory<ArticleUrlLoader>() {
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public ArticleUrlLoader get() {
            return Preconditions.checkNotNull(
                dependencies.getArticleRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The provider must be assigned first, since its current reference is what create receives.
    this.webDetailsInjector = WebDetailsActivityInjectorFactory.create(articleServiceProvider);
  }

  @Override
  public void inject(WebDetailsActivity activity) {
    webDetailsInjector.injectMembers(activity);
  }

  public static final class WebDetailsComponentBuilder {
    private ArticlesComponent dependencies;

    private WebDetailsComponentBuilder() {}

    public WebDetailsInjector build() {
      // ArticlesComponent has no default, so build throws IllegalStateException naming that type
      // until dependencies(...) is called.
      if (dependencies == null) {
        throw new IllegalStateException(ArticlesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebDetailsComponent(this);
    }

    public WebDetailsComponentBuilder dependencies(ArticlesComponent dependencies) {
      // A null argument throws NullPointerException immediately.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Deprecated
    public WebDetailsComponentBuilder articlesModule(ActivityModule articlesModule) {
      Preconditions.checkNotNull(articlesModule);
      return this;
    }
  }
}
