package ru.galtano.mobile.ui.mainActivity

/** Favourites badge: the stored favourites count each time it changes. */
class FavoriteChangesHandler(private val viewModel: MainViewModel) : (Int) -> Unit {
    override fun invoke(count: Int) {
        viewModel.badgeFavoritesCount.value = count
    }
}
