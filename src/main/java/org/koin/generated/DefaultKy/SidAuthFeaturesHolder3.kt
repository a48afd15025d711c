package org.koin.generated.DefaultKy

/**
 * Keeps the SidAuthFeatures instance given to its constructor in a private property.
 */
class SidAuthFeaturesHolder3(
    private val sidAuthFeatures: SidAuthFeatures
)
