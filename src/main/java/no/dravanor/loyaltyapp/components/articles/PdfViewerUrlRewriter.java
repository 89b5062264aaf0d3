package no.dravanor.loyaltyapp.components.articles;

import java.util.regex.Pattern;

public class PdfViewerUrlRewriter implements ArticleWebClient.UrlRewriter {

    /**
     * Matches ".pdf" anywhere in the URL, case-sensitive. Such URLs are wrapped as the viewer's
     * url parameter.
     */
    private static final Pattern pdfPattern = Pattern.compile(".*\\.pdf[?#]?.*");

    @Override
    public String rewrite(String url) {
        if (pdfPattern.matcher(url).matches()) {
            return String.format("https://docs.google.com/viewer?url=%s&embedded=true", url);
        } else {
            return url;
        }
    }
}
