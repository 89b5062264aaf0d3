/*
 * Gson-mapped category from the loyalty backend, exposed through ArticleCategory; the article list
 * is read from the articles JSON field.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

public class ArticleCategoryRRO implements ArticleCategory {
    @Expose
    @SerializedName("id")
    private final String id;
    @Expose
    @SerializedName("name")
    private final String name;
    @Expose
    @SerializedName("articles")
    private final List<ArticleRRO> articles;

    public ArticleCategoryRRO(String id, String name, List<ArticleRRO> articles) {
        this.id = id;
        this.name = name;
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        // A missing articles field gives an immutable empty list, so callers cannot add to that
        // result.
        if (articles == null) {
            return Collections.emptyList();
        }
        // Copying widens List<ArticleRRO> to List<Article> and keeps callers' changes off the
        // stored list.
        return new ArrayList<>(articles);
    }

    @Override
    public String getId() {
        return id;
    }


    @Override
    public String getName() {
        return name;
    }
}
