/*
 * Wires FilePreviewActivity and supplies FilePreviewPresenter from an ArticlesComponent
 * dependency. FilePreviewComponentBuilder collects an optional ArticleSourceModule and a required
 * ArticlesComponent. The constructor runs initialize once, building providers that ask that
 * dependency on every get. inject hands the activity to a members injector fed by
 * activityContextProvider. filePreviewPresenter reads from a provider built from the module and
 * routerProvider.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRepository;
import no.dravanor.loyaltyapp.components.articles.injection.ActivityModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleSourceModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleSourceModuleFactory;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class DaggerFilePreviewComponent implements FilePreviewInjector {
  /**
   * Despite the name, this yields the CategoriesRepository from dependencies.getCategories() and
   * feeds the presenter provider.
   */
  private Provider<CategoriesRepository> routerProvider;

  private Provider<FilePreviewPresenter> filePreviewPresenterProvider;

  private Provider<ActivityContext> activityContextProvider;

  private MembersInjector<FilePreviewActivity> filePreviewInjector;

  private DaggerFilePreviewComponent(FilePreviewComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static FilePreviewComponentBuilder builder() {
    return new FilePreviewComponentBuilder();
  }

  private void initialize(final FilePreviewComponentBuilder builder) {
    // Nothing is cached: each get calls getErrorMessages() again, and a null result throws
    // NullPointerException with the message below.
    this.activityContextProvider =
        new Factory<ActivityContext>() {
          // Copied when initialize runs, so later calls to the builder's dependencies(...) don't
          // reach this component.
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public ActivityContext get() {
            return Preconditions.checkNotNull(
                dependencies.getErrorMessages(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the activityContextProvider assignment, because create receives the field's
    // value at this point, and a null would be passed instead.
    this.filePreviewInjector =
        FilePreviewActivity_MembersInjector.create(activityContextProvider);

    this.routerProvider =
        new Factory<CategoriesRepository>() {
          private final ArticlesComponent dependencies = builder.dependencies;

          @Override
          public CategoriesRepository get() {
            return Preconditions.checkNotNull(
                dependencies.getCategories(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Likewise needs routerProvider set first. builder.filePreviewModule is non-null here because
    // build() fills in a default.
    this.filePreviewPresenterProvider =
        ArticleSourceModuleFactory.create(builder.filePreviewModule, routerProvider);
  }

  @Override
  public void inject(FilePreviewActivity activity) {
    filePreviewInjector.injectMembers(activity);
  }

  @Override
  public FilePreviewPresenter filePreviewPresenter() {
    // Delegates to the provider on each call; no presenter is held in this class.
    return filePreviewPresenterProvider.get();
  }

  public static final class FilePreviewComponentBuilder {
    private ArticleSourceModule filePreviewModule;

    private ArticlesComponent dependencies;

    private FilePreviewComponentBuilder() {}

    public FilePreviewInjector build() {
      // The module is optional and is replaced by a default instance, while ArticlesComponent has
      // no default.
      if (filePreviewModule == null) {
        this.filePreviewModule = new ArticleSourceModule();
      }
      if (dependencies == null) {
        // Fails until dependencies(...) has been called, naming the missing type in the message.
        throw new IllegalStateException(ArticlesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilePreviewComponent(this);
    }

    public FilePreviewComponentBuilder dependencies(ArticlesComponent dependencies) {
      // A null argument is refused here with NullPointerException, not later at build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Deprecated
    public FilePreviewComponentBuilder articlesModule(ActivityModule articlesModule) {
      Preconditions.checkNotNull(articlesModule);
      return this;
    }
  }
}
