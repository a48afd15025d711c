/*
 * Immutable record of a title, subtitle, optional key, image URL, caption and Page callback.
 * toCacheKey turns the key into a PictureResizable when one is present.
 */
package app.records;

import app.page.Page;

import picture.ImageSourceKind;
import picture.PictureResizable;

public final class RecordHolder {
    static {
        // A throwaway instance with empty strings and nulls is created when the class loads and is
        // not kept.
        new RecordHolder("", "", null, null, null, null);
    }

    public final String title;
    public final String subtitle;

    public final String key;

    public final String imageUrl;

    public final String caption;

    public final Page callback;

    /**
     * Returns null when key is null. Otherwise the key's hashCode as a string becomes the id, with
     * the key itself as source and kind CHG; key "a" gives id "97".
     */
    public final PictureResizable toCacheKey() {
        String key = this.key;
        if (key != null) {
            return new PictureResizable(String.valueOf(key.hashCode()), key, ImageSourceKind.CHG);
        }
        return null;
    }


    public RecordHolder(final String title, final String subtitle, final String key, final String imageUrl, final String caption, final Page onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.key = key;
        this.imageUrl = imageUrl;
        this.caption = caption;
        this.callback = onClick;
    }
}
