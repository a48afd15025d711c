package media.picker;

/**
 * A stateless source type with no MIME type of its own (MediaTypes.mimeTypeOf gives null).
 */
public final class MediaSourceItem implements MediaSource {
}
