package org.koin.generated.DefaultKy

/** The SDK's UI RAM storage (UIRamStorageImpl) as its providers and emitters name it. */
typealias UiStateHolder = UiRamStorageImpl
