/*
 * Stateless MediaSource variant, for which MediaTypes returns a null MIME type.
 */
package media.picker;

public final class ImageSourceItem implements MediaSource {}
