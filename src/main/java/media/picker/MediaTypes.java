package media.picker;

import kotlin.NoWhenBranchMatchedException;

public final class MediaTypes {
    /**
     * Only FilterType has a MIME type. The other known sources give null, and an unknown type
     * throws.
     */
    public static String mimeTypeOf(MediaSource source) {
        if (source instanceof FilterType) {
            return "image/*";
        }
        if (source instanceof ImageSourceItem) {
            return null;
        }
        if (!(source instanceof MediaSourceItem)) {
            throw new NoWhenBranchMatchedException();
        }
        return null;
    }
}
