/*
 * Reads the State's current value as a Number and converts it to Int.
 */
package org.koin.generated.DefaultKy

public class IntStateReader(
    private val it: androidx.compose.runtime.State<*>,
) : Function0<Int> {
    override fun invoke(): Int = (it.value as Number).toInt()
}
