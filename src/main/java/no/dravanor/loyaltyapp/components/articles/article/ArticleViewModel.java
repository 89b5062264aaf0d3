/*
 * Wraps an Article for display. It passes through the title and URL, detects PDF links from the
 * URL ending, and derives a PDF file name from the title.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.api.Article;

public class ArticleViewModel {
    private final Article article;

    public ArticleViewModel(Article article) {
        this.article = article;
    }

    public String getTitle() {
        return article.getTitle();
    }

    public String getUrl() {
        return article.getUrl();
    }

    public boolean isPdf() {
        // Case-sensitive match on ".pdf" at the end, optionally followed by a # or ? part. For
        // example, "a.pdf?x=1" matches and "a.PDF" does not.
        return article.getUrl().matches(".*\\.pdf([#?].*)?");
    }

    public String getPdfFileName() {
        // Keeps only letters, digits, underscores and spaces. For example, "Q&A: Part 2!" becomes
        // "QA Part 2.pdf".
        return article.getTitle().replaceAll("[^\\p{Alnum}\\p{Digit}_ ]", "") + ".pdf";
    }
}
