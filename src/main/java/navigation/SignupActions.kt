/*
 * Bundles signup callbacks; each defaults to a no-op, so callers pass only the ones they handle.
 */
package navigation

data class SignupActions(
    val onLoyaltyRulesClick: () -> Unit = {},
    val onTermServiceClick: () -> Unit = {},
    val onBackClick: () -> Unit = {},
    val onRegister: (
        name: String,
        surname: String,
        email: String,
        isSubscribe: Boolean,
    ) -> Unit = { _, _, _, _ -> },
)
