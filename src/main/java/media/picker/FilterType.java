package media.picker;

/**
 * Images only: MediaTypes.mimeTypeOf gives "image/*".
 */
public final class FilterType implements MediaSource {
}
