package favorites

/** Favourites that fail to load count as none, so the start goes on. */
class FavoritesErrorFunction : (Throwable) -> Int {
    override fun invoke(error: Throwable): Int = 0

    companion object {
        @JvmField
        val instance = FavoritesErrorFunction()
    }
}
