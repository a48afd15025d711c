/*
 * Holds the ServiceB dependency for app-to-app login and defines no behaviour itself.
 */
package org.koin.generated.DefaultKy

class LoginApp2AppUseCase(
    val sidAuthFeatures: ServiceB
)
