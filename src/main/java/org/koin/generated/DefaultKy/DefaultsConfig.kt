/*
 * Serializable settings whose ssoOpenIn defaults to "browser". toString labels the output
 * Defaults.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultsConfig(
	@SerialName("ssoOpenIn") val ssoOpenIn: String = "browser"
	
) {
	override fun toString(): String = "Defaults(ssoOpenIn=$ssoOpenIn)"

	companion object
	 
}
