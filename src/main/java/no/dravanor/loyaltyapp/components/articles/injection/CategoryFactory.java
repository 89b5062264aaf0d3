/*
 * Dagger factory that builds a CategoryPresenter from the current Config and
 * CategoryArticlesRequest values via ArticlesListModule.createCategoryFilter. Callers obtain it
 * through create and call get, which delegates to provideCategory; each get asks both providers
 * and the module again.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenter;

public final class CategoryFactory implements Factory {
    // The null checks on the injected arguments are switched off.
    private static final boolean $assertionsDisabled = true;
    private final ArticlesListModule module;
    private final Provider<Config> config;
    /**
     * Provides the CategoryArticlesRequest passed as the module's second argument.
     */
    private final Provider<CategoryArticlesRequest> categoryRepository;

    public CategoryFactory(ArticlesListModule module, Provider<Config> config, Provider<CategoryArticlesRequest> categoryRepository) {
        // The flag is always true, so these checks are skipped and a null argument surfaces only
        // as a NullPointerException inside provideCategory.
        if (!$assertionsDisabled) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!$assertionsDisabled) {
            if (config == null) {
                throw new AssertionError();
            }
        }
        this.config = config;
        if (!$assertionsDisabled) {
            if (categoryRepository == null) {
                throw new AssertionError();
            }
        }
        this.categoryRepository = categoryRepository;
    }

    @Override
    public Object get() {
        return provideCategory();
    }

    public CategoryPresenter provideCategory() {
        // Config is fetched before categoryRepository; a null presenter from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.createCategoryFilter(this.config.get(), this.categoryRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CategoryPresenter> create(ArticlesListModule module, Provider<Config> config, Provider<CategoryArticlesRequest> categoryRepository) {
        return new CategoryFactory(module, config, categoryRepository);
    }
}
