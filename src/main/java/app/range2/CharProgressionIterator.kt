/*
 * Yields chars by adding step to an Int cursor, finishing after the char equal to last.
 */
package app.range2

internal class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
  private var hasNext: Boolean = if (step > 0) first <= last else first >= last
  private var next = if (hasNext) first.toInt() else last.toInt()
  private val end = last

  override fun hasNext(): Boolean = hasNext

  override fun nextChar(): Char {
    val value = next
    // An empty progression starts here with hasNext false, so its first call throws.
    if (value == end.toInt()) {
      if (!hasNext) throw NoSuchElementException()
      hasNext = false
    }
    else {
      next += step
    }
    return value.toChar()
  }
}
