/*
 * Serializable scope entry. Calling ScopeItem() with no arguments gives type "openid".
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class ScopeItem(val type: String? = null) {
    constructor() : this("openid")
}
