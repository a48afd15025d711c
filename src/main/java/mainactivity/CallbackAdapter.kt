package mainactivity

import androidx.core.splashscreen.SplashScreen
import ru.galtano.mobile.ui.mainActivity.MainActivity

/**
 * Keeps the splash screen up while MainViewModel is still loading the startup data.
 */
class CallbackAdapter(private val activity: MainActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.mainViewModel.isLoading.value
}
