package org.koin.generated.DefaultKy

/** The app-token storage as the container's providers name it (ContainerBundleFactory hands it to AppStorages.appTokenStorage). */
typealias ServiceInstance = AppTokenStorage
