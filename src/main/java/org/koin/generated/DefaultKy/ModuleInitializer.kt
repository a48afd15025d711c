package org.koin.generated.DefaultKy

/**
 * Calling this only reads instanceLazy and resolves nothing from any container.
 */
internal object ModuleInitializer : () -> Unit {
  public override operator fun invoke() {
    // Only touches the holder so that it gets initialized; the lazy value itself is not requested
    NativeDialogLauncher.instanceLazy
    return
  }
}
