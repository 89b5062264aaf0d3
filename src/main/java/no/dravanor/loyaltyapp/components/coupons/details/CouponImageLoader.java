/*
 * Loads a coupon image in two steps through the one Picasso instance it is given. When a small
 * image address is present, load() shows it first and then always calls loadFull(). Without one,
 * load() goes straight to loadFull().
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Shows the small image first (often cached from the grid), then the full image over it.
 */
final class CouponImageLoader {
    private final Picasso picasso;

    private CouponImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    static CouponImageLoader create(Picasso picasso) {
        return new CouponImageLoader(picasso);
    }

    void load(final ImageView view, final String url, String placeholderUrl) {
        if (placeholderUrl == null || placeholderUrl.isEmpty()) {
            loadFull(view, url);
            return;
        }
        // Both callbacks start the full load, so a small image that fails to load still leads to
        // the full one.
        picasso.load(placeholderUrl).into(view, new Callback() {
            @Override
            public void onSuccess() {
                loadFull(view, url);
            }

            @Override
            public void onError() {
                loadFull(view, url);
            }
        });
    }

    private void loadFull(ImageView view, String url) {
        if (url != null && !url.isEmpty()) {
            // noPlaceholder keeps what the view already shows, so the small image stays up while
            // the full one loads. A null or empty url leaves the view unchanged.
            picasso.load(url).noPlaceholder().into(view);
        }
    }
}
