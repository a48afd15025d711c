/*
 * Returns Int.MAX_VALUE on every call, as a no-argument function.
 */
package org.koin.generated.DefaultKy

object MaxIntProvider : Function0<Int> {
  public override operator fun invoke(): Int = Int.MAX_VALUE
}
