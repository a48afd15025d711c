package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableStateFlow
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName
import sid.sdk.ui.models.root.ELKCustomElement

/**
 * The ELK side of the SDK as SID reaches it through NativeDialogLauncher.getInstance(): the widgets'
 * settings (partner name and profile link, UI preferences), the stand, the partner's custom elements
 * and the widget refresh requests.
 */
class ElkInstance(
    private val generalRamStorage: GeneralRamStorage
) {
    /** Settings every ELK widget is drawn with. */
    data class WidgetsData(
        val partnerName: String? = null,
        val partnerProfileUrl: String? = null,
        val preferences: SIDPreferences = SIDPreferences(),
    )

    /** Cached ELK data kept between screens; held in memory only, so a new process starts empty. */
    class CacheDataInteractor {
        private val cache = mutableMapOf<String, Any>()
        private val restored = mutableMapOf<String, Any>()

        fun save(key: String, value: Any) {
            cache[key] = value
        }

        /** Brings the cached entries back into use. */
        fun restoreCacheData() {
            restored.putAll(cache)
        }

        fun get(key: String): Any? = cache[key] ?: restored[key]
    }

    val widgetsData = MutableStateFlow(WidgetsData())

    val cacheDataInteractor = CacheDataInteractor()

    val customElements = MutableStateFlow<List<ELKCustomElement<*>>>(emptyList())

    /** Counts refresh requests; widget screens reload when it changes. */
    val refreshRequests = MutableStateFlow(0)

    val addElkCustomElementUseCase: (ELKCustomElement<*>) -> Unit = { element ->
        customElements.value = customElements.value.filter { it.elementName != element.elementName } + element
    }

    val refreshElkWidgetsUseCase: () -> Unit = { refreshRequests.value = refreshRequests.value + 1 }

    fun setStand(stand: StandName) {
        generalRamStorage.setCurrentStand(stand)
    }

    /** A closed native dialog asks the widgets to reload. */
    fun dialogCancelAction() {
        refreshElkWidgetsUseCase()
    }
}

/** Builds the ELK instance over the container's GeneralRamStorage. */
internal object InstanceProvider : () -> ElkInstance {
    override fun invoke(): ElkInstance =
        ElkInstance(DependencyContainer.container.resolveFrom(GeneralRamStorage::class))
}
