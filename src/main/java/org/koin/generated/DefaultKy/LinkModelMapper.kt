/*
 * Copies four fields of the given LinkModel, adds the configured SsoOptions, and stores the result
 * as the web link in the controller's ramStorage.
 */
package org.koin.generated.DefaultKy

class LinkModelMapper(
    private val controller: AppTokenController,
    private val option: SsoOptions
) : (LinkModel) -> Unit {
    override fun invoke(linkModel: LinkModel) {
        val updatedLinkModel = LinkModel(
            linkModel.webLink,
            linkModel.clientId,
            linkModel.partnerColorInt,
            linkModel.openIn,
            option
        )
        controller.ramStorage.setWebLink(updatedLinkModel)
    }
}
