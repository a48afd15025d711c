package media.picker;

/**
 * The kind of media a picker offers; MediaTypes.mimeTypeOf gives its MIME type.
 */
public interface MediaSource {
}
