/*
 * Turns a promo picture DTO into a PictureResizable, returning null when the DTO has no URL and
 * otherwise pairing the URL with the kind derived from its CDN type.
 */
package app.picture.mapper;

import picture.ImageSourceKind;

import picture.PictureResizable;

import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoPromo;

public final class PromoPictureMapper {
    public static final PictureResizable toPromoPicture(PictureDtoPromo promo) {
        if (promo.getUrl() == null) {
            return null;
        }
        String url = promo.getUrl();
        ImageSourceKind.Companion companion = ImageSourceKind.Companion;
        String cdnType = promo.getCdnType();
        companion.getClass();
        ImageSourceKind kind = ImageSourceKind.Companion.fromCdnType(cdnType);
        // A null from fromCdnType becomes UNKNOWN, so any picture that has a URL always gets a
        // kind.
        if (kind == null) {
            kind = ImageSourceKind.UNKNOWN;
        }
        return new PictureResizable(url, kind);
    }
}
