package app.mainstate

/** Events StateReducer.sendEvent folds into MainState. */
sealed class SplashNavEvent {
    /** Back to stage 0; the counts are kept. */
    object Reset : SplashNavEvent()

    /** New cart badge count. */
    data class CartCount(val count: Int) : SplashNavEvent()

    /** New favourites badge count. */
    data class FavouritesCount(val count: Int) : SplashNavEvent()
}
