package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * "articles:open" (list) and "article:open" (single item) are separate events.
 */
public final class ArticleAnalyticsImpl implements Analytics {
    private final DmpTracker tracker;

    public ArticleAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void c() {
        tracker.b();
    }

    @Override
    public void a() {
        tracker.a("articles:open");
    }

    @Override
    public void a(String articleId, String categoryId) {
        tracker.a("article:open", (new EventParams())
                .a("article_id", articleId)
                .a("category_id", categoryId));
    }

    @Override
    public void a(String categoryId) {
        // A category view carries only category_id.
        tracker.a("article_category:view", (new EventParams())
                .a("category_id", categoryId));
    }
}
