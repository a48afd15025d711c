/*
 * Holds one ServiceB instance as the read-only property sidAuthFeatures.
 */
package org.koin.generated.DefaultKy

class SidAuthFeaturesHolder4(
    val sidAuthFeatures: ServiceB
)
