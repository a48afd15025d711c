/*
 * Wraps a no-argument action so that each invoke runs it exactly once.
 */
package org.koin.generated.DefaultKy

internal class UnitCallbackLambda(private val action:()->Unit):()->Unit{
  override fun invoke(){this.action()}
}
