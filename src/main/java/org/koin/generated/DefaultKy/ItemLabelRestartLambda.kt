/*
 * Stores the arguments of an ItemLabel call and, when invoked with a composer, repeats that call
 * through RestartLambdaCalls with the same host, modifier, id and content.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.root.ELKData

/**
 * Контейнер для ElkComposables.ItemLabel(...)
 * ---
 * Container for ElkComposables.ItemLabel(...)
 */
class ItemLabelRestartLambda(
  val host: ELKPhoneBlock,
  val modifier: Modifier,
  val id: Long,
  val content: (ELKData?, Click?) -> Unit,
  val changed: Int,
  val flags: Int,
) : Function2<Composer, Int, Unit> {

  /**
   * The incoming Int is ignored, and the stored changed value is used instead.
   */
  override fun invoke(composer: Composer, value: Int) {

    // The lowest bit of changed is set before updateChangedFlags runs, while flags passes through
    // unmodified.
    RestartLambdaCalls.ItemLabel(
      host,
      modifier,
      id,
      content,
      composer,
      updateChangedFlags(changed or 1),
      flags
    )
  }
}
