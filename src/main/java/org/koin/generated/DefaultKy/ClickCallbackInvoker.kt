/*
 * Calls the optional callback, if present, with the held item and its click.
 */
package org.koin.generated.DefaultKy

public class ClickCallbackInvoker(
    private val `$onClick`: Function2<ChipMediumData, Click?, Unit>?,
    private val `$it`: ChipMediumData,
) : Function0<Unit> {
    override fun invoke() {
    `$onClick`?.invoke(`$it`, `$it`.click)
  }
}
