/*
 * Accepts any value, including null, and discards it without side effects.
 */
package org.koin.generated.DefaultKy

object UnitConsumer : (Any?) -> Unit {
  override fun invoke(value: Any?) {
  }
}
