/*
 * Function object that returns owner.currentLanguage() on each call.
 */
package org.koin.generated.DefaultKy

public class OwnerInvokeFunction(
  @JvmField val owner: LocaleInfoProvider,
) : Function0<Any?> {
  override fun invoke(): Any? =
      owner.currentLanguage()
}
