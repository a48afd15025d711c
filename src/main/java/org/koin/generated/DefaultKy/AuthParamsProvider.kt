/*
 * Calls SdkEnvironment.authParams() again on every invoke and returns that value untyped.
 */
package org.koin.generated.DefaultKy

object AuthParamsProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return SdkEnvironment.authParams()
    }
}
