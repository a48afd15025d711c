// Stand-in for io.coil-kt.coil3:coil-video-android 3.0.4, which cannot be had here: only the request
// option the app calls. It records the frame time on the request; without the library's video decoder
// no frame is decoded, so a video cover shows its placeholder.
package coil3.video

import coil3.Extras
import coil3.request.ImageRequest

/** The time of the video frame to show, in microseconds. */
val videoFrameMicrosKey = Extras.Key(default = -1L)

fun ImageRequest.Builder.videoFrameMicros(frameMicros: Long): ImageRequest.Builder = apply {
    extras[videoFrameMicrosKey] = frameMicros
}
