/*
 * Models photo loading as either still in progress or finished with a list of resizable pictures.
 */
package app.product.actions

import picture.PictureResizable

sealed class PhotosState {
    data object Loading : PhotosState()

    class Success(val photos: List<PictureResizable>) : PhotosState()
}
