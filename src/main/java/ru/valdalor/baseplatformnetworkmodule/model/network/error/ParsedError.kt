package ru.valdalor.baseplatformnetworkmodule.model.network.error

/**
 * Базовая ошибка с кодом, сообщением и хешем
 */
sealed class ParsedError(
    val code: String,
    private val msg: String,
    val hash: String = ""
) : Throwable(msg){
    /**
     * Returns the constructor message, so it is never null, unlike the nullable Throwable message.
     */
    override val message: String
        get() = msg

}
