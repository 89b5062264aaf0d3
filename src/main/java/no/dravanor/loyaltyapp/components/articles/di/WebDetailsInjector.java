/*
 * Contract for filling the injected members of a WebDetailsActivity.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;

public interface WebDetailsInjector {
  void inject(WebDetailsActivity webDetailsActivity);
}
