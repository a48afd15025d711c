/*
 * Adapts an ElkController into an ELKData callback that reloads widgets through the controller's
 * load use case.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal class ElkDataHandlerLambda(commonHandler: ElkController) : (ELKData) -> Unit {
  @JvmField val holder : ElkController  = commonHandler

  public override operator fun invoke(data: ELKData) {
    this.holder.handleDataForLoadUseCase.reloadWidgets(data, ElkDataConsumer(this.holder))
  }
}
