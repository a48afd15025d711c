/*
 * Static helpers for ranges: a random pick from an IntRange, clamping a value between bounds,
 * re-stepping an IntRange and building a half-open int range. Each clamp rejects a minimum above
 * the maximum before comparing, so an inverted pair fails even when the value would fit.
 * @JvmStatic exposes these companion members to Java as static methods.
 */
package app.range2

import kotlin.random.Random
import kotlin.random.nextInt

open class Ranges protected constructor() {

  companion object {
    @JvmStatic
    fun nextRandom(random: Random, i: IntRange): Int = try {
      // An IllegalArgumentException from nextInt is rethrown as NoSuchElementException, keeping
      // its message.
      random.nextInt(i)
    } catch (e: IllegalArgumentException) {
      throw NoSuchElementException(e.message)
    }

    @JvmStatic
    fun <T : Comparable<T>> coerceIn(value: T, minimumValue: T, maximumValue: T): T {
      if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
      if (value < minimumValue) return minimumValue
      if (value > maximumValue) return maximumValue
      return value
    }

    @JvmStatic
    fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
      // For example coerceIn(15, 0, 10) returns 10, coerceIn(-3, 0, 10) returns 0, and coerceIn(5,
      // 10, 0) throws.
      if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
      if (value < minimumValue) return minimumValue
      if (value > maximumValue) return maximumValue
      return value
    }

    @JvmStatic
    fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
      if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
      if (value < minimumValue) return minimumValue
      if (value > maximumValue) return maximumValue
      return value
    }

    @JvmStatic
    fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
      // Every comparison with NaN is false, so a NaN value is returned unchanged and NaN bounds
      // pass the check.
      if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
      if (value < minimumValue) return minimumValue
      if (value > maximumValue) return maximumValue
      return value
    }

    @JvmStatic
    fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
      if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
      if (value < minimumValue) return minimumValue
      if (value > maximumValue) return maximumValue
      return value
    }

    @JvmStatic
    fun coerceIn(f: Float, range: ClosedFloatingPointRange<Float>): Comparable<Float> {
      return when {
        range.isEmpty() -> throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
        // The range's own lessThanOrEquals decides the order, so the start is returned only when f
        // is strictly below it, and the end only when f is strictly above it.
        range.lessThanOrEquals(f, range.start) && !range.lessThanOrEquals(range.start, f) -> range.start
        range.lessThanOrEquals(range.endInclusive, f) && !range.lessThanOrEquals(f, range.endInclusive) -> range.endInclusive
        else -> f
      }
    }

    @JvmStatic
    fun step(i: IntRange, step: Int): IntProgression {
      require(step > 0) { "Step must be positive, was: $step." }
      // The new step keeps the direction of i: 1..9 with step 3 gives 1, 4, 7, as fromClosedRange
      // moves last to the final reachable element.
      return IntProgression.fromClosedRange(i.first, i.last, if (i.step > 0) step else -step)
    }

    @JvmStatic
    fun until(i1: Int, i2: Int): IntRange {
      // Nothing lies below Int.MIN_VALUE, and i2 - 1 would overflow to Int.MAX_VALUE, so EMPTY is
      // returned; otherwise until(1, 4) gives 1..3.
      if (i2 <= Int.MIN_VALUE) return IntRange.EMPTY
      return IntRange(i1, i2 - 1)
    }
  }
}
