/*
 * Wraps a no-argument Unit function and forwards each call to it.
 */
package org.koin.generated.DefaultKy

public class InvokeWrapper(@JvmField public val function: Function0<Unit>) : Function0<Unit> {
  public override fun invoke(): Unit {
    function.invoke()
  }
}
