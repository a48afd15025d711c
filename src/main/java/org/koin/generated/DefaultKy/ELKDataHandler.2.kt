/*
 * Walks an ELKData tree and removes each node's storage element, keyed by load or by toString when
 * load is null.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal class ELKDataHandler(private val storage: UiRamStorage) {

    fun handleData(data: ELKData) {
        // Runs once per node, so a root with two child widgets calls it three times.
        storage.emitOnce()
        val load = data.load ?: data.toString()
        storage.deleteElement(load)
        val load1 = data.load ?: data.toString()
        storage.deleteElementSuspend(load1)

        val widgets = data.widgets
        if (widgets != null) {
            for (inner in widgets) handleData(inner)
        }

    }
}
