package org.koin.generated.DefaultKy

/**
 * Resolves the SDK instance whose widgets data holds the partner's UI preferences (FontLoader reads the
 * custom font ids from them).
 */
object AppProvider : () -> ElkInstance {
    override fun invoke(): ElkInstance = NativeDialogLauncher.getInstance()
}
