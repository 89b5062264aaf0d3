/*
 * Builds the objects an article list screen needs, from a shared Config plus an image base path
 * fixed at construction. createCategoryLoader makes the CategoryArticlesRequest that
 * createCategoryFilter expects, and both pass on the same refresh-token delegate taken from
 * Config. The adapter reads its date, time and place display flags from Config. The two
 * package-private getters return Config's delegates under the Authenticator and Refreshable types,
 * building nothing.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.categories.ArticlesAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.networking2.service.ImageInfo;

public class ArticlesListModule {

    /**
     * Set once by the constructor and used only as the last argument of each
     * CategoryArticlesRequest built here.
     */
    private final String imageBasePath;

    public ArticlesListModule(String imageBasePath) {
        this.imageBasePath = imageBasePath;
    }

    public ArticlesAdapter createArticlesAdapter(Picasso picasso, ImageInfo placeholderImage, Config config) {
        return new ArticlesAdapter(picasso, placeholderImage, config.isEnableDisplayingDate(), config.isEnableDisplayingTime(), config.isEnableDisplayingPlace());
    }

    public CategoryPresenter createCategoryFilter(Config config, CategoryArticlesRequest categoryArticlesRequest) {
        return new CategoryPresenterImpl(categoryArticlesRequest, config.getRefreshTokenDelegate(), config.getPostLogoutOperation());
    }

    public CategoryArticlesRequest createCategoryLoader(CategoriesRequest categoriesRequest, Config config) {
        return new CategoryArticlesRequest(categoriesRequest, config.getRefreshTokenDelegate(), this.imageBasePath);
    }

    Authenticator getUserIdentity(Config config) {
        return config.getRefreshTokenDelegate();
    }

    public ImageInfo createPlaceholderImage() {
        return new ImageInfo("file:///android_asset/article_list_image.png", 490, 320);
    }

    Refreshable getUserSettings(Config config) {
        return config.getPostLogoutOperation();
    }
}
