/*
 * Implements CategoriesComponent for the article categories screen and its per-category lists.
 * ArticlesComponentBuilder collects an ActivityModule, a CategoriesModule and the parent
 * ArticlesComponent. build() validates them, and the constructor runs initialize once to turn them
 * into Provider fields: parent getters become Factory wrappers and module bindings come from
 * generated factories. The presenter, the CategoriesRequest, both AuthCallbacks, the navigator and
 * the FragmentManager are cached with DoubleCheck. The activity is filled through
 * ArticleCategoriesInjectorFactory, and each createSubcomponent call builds an
 * ArticleCategoriesSubcomponentImpl that reads the parent's provider fields.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import android.support.v4.app.FragmentManager;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesDataSource;
import no.dravanor.loyaltyapp.components.articles.article.ArticleUrlLoader;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesInjectorFactory;
import no.dravanor.loyaltyapp.components.articles.categories.ArticlesAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPagerAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryFragment;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenter;
import no.dravanor.loyaltyapp.components.articles.injection.ActivityAuthFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ActivityIdentityFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ActivityModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesAdapterFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesListModule;
import no.dravanor.loyaltyapp.components.articles.injection.CategoriesModule;
import no.dravanor.loyaltyapp.components.articles.injection.CategoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.CategoryRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.FragmentManagerFactory;
import no.dravanor.loyaltyapp.components.articles.injection.IdentityRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.injection.IdentityStoreFactory;
import no.dravanor.loyaltyapp.components.articles.injection.NavigatorFactory;
import no.dravanor.loyaltyapp.components.articles.injection.NetworkServiceFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideCategoryListPresenterFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideCategoryPresenterFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideCategoryRepositoryFactory;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.networking2.service.ImageInfo;

/**
 * Wires the articles category screens from three builder inputs. Providers wrapped in DoubleCheck
 * yield one instance per component; the anonymous Factory providers ask the ArticlesComponent
 * again on every get().
 */
public final class DaggerArticleCategoriesComponent implements CategoriesComponent {
  /**
   * The cached navigator; it is injected into the activity and used nowhere else here.
   */
  private Provider<NavigationHost> navigatorProvider;

  /**
   * An uncached lookup of the parent's getArticleRepository; only the pager adapter provider uses
   * it.
   */
  private Provider<ArticleUrlLoader> articleServiceProvider;

  /**
   * An uncached lookup of the parent's getIdentity, shared by the presenter factory and the pager
   * adapter factory.
   */
  private Provider<SessionManager> userStoreProvider;

  private Provider<FragmentManager> fragmentManagerProvider;

  /**
   * An uncached lookup of the parent's getApi; only the CategoriesRequest provider reads it.
   */
  private Provider<ArticlesDataSource> articlesApiProvider;

  /**
   * Provides the CategoriesRequest, which both the presenter factory and each subcomponent's
   * CategoryRepositoryFactory read.
   */
  private Provider<CategoriesRequest> articleCategoriesPresenterProvider;

  /**
   * The cached AuthCallback from ActivityIdentityFactory; the injector writes it to the activity's
   * guestAuthCallback.
   */
  private Provider<AuthCallback> sessionStoreProvider;

  /**
   * An uncached lookup of the parent's getAnalytics, passed only to the presenter factory.
   */
  private Provider<Analytics> analyticsTrackerProvider;

  /**
   * The cached CategoriesPresenter that getCategoryManager returns.
   */
  private Provider<CategoriesPresenter> categoryManagerProvider;

  /**
   * An uncached lookup of the parent's getErrorMessages, injected as the activity's errorHandler.
   */
  private Provider<ActivityContext> activityContextProvider;

  /**
   * The cached AuthCallback from ActivityAuthFactory; the injector writes it to the activity's
   * authCallback.
   */
  private Provider<AuthCallback> identityServiceProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Provides the CategoriesPagerAdapter handed out by getPresenterProvider.
   */
  private Provider<CategoriesPagerAdapter> articleListPresenterProvider;

  /**
   * An uncached lookup of the parent's getConfig; nearly every module factory, here and in the
   * subcomponent, takes it.
   */
  private Provider<Config> configProvider;

  /**
   * Created once in initialize; inject delegates every call to it.
   */
  private MembersInjector<ArticleCategoriesActivity> articleCategoriesInjector;

  /**
   * The assert runs only when assertions are enabled. build() has already rejected any missing
   * input.
   */
  private DaggerArticleCategoriesComponent(ArticlesComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to obtain a component, since the constructor is private.
   */
  public static ArticlesComponentBuilder builder() {
    return new ArticlesComponentBuilder();
  }

  /**
   * Order matters: each provider field must be assigned before it is passed to a factory, or the
   * factory keeps a null. configProvider therefore comes before the three DoubleCheck providers
   * that read it.
   */
  private void initialize(final ArticlesComponentBuilder builder) {
    // Each anonymous Factory copies builder.dependencies when it is created, so changing the
    // builder later has no effect. A null from the dependency method fails here with the message
    // below, not later at the point of use.
    this.activityContextProvider =
        new Factory<ActivityContext>() {
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public ActivityContext get() {
            return Preconditions.checkNotNull(
                dependencies.getErrorMessages(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configProvider =
        new Factory<Config>() {
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public Config get() {
            return Preconditions.checkNotNull(
                dependencies.getConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached for this component's lifetime, so the activity injector and any other consumer get
    // the same AuthCallback.
    this.identityServiceProvider =
        DoubleCheck.provider(ActivityAuthFactory.create(builder.articlesModule, configProvider));

    this.sessionStoreProvider =
        DoubleCheck.provider(ActivityIdentityFactory.create(builder.articlesModule, configProvider));

    this.navigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.articlesModule, configProvider));

    // The argument order maps to errorHandler, authCallback, guestAuthCallback and navigator. All
    // four providers are assigned by this point.
    this.articleCategoriesInjector =
        ArticleCategoriesInjectorFactory.create(
            activityContextProvider, identityServiceProvider, sessionStoreProvider, navigatorProvider);

    this.articlesApiProvider =
        new Factory<ArticlesDataSource>() {
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public ArticlesDataSource get() {
            return Preconditions.checkNotNull(
                dependencies.getApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Scoped here, so every subcomponent created by createSubcomponent shares this one
    // CategoriesRequest.
    this.articleCategoriesPresenterProvider =
        DoubleCheck.provider(
            ProvideCategoryRepositoryFactory.create(builder.categoriesModule, articlesApiProvider));

    this.userStoreProvider =
        new Factory<SessionManager>() {
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                dependencies.getIdentity(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.analyticsTrackerProvider =
        new Factory<Analytics>() {
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public Analytics get() {
            return Preconditions.checkNotNull(
                dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // All four inputs are assigned above. DoubleCheck creates the presenter on the first
    // getCategoryManager call and returns that same instance afterwards.
    this.categoryManagerProvider =
        DoubleCheck.provider(
            ProvideCategoryPresenterFactory.create(
                builder.categoriesModule,
                articleCategoriesPresenterProvider,
                userStoreProvider,
                configProvider,
                analyticsTrackerProvider));

    // Cached, so all pager adapters built by this component use the same FragmentManager.
    this.fragmentManagerProvider =
        DoubleCheck.provider(FragmentManagerFactory.create(builder.articlesModule));

    this.articleServiceProvider =
        new Factory<ArticleUrlLoader>() {
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public ArticleUrlLoader get() {
            return Preconditions.checkNotNull(
                dependencies.getArticleRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in DoubleCheck, so this component adds no caching. Whether each get() returns a
    // fresh adapter depends on the factory.
    this.articleListPresenterProvider =
        ProvideCategoryListPresenterFactory.create(
            builder.categoriesModule,
            configProvider,
            userStoreProvider,
            fragmentManagerProvider,
            articleServiceProvider);

    // Only the subcomponent reads picassoProvider. Assigning it last is safe because subcomponents
    // can be created only after construction finishes.
    this.picassoProvider =
        new Factory<Picasso>() {
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                dependencies.getPicasso(), "Cannot return null from a non-@Nullable component method");
          }
        };
  }

  /**
   * ArticleCategoriesActivity.createPresenter calls this, so the activity's presenter is this
   * cached one.
   */
  @Override
  public CategoriesPresenter getCategoryManager() {
    return categoryManagerProvider.get();
  }

  /**
   * Fills the activity's four fields. The activity calls this before super.onCreate, which then
   * asks for the presenter.
   */
  @Override
  public void inject(ArticleCategoriesActivity activity) {
    articleCategoriesInjector.injectMembers(activity);
  }

  /**
   * Returns the provider itself, not an instance, so callers can build adapters on demand.
   */
  @Override
  public Provider<CategoriesPagerAdapter> getPresenterProvider() {
    return articleListPresenterProvider;
  }

  /**
   * Each call creates a separate subcomponent with its own unscoped providers. Parent-scoped
   * objects are still shared between them.
   */
  @Override
  public CategoryComponent createSubcomponent(final ArticlesListModule module) {
    // Nothing keeps the returned subcomponent; it lives as long as the caller holds it.
    return new ArticleCategoriesSubcomponentImpl(module);
  }

  /**
   * Child scope for one category list. It reuses the parent's config, Picasso and category
   * repository providers and caches nothing itself.
   */
  private final class ArticleCategoriesSubcomponentImpl implements CategoryComponent {
    /**
     * Set once in the constructor and passed to every factory in initialize.
     */
    private final ArticlesListModule module;

    /**
     * An uncached Authenticator from the module. Like sessionManagerProvider, only the fragment
     * injector reads it.
     */
    private Provider<Authenticator> credentialStoreProvider;

    private Provider<Refreshable> sessionManagerProvider;

    private Provider<ArticlesAdapter> articlesAdapterProvider;

    /**
     * Provides the CategoryArticlesRequest, built from the module, the parent's cached
     * CategoriesRequest and the config.
     */
    private Provider<CategoryArticlesRequest> categoryPresenterProvider;

    private MembersInjector<CategoryFragment> categoryInjector;

    /**
     * Provides the ImageInfo that ArticlesAdapterFactory takes alongside Picasso.
     */
    private Provider<ImageInfo> networkClientProvider;

    /**
     * Provides the CategoryPresenter that getCategoryStore returns.
     */
    private Provider<CategoryPresenter> categoryListPresenterProvider;

    private ArticleCategoriesSubcomponentImpl(ArticlesListModule module) {
      // Rejects a null module with a NullPointerException before any provider reads it.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      // Assigned before articlesAdapterProvider, which takes it as an argument.
      this.networkClientProvider = NetworkServiceFactory.create(module);

      // Picasso and config come from the parent. The adapter provider is not wrapped in
      // DoubleCheck, so whether fragments share an adapter depends on the factory.
      this.articlesAdapterProvider =
          ArticlesAdapterFactory.create(
              module, picassoProvider, networkClientProvider, configProvider);

      // Assigned before both the fragment injector and categoryListPresenterProvider read it.
      this.categoryPresenterProvider =
          CategoryRepositoryFactory.create(
              module, articleCategoriesPresenterProvider, configProvider);

      // Both take config, which the parent's initialize has already assigned.
      this.credentialStoreProvider = IdentityStoreFactory.create(module, configProvider);

      this.sessionManagerProvider = IdentityRepositoryFactory.create(module, configProvider);

      this.categoryInjector =
          CategoryFragmentMembersInjector.create(
              articlesAdapterProvider,
              categoryPresenterProvider,
              credentialStoreProvider,
              sessionManagerProvider);

      // Shares categoryPresenterProvider with the fragment injector.
      this.categoryListPresenterProvider =
          CategoryFactory.create(module, configProvider, categoryPresenterProvider);
    }

    @Override
    public void inject(CategoryFragment fragment) {
      categoryInjector.injectMembers(fragment);
    }

    @Override
    public CategoryPresenter getCategoryStore() {
      // Not wrapped in DoubleCheck, so any caching is left to CategoryFactory.
      return categoryListPresenterProvider.get();
    }
  }

  /**
   * All three inputs are required; build() names the first missing one in an
   * IllegalStateException. Calling a setter again replaces the earlier value.
   */
  public static final class ArticlesComponentBuilder {
    /**
     * Null until its setter runs; like the other two fields, build() refuses to proceed without
     * it.
     */
    private ActivityModule articlesModule;

    private CategoriesModule categoriesModule;

    private ArticlesComponent dependencies;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private ArticlesComponentBuilder() {}

    /**
     * The checks run in field order, so with every input missing only the ActivityModule is named.
     */
    public CategoriesComponent build() {
      if (articlesModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (categoriesModule == null) {
        throw new IllegalStateException(CategoriesModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(ArticlesComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a separate component with its own cached instances.
      return new DaggerArticleCategoriesComponent(this);
    }

    public ArticlesComponentBuilder articlesModule(ActivityModule articlesModule) {
      // A null argument throws a NullPointerException immediately instead of surfacing at build().
      this.articlesModule = Preconditions.checkNotNull(articlesModule);
      return this;
    }

    public ArticlesComponentBuilder categoriesModule(CategoriesModule categoriesModule) {
      this.categoriesModule = Preconditions.checkNotNull(categoriesModule);
      return this;
    }

    /**
     * The parent whose getters the uncached Factory providers call on every get().
     */
    public ArticlesComponentBuilder dependencies(ArticlesComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
