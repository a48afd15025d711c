package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class ElkDataConsumer(
    private val owner: ElkController
) : (ELKData) -> Unit {

    override fun invoke(data: ELKData) {
        // Runs before handleElkData; containerId is null unless data is a ComposeOwner.
        owner.clearAnyInfoWhenReloadUseCase.execute(data)
        owner.handleElkData(
            elkData = data,
            load = data.load,
            containerId = (data as? ComposeOwner)?.ownerValue
        )
    }
}
