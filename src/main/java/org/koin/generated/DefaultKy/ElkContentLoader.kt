package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** ResolvedDependency (ElkControllerFactory, ElkContentLoaderFactory, RetryRequestCoroutine) is this loader. */
typealias ResolvedDependency = ElkContentLoader

class ElkContentLoader(
    val elkRepository: ElkRepository,
    private val coroutineScopes: CoroutineScopes,
    private val uiRamStorage: UiRamStorage
) {
    private val loadingJobs = ConcurrentHashMap<Any?, Any?>()

    /**
     * GetELKRootUseCase of ElkController: loads the root screen of [rootType] (the root screen when
     * [eventDomain] is null) in the io scope, one job per element and container key; the job is
     * dropped once the request has finished, loaded or not.
     */
    operator fun invoke(rootType: ElkWidgetList, eventDomain: String?, eventGroup: String?) {
        val elementId = eventDomain ?: "!ITS_ELK_ROOT_SCREEN!"
        val containerName = eventGroup ?: rootType.name
        val key = elementId + containerName
        if (loadingJobs.containsKey(key)) return
        val job = coroutineScopes.ioScope.launch(start = CoroutineStart.LAZY) {
            retryRequestCoroutine(this, { uiRamStorage.setLoading(key, true) }, 0L, this@ElkContentLoader,
                elementId, containerName, rootType, { loadingJobs.remove(key) })
        }
        loadingJobs[key] = job
        job.start()
    }

    suspend fun loadContent(
        elementId: String,
        containerName: String,
        response: RootELKResponse,
        widgetList: ElkWidgetList
    ): Unit {
        val owner = createOwner(response, elementId, containerName, widgetList)
        val store = uiRamStorage as ElementStore
        val key = elementId + containerName
        // Suspends until the load started for this element and container key finishes.
        store.startLoad(key, owner).join()
        // The key is no longer marked loading once the load has finished, as markFailed does.
        store.setLoading(key, false)
        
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
        store.setLoading(elementId + containerName, false)
    }
}
