/*
 * Holds an image URL with an optional width and height, marked for Gson, and turns the size into a
 * Rect.
 */
package no.dravanor.loyaltyapp.components.networking2.service;

import android.graphics.Rect;

public class ImageInfo {

    @com.google.gson.annotations.Expose
    private String url;

    @com.google.gson.annotations.Expose
    private Integer width;

    @com.google.gson.annotations.Expose
    private Integer height;

    public ImageInfo(String url, Integer width, Integer height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    /**
     * @return image bounds ([0,0] - [right, bottom]), or null if the size is unknown
     */
    public Rect getBounds() {
        // Both dimensions are needed. For example, width 200 with a null height gives null, while
        // 200 by 100 gives Rect(0, 0, 200, 100).
        return (width == null || height == null) ? null : new Rect(0, 0, width, height);
    }
}
