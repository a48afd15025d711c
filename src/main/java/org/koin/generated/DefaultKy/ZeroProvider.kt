/*
 * A no-argument function that returns 0 on every call.
 */
package org.koin.generated.DefaultKy

public object ZeroProvider : () -> Int {
    override fun invoke(): Int = 0
}
