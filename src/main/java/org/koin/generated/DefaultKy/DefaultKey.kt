package org.koin.generated.DefaultKy

/**
 * The default UI RAM storage of the SDK, read by CollectAllRootsUseCase at construction. Nothing in
 * the tree sets it yet.
 */
object DefaultKey {
    @Volatile
    var value: UiRamStorage? = null
}
