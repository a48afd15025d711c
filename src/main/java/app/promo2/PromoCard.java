/*
 * Holds one promotion's data as immutable public fields: its code, active date window, options
 * list, badge, countdown key/value pair and page. The constructor turns each optional image URL
 * into a PictureResizable of kind CHG, keyed by the decimal string of the URL's hashCode, and
 * leaves the image null when no URL is given.
 */
package app.promo2;

import app.core2.MoscowDate;

import java.util.ArrayList;

import app.page.Page;

import picture.ImageSourceKind;
import picture.PictureResizable;

public final class PromoCard {
    public final MoscowDate activeTo;
    public final String code;
    public final MoscowDate activeFrom;
    public final PictureResizable bannerImage;
    public final PictureResizable mainImage;
    public final ArrayList options;
    public final PromoBadge badge;
    public final KeyValue countdown;
    public final Page page;

    public PromoCard(String code, MoscowDate activeFrom, MoscowDate activeTo, String title, ArrayList options, String subtitle, String description, String terms, PromoBadge badge, String bannerImageUrl, String mainImageUrl, KeyValue countdown, Page page) {
        this.code = code;
        this.activeFrom = activeFrom;
        this.activeTo = activeTo;
        this.options = options;
        this.badge = badge;
        this.countdown = countdown;
        this.page = page;
        PictureResizable picture = null;
        // The key is String.hashCode printed in decimal, so equal URLs always get equal keys; a
        // URL whose hash is -5 would get the key "-5".
        this.mainImage = mainImageUrl != null ? new PictureResizable(String.valueOf(mainImageUrl.hashCode()), mainImageUrl, ImageSourceKind.CHG) : null;
        if (bannerImageUrl != null) {
            picture = new PictureResizable(String.valueOf(bannerImageUrl.hashCode()), bannerImageUrl, ImageSourceKind.CHG);
        }
        this.bannerImage = picture;
    }

    /**
     * Immutable pair of strings, stored exactly as given with no null checks.
     */
    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
