/*
 * Holds the SidAuthFeatures passed at construction and adds no behaviour of its own.
 */
package org.koin.generated.DefaultKy

class LoginWithSBOnlineUseCase(val sidAuthFeatures: SidAuthFeatures)
