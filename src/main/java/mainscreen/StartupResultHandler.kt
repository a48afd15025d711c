package mainscreen

import io.reactivex.functions.BiConsumer
import ru.galtano.mobile.ui.mainActivity.MainViewModel

/**
 * End of the start: the favourites badge gets its count, the splash goes (isLoading false), and a
 * first start goes on to the onboarding. A failed load ends the splash too.
 */
class StartupResultHandler(
    private val isOnboardingCompleted: Boolean,
    private val viewModel: MainViewModel,
) : BiConsumer<Any?, Throwable?> {
    override fun accept(favoritesCount: Any?, error: Throwable?) {
        if (favoritesCount is Int) viewModel.badgeFavoritesCount.value = favoritesCount
        viewModel.isLoading.value = false
        if (!isOnboardingCompleted) viewModel.navigator.openOnboarding()
    }
}
