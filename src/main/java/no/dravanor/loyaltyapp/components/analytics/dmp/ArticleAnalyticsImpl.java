/*
 * Turns article screen actions into named DmpTracker events: each track method sends one event,
 * adding article and category ids as EventParams where the method takes them, and clear flushes
 * the tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

public final class ArticleAnalyticsImpl implements Analytics {
    private final DmpTracker tracker;

    public ArticleAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    @Override
    public void trackStart() {
        // No params here; the plural articles:open is a different event from the singular
        // article:open sent by trackEvent.
        tracker.track("articles:open");
    }

    @Override
    public void trackEvent(String articleId, String categoryId) {
        tracker.track("article:open", (new EventParams())
                .put("article_id", articleId)
                .put("category_id", categoryId));
    }

    @Override
    public void trackScreen(String categoryId) {
        tracker.track("article_category:view", (new EventParams())
                .put("category_id", categoryId));
    }
}
