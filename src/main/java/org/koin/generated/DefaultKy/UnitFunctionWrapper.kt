/*
 * Wraps any no-argument function so that calling the wrapper discards its result.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0

class UnitFunctionWrapper(private val block: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        block.invoke()
    }
}
