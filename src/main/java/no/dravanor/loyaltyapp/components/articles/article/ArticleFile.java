/*
 * An immutable holder that pairs a File with its MIME type. Both are set once in the constructor,
 * neither is checked for null, and the getters return them unchanged.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import java.io.File;

/**
 * A downloaded article file and its MIME type (null when the extension is unknown).
 */
public class ArticleFile {

    private final File file;
    private final String mimeType;

    public ArticleFile(File file, String mimeType) {
        this.file = file;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }
}
