/*
 * Passes each ELKData to the owner's clearAnyInfoWhenReloadUseCase, then to handleElkData with
 * load as dstDomain; groupName is versionPart when the data is a ComposeOwner, else null.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal class ElkDataConsumer(
    private val owner: ElkController
) : (ELKData) -> Unit {

    override fun invoke(data: ELKData) {
        owner.clearAnyInfoWhenReloadUseCase.handleData(data)
        owner.handleElkData(
            data = data,
            dstDomain = data.load,
            groupName = (data as? ComposeOwner)?.versionPart
        )
    }
}
