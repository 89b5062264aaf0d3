/*
 * Deferred category fetch: it holds the data source and the id, and calls
 * articlesApi.fetchCategories only when call() is invoked, returning that observable untyped.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import rx.functions.Func0;

final class FetchCategoriesCall implements Func0 {
    private final ArticlesDataSource source;
    private final String menuItem;

    private FetchCategoriesCall(ArticlesDataSource source, String menuItem) {
        this.source = source;
        this.menuItem = menuItem;
    }

    public static Func0 create(ArticlesDataSource source, String menuItem) {
        return new FetchCategoriesCall(source, menuItem);
    }

    @Override
    public Object call() {
        return this.source.articlesApi.fetchCategories(this.menuItem);
    }
}
