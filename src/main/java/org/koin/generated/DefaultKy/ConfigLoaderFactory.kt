package org.koin.generated.DefaultKy

/** The SDK's config repository, as ConfigManager receives it (LoadConfigCoroutine reads it as ConfigRepositoryImpl). */
interface ConfigLoaderFactory
