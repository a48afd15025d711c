package sid.sdk.ui.models

/**
 *  Модель цвета с поддержкой прозрачности
 *
 *  @param hex цвет в формате #000000
 *  @param transparent прозрачность цвета, должна быть в диапазоне от 0.0f-1.0f
 */
data class ELKColorModel(
    internal val hex: String,
    internal val transparent: Float
) {
    /**
     * Валидация транспаренсити на вхождение в диапазон
     **/
    internal fun isInRange() = transparent in 0.0f..1.0f
}
