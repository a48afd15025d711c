package org.koin.generated.DefaultKy

/**
 * Держатель OkConnector-а
 */
class OkConnectorHolder(
    val okConnector: OkConnector,
)
