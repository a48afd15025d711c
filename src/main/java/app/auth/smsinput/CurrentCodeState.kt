/*
 * Holds the single code string currently entered.
 */
package app.auth.smsinput

internal data class CurrentCodeState(
    val code: String,
)
