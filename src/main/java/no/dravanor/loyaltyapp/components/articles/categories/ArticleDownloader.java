/*
 * Downloads a remote file over HTTP, stores it under a cache directory and pairs it with a MIME
 * type looked up from the name's extension, and can also empty that directory. fetchArticle chains
 * three steps: download emits the response body, writeToFile copies it to
 * cacheDirectory/pathSegment, and toArticleFile wraps the stored file with its content type. The
 * same pathSegment both names the stored file and supplies the extension. The work is deferred
 * until subscription, and the HTTP call and file writes block whichever thread subscribes.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class ArticleDownloader implements CategoriesRepository {

    private final OkHttpClient httpClient;
    private final File cacheDirectory;
    private final MimeTypeMap mimeTypeMap;

    public ArticleDownloader(OkHttpClient httpClient, File cacheDirectory, MimeTypeMap mimeTypeMap) {
        this.httpClient = httpClient;
        this.cacheDirectory = cacheDirectory;
        this.mimeTypeMap = mimeTypeMap;
    }

    @Override
    public Observable<ArticleFile> fetchArticle(String remoteUrl, String pathSegment) {
        // Each subscription repeats the request and rewrites the file. An error at any step ends
        // the stream and skips the later steps.
        return download(remoteUrl)
                .flatMap(writeToFile(pathSegment))
                .map(toArticleFile(pathSegment));
    }

    private Observable<ResponseBody> download(final String remoteUrl) {
        // defer keeps the request from starting when fetchArticle is called; execute() then blocks
        // the subscribing thread.
        return Observable.defer(new Func0<Observable<ResponseBody>>() {
            @Override public Observable<ResponseBody> call() {
                final Request request = new Request.Builder()
                        .url(remoteUrl)
                        .build();
                try {
                    final Response response = httpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        // Any non-2xx status becomes an error carrying the code; for example, a
                        // 404 gives "unsuccessful download: 404".
                        return Observable.error(new IOException("unsuccessful download: " + response.code()));
                    }
                } catch (IOException exception) {
                    return Observable.error(exception);
                }
            }
        });
    }

    private Func1<ResponseBody, Observable<File>> writeToFile(final String pathSegment) {
        return new Func1<ResponseBody, Observable<File>>() {
            @Override public Observable<File> call(ResponseBody responseBody) {
                // The mkdirs result is not checked; if the directory still does not exist, opening
                // the sink fails and the catch below reports it.
                cacheDirectory.mkdirs();

                final File file;
                BufferedSink sink = null;
                try {
                    // pathSegment is used as a plain file name. A segment containing '/' needs
                    // parent directories that are not created, so opening fails with an
                    // IOException. An existing file with the same name is overwritten.
                    file = new File(cacheDirectory, pathSegment);
                    sink = Okio.buffer(Okio.sink(file));

                    sink.writeAll(responseBody.source());
                    sink.close();
                    return Observable.just(file);
                } catch (IOException exception) {
                    return Observable.error(exception);
                } finally {
                    // sink is still null if opening failed; otherwise this closes it when writeAll
                    // throws part way.
                    if (sink != null) {
                        try {
                            sink.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        };
    }

    private Func1<File, ArticleFile> toArticleFile(final String pathSegment) {
        return new Func1<File, ArticleFile>() {
            @Override public ArticleFile call(File file) {
                final String extension = fileExtension(pathSegment);
                // Yields null for an extension the map does not know, and ArticleFile then
                // receives a null content type.
                final String mediaContentType = mimeTypeMap.getMimeTypeFromExtension(extension);
                return new ArticleFile(file, mediaContentType);
            }
        };
    }

    private String fileExtension(String pathSegment) {
        // Takes the text after the last dot: "report.pdf" gives "pdf" and "a.tar.gz" gives "gz". A
        // name with no dot gives the whole name, because -1 + 1 starts at 0, and "file." gives "".
        return pathSegment.substring(pathSegment.lastIndexOf(".") + 1, pathSegment.length());
    }

    // Deletes every cached file and completes without emitting.
    @Override public Observable<Void> fetchAll() {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                // Only plain files directly in the directory are removed; subdirectories and their
                // contents stay, and a failed delete is ignored.
                if (cacheDirectory.exists()) {
                    for (final File file : cacheDirectory.listFiles()) {
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                }
                return Observable.empty();
            }
        });
    }
}
