/*
 * One named product property value, with optional link and copy flag.
 */
package domain

data class ProductProperty(
    val name: String,
    val link: String?,
    val value: String,
    val canBeCopied: Boolean
)
