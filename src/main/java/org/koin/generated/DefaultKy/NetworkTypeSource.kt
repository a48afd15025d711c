package org.koin.generated.DefaultKy

/** Where the SDK's analytics read the device's network type from (NetworkTypeProvider). */
interface NetworkTypeSource
