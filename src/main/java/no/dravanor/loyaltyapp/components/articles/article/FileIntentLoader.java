/*
 * Fetches a URL with OkHttp, turns the response body into an Intent through IntentFactory, and
 * caches that Intent by URL. load ignores calls while a request is in flight and answers cache
 * hits at once on the caller's thread. Network results are delivered through the callback. An
 * unusable response, or a factory that returns null, empties the whole cache. A network failure
 * only reports empty.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Intent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an intent using okhttp
 */
public class FileIntentLoader {
    /**
     * Each load that gets past the in-flight guard ends in exactly one of these two calls.
     */
    public interface FileIntentCallback {
        void onIntentReady(Intent intent);

        void onEmpty();
    }

    private final OkHttpClient httpClient;
    private final IntentFactory intentFactory;
    /**
     * Keyed by the exact URL string. It lives as long as the loader and is cleared wholesale, not
     * per URL.
     */
    private HashMap<String, Intent> intentCache = new HashMap<>();
    /**
     * Set before enqueueing and reset in both network callbacks. It is the only guard against
     * overlapping requests.
     */
    private boolean loading;
    private Request request;

    public FileIntentLoader(OkHttpClient client, IntentFactory fileIntentFactory) {
        this.httpClient = client;
        this.intentFactory = fileIntentFactory;
    }

    private void cacheIntent(Intent intent, String url, FileIntentCallback callback) {
        intentCache.put(url, intent);
        callback.onIntentReady(intent);
    }

    private void clearCache(FileIntentCallback callback) {
        intentCache.clear();
        callback.onEmpty();
    }

    public void load(String url, Map<String, String> headers, FileIntentCallback callback) {
        // While a request is in flight, further calls return at once and no callback is ever
        // invoked for them.
        if (request != null && loading) return;
        // The cache is checked before the loading flag is set, so a cached URL is answered
        // synchronously, with no network call.
        if (intentCache.get(url) != null) {
            callback.onIntentReady(intentCache.get(url));
            return;
        }
        loading = true;
        Request.Builder builder = new Request.Builder().url(url);
        // headers must not be null. addHeader keeps duplicates instead of replacing them.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        request = builder.build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike an unsuccessful response, a network failure reports empty but leaves
                // cached intents in place.
                callback.onEmpty();
                FileIntentLoader.this.loading = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    clearCache(callback);
                } else {
                    // The whole body is read as a string and handed to the factory as the MIME
                    // type. string() consumes the body, so it can't be read again.
                    final String mimeType = response.body().string();

                    final Intent intent = intentFactory.createIntent(mimeType);
                    if (intent != null) {
                        // Callbacks from enqueue run on an OkHttp background thread, so a callback
                        // that touches views must switch to the main thread itself.
                        cacheIntent(intent, url, callback);
                    } else {
                        clearCache(callback);
                    }
                }
                // Cleared after the callback has run, so that the next load call can start a new
                // request.
                FileIntentLoader.this.loading = false;
            }
        });
    }
}
