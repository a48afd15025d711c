package mainscreen

import io.reactivex.functions.Function4

/**
 * Joins the startup loads (startup data, favourites, favourites list, splash step) into what
 * StartupResultHandler needs: the favourites count, 0 for a signed-out user.
 */
class StartupZipper : Function4<Any, Any, Any, Any, Any> {
    override fun apply(startupData: Any, favorites: Any, category: Any, splash: Any): Any =
        favorites as? Int ?: 0

    companion object {
        @JvmField
        val instance = StartupZipper()
    }
}
