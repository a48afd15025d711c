package org.koin.generated.DefaultKy

/** The SDK's event storage as the container hands it out ([EventStorageWrapper]). */
interface EventHandler
