/*
 * Maps every StandName to a provider singleton; ESA_IFT and ESA_PSI reuse the cloud IFT and PSI
 * instances, and the else-free when forces new names to be mapped.
 */
@file:JvmName("StandProviderMapper")

package org.koin.generated.DefaultKy

import sid.sdk.global.models.StandName

fun StandName.toProvider(): StandProvider {
    return when (this) {
        StandName.CLOUD_IFT -> CloudIftStand.INSTANCE
        StandName.CLOUD_PSI -> CloudPsiStand.INSTANCE
        StandName.ESA_IFT -> CloudIftStand.INSTANCE
        StandName.ESA_PSI -> CloudPsiStand.INSTANCE
        StandName.PROM -> PromStand.INSTANCE
        StandName.LOCAL -> LocalStand.INSTANCE
    }
}
