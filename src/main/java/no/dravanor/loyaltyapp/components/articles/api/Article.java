/*
 * Read-only view of one article; a backend's response type implements it, as ArticleRRO does for
 * the loyalty backend.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import no.dravanor.loyaltyapp.components.networking2.service.ImageInfo;

public interface Article {
    String getEndDate();

    String getId();

    String getLead();

    ImageInfo getListImage();

    String getPlace();

    String getStartDate();

    String getTime();

    String getTitle();

    String getUrl();
}
