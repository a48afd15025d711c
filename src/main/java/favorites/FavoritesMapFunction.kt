package favorites

/** Favourite ids to the count shown on the favourites badge. */
class FavoritesMapFunction : (Set<String>) -> Int {
    override fun invoke(ids: Set<String>): Int = ids.size

    companion object {
        @JvmField
        val instance = FavoritesMapFunction()
    }
}
