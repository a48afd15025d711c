/*
 * Holds a SidAuthFeatures dependency and declares no members of its own.
 */
package org.koin.generated.DefaultKy

class SendOtherAuthUseCase(
    private val sidAuthFeatures: SidAuthFeatures
)
