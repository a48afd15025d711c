/*
 * Holds a SidAuthFeatures and a ConfigLoader together as one immutable pair.
 */
package org.koin.generated.DefaultKy

class AuthFeatureHolder(
    val sidAuthFeatures: SidAuthFeatures,
    val configInteractor: ConfigLoader,
)
