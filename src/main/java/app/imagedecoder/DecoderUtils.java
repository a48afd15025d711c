/*
 * Declares no members, so it holds no state and offers no methods.
 */
package app.imagedecoder;

public final class DecoderUtils {
}
