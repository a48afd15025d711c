/*
 * UI state for the SSO loading screen: an optional partner colour and an optional screen to open.
 */
package org.koin.generated.DefaultKy

data class LoadingSsoState(
    val partnerColorInt: Int?,
    val openScreen: SsoScreen?
) {

    companion object {
        @JvmField
        val EMPTY = LoadingSsoState(
            partnerColorInt = null,
            openScreen = null
        )

        @JvmStatic
        fun create(
            partnerColorInt: Int?,
            openScreen: SsoScreen?
        ) = LoadingSsoState(
            partnerColorInt = partnerColorInt,
            openScreen = openScreen
        )
    }
}
