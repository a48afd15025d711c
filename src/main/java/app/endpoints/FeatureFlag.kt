package app.endpoints

/**
 * Фич-флаг с ключом и описанием
 */
sealed class FeatureFlag(
    open val key: String,
    open val description: String
) {
    /**
     * Overriding key and description here puts them into equals, hashCode and copy.
     */
    data class BooleanFF(
        val isEnabled: Boolean,
        override val key: String,
        override val description: String
    ) : FeatureFlag(key, description)

    data class StringFF(
        val value: String,
        override val key: String,
        override val description: String
    ) : FeatureFlag(key, description)
}
