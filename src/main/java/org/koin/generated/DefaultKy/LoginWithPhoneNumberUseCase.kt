/*
 * Keeps the SidAuthFeatures passed at construction as a public read-only property, with no
 * behaviour of its own.
 */
package org.koin.generated.DefaultKy

internal class LoginWithPhoneNumberUseCase(
    val sidAuthFeatures: SidAuthFeatures
)
