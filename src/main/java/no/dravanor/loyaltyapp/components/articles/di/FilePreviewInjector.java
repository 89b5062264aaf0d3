/*
 * Contract of the file-preview component: fill a FilePreviewActivity's members and return a
 * FilePreviewPresenter on each request.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;

public interface FilePreviewInjector {
  FilePreviewPresenter filePreviewPresenter();

  void inject(FilePreviewActivity filePreviewActivity);
}
