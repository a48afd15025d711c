package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap
import app.productcard.MultiFunctionHandler

class ElkContentLoader(
    private val elkRepository: ElkRepository,
    private val coroutineScopes: CoroutineScopes,
    private val uiRamStorage: UiRamStorage
) {
    private val loadingJobs = ConcurrentHashMap<Any?, Any?>()

    suspend fun loadContent(
        elementId: String,
        containerName: String,
        response: RootELKResponse,
        widgetList: ElkWidgetList
    ): Unit {
        val owner = createOwner(response, elementId, containerName, widgetList)
        val store = uiRamStorage as ElementStore
        val key = MultiFunctionHandler.concat(elementId, containerName)
        // Suspends until the load started for this element and container key finishes.
        store.startLoad(key, owner).join()
        // An unfilled owner leaves the key marked loading, as markFailed does.
        store.setLoading(key, !owner.isFill())
        
        val propFromOwner = owner.partnerProperty()
        // Partner colours are merged only when the owner has a partner property.
        if (propFromOwner != null) {
            val themes = store.partnerThemes()
            val partnerTheme = PartnerThemeMapper.applyPartnerColors(themes, propFromOwner)
            store.putPartnerProperty(partnerTheme)
        }
    }

    fun markFailed(elementId: String, containerName: String) {
        val store = uiRamStorage as ElementStore
        store.setLoading(MultiFunctionHandler.concat(elementId, containerName), true)
    }
}
