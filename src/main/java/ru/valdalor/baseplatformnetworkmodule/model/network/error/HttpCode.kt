/*
 * Maps three HTTP statuses to string codes; every constant leaves errorFromWarning false.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

enum class HttpCode(val code:String, val errorFromWarning:Boolean = false) {
    SUCCESS("200"), FORBIDDEN("403"), NOTFOUND("404")
}
