package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/** Walks the ELK widget tree and hands each node to [ElkDataConsumer] for reloading. */
internal class ElkTreeReloader(private val uiRamStorage: UiRamStorage) {
    fun reloadWidgets(data: ELKData, toReload: ElkDataConsumer) {
        // This runs on every recursive call, so while the cache is empty every visited node
        // triggers a root reload.
        if ((uiRamStorage as UiRamStorageImpl).screensCache.value.isEmpty()) {
            // nothing cached yet: reload the root screen first
            toReload.invoke(
                ComposeOwner(load = "!ITS_ELK_ROOT_SCREEN!", rootType = ScreenType.MAIN_SCREEN)
            )
        }
        val isScreen = data is ComposeOwner
        // A screen is reloaded only when its key (load plus suffix) maps to true; a missing key
        // counts as false. Non-screen nodes are always reloaded.
        val isMarkedForReload = isScreen &&
            (uiRamStorage as UiRamStorageImpl).reloadFlags.value[
                data.load + (data as ComposeOwner).keySuffix()
            ] == true
        if (!isScreen || isMarkedForReload) {
            toReload.invoke(data)
        }
        if (isScreen) {
            (uiRamStorage as UiRamStorageImpl).onScreenProcessed()
        }
        var widgets: List<ELKData>? = data.widgets ?: emptyList()
        // A null or empty widget list falls back to the cached node, keyed by load alone when the
        // node is not a screen.
        if (widgets.isNullOrEmpty()) {
            // fall back to the widgets of the cached copy of this node
            val cached = (uiRamStorage as UiRamStorageImpl).screensCache.value[
                data.load + (if (isScreen) (data as ComposeOwner).keySuffix() else "")
            ]
            widgets = cached?.widgets
        }
        if (widgets != null) {
            for (widget in widgets) {
                reloadWidgets(widget, toReload)
            }
        }
    }
}
