/*
 * Makes the kotlinx.serialization Json builder skip unknown keys, coerce invalid input values and
 * accept non-strict syntax.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
        builder.isLenient = true
    }
}
