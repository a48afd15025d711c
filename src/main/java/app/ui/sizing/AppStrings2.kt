package app.ui.sizing

import androidx.compose.runtime.ProvidableCompositionLocal

/** The strings local under the names older screens use (AppStrings2.local, AppStrings2.current, AppStrings2.cache.current …). */
object AppStrings2 {
    @JvmField val local: ProvidableCompositionLocal<AppStrings> = app.ui.sizing.LocalAppStrings
    @JvmField val cache = local
    @JvmField val stringsLocal = local
    @JvmField val appStrings = local
    @JvmField val strings = local
    @JvmField val localStrings = local
    @JvmField val LocalStrings = local
    @JvmField val LocalAppStrings = local
    @JvmField val current = local
}
