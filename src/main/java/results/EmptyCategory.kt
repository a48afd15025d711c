package results

/** Favourites list of a signed-out user: nothing loaded from the server. */
object EmptyCategory
