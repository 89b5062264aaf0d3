package no.dravanor.loyaltyapp.components.articles;

import android.net.Uri;

import java.util.regex.Pattern;

public class PdfViewerUrlRewriter implements ArticleWebClient.UrlRewriter {

    /**
     * Matches ".pdf" anywhere in the URL, case-sensitive. Such URLs are encoded and wrapped as the
     * viewer's url parameter, so their own query and fragment stay part of it.
     */
    private static final Pattern pdfPattern = Pattern.compile(".*\\.pdf[?#]?.*");

    @Override
    public String rewrite(String url) {
        if (pdfPattern.matcher(url).matches()) {
            return String.format("https://docs.google.com/viewer?url=%s&embedded=true", Uri.encode(url));
        } else {
            return url;
        }
    }
}
