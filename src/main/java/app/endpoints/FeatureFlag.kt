/*
 * Models a flag as either a boolean or a string variant. Each variant overrides key and
 * description and passes them to the parent, so both views agree.
 */
package app.endpoints

/**
 * Фич-флаг с ключом и описанием
 */
sealed class FeatureFlag(
    open val key: String,
    open val description: String
) {
    data class BooleanFeatureFlag(
        val isEnabled: Boolean,
        override val key: String,
        override val description: String
    ) : FeatureFlag(key, description)

    data class StringFeatureFlag(
        val value: String,
        override val key: String,
        override val description: String
    ) : FeatureFlag(key, description)
}
