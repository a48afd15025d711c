package results

/** Favourites of a signed-out user: nothing loaded, the badge stays hidden. */
object EmptyFavorites
