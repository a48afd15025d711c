/*
 * Holds the arguments of one ElkComposables.ItemLabel call so that the call can be replayed later
 * as a Composer-taking function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Контейнер для ElkComposables.ItemLabel(...)
 * ---
 * Container for ElkComposables.ItemLabel(...)
 */
class ComposeContentLambda2(
  val host: ELKPhoneBlock,
  val modifier: Modifier,
  val id: Long,
  val content: Function2<Composer, Int, Unit>,
  val changed: Int,
  val flags: Int,
) : Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, value: Int) {

    // The incoming int is unused. The stored changed mask gets its lowest bit set (6 becomes 7)
    // before it goes through updateChangedFlags.
    ElkComposables.ItemLabel(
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
