/*
 * Gson model for the scraper's top-level JSON, whose "news" array becomes the article list. It
 * acts as the only category, so id and name are fixed constants instead of parsed values.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

/**
 * Represents article category returned by scraper API
 */
public class ArticleCategoryRRO implements ArticleCategory {
    @Expose
    @SerializedName(value = "news")
    private final List<ArticleRRO> articles;
    /**
     * The same id placeholder and the same name are returned by every instance, so categories from
     * this source can't be told apart by id or name.
     */
    private static final String MISSING_ID = "not_implemented";
    private static final String NAME = "scraper";

    public ArticleCategoryRRO(List<ArticleRRO> articles) {
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        // If "news" is missing from the JSON, the field stays null and callers get an empty
        // immutable list instead of null.
        if (articles == null) return Collections.emptyList();
        //Convert to Article interface
        return new ArrayList<Article>(articles);
    }

    /**
     * Scraper API doesn't support id property.
     */
    @Override
    public String getId() {
        return MISSING_ID;
    }

    /**
     * Scraper API doesn't support name property.
     */
    @Override
    public String getName() {
        return NAME;
    }
}
