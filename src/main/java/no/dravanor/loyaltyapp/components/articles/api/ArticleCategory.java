/*
 * A named group of articles, identified by id, as returned by a category fetch.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

public interface ArticleCategory {
    List<Article> getArticles();

    String getId();

    String getName();
}
