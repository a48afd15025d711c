/*
 * Calling this clears SsoLauncher.launched, allowing a later launch check to pass.
 */
package org.koin.generated.DefaultKy

/** Сбрасывает флаг [SsoLauncher.launched]. */
public object ResetFlagAction2 : () -> Unit {
    override fun invoke() {
        SsoLauncher.launched = false
    }
}
