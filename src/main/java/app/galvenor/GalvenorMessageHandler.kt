/*
 * Holds an image loader and an image failure handler, each falling back to its Default
 * implementation when not supplied.
 */
package app.galvenor

import imagehandling.DefaultImageFailureHandler
import imagehandling.DefaultImageLoader
import imagehandling.ImageFailureHandler
import imageloading.ImageLoader

data class GalvenorMessageHandler(
    val imageFailureHandler: ImageFailureHandler = DefaultImageFailureHandler,
    val imageLoader: ImageLoader = DefaultImageLoader,
)
