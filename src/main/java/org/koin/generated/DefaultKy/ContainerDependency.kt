package org.koin.generated.DefaultKy

/**
 * The dependency ServiceProvider hands out: the UiRamStorageHolder it resolved, kept as given.
 */
class ContainerDependency(val uiRamStorageHolder: UiRamStorageHolder)
