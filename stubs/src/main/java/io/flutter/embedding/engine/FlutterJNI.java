/* Stand-in for Flutter's embedding (io.flutter, not served by the Maven registry): the native bridge, with no
 * native side; an image header reported to it is dropped. */
package io.flutter.embedding.engine;

public class FlutterJNI {
    public static void nativeImageHeaderCallback(long imageGeneratorPointer, int width, int height) {
    }
}
