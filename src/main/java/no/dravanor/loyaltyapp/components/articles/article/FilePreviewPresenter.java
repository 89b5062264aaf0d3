/*
 * Presenter contract for the file preview screen: loadFile starts fetching a file by URL and name
 * for the attached view.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;

public interface FilePreviewPresenter extends MvpPresenter<FilePreviewView> {
    void loadFile(String fileUrl, String fileName);
}
