/*
 * A closed char range whose equality and hash treat all empty ranges alike.
 */
package app.range2

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), LambdaFactoryC<Char> {

  override fun equals(other: Any?): Boolean =
      other is CharRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

  /**
   * All empty ranges share hash -1, which matches equals treating any two empty ranges as equal.
   */
  override fun hashCode(): Int =
      if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

  override fun toString(): String = "$first..$last"

  companion object {
    val EMPTY = CharRange(1.toChar(), 0.toChar())
  }
}
