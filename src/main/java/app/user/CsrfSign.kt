/*
 * Wraps a single token string in a data class.
 */
package app.user

data class CsrfSign(val token: String)
