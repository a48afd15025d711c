package org.koin.generated.DefaultKy

/**
 * Provides the Int value `3`.
 */
object IntegerThreeProvider : () -> Int {
    /**
     * Returns 3 on every call, independent of any state.
     */
    override fun invoke(): Int = 3
}
