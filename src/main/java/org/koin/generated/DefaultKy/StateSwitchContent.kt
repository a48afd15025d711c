/*
 * Holds the parameters of an ad banner composable. Invoking it shows the footer while the screen
 * state is FIRST and the details view for any other state. Because stateHolder.value is read
 * inside invoke, a change of state recomposes into the other branch.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class StateSwitchContent(
    val flags: Int,
    val stateHolder: State<ScreenState>,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val onValueChange: (ScreenState) -> Unit,
    val content: @Composable () -> Unit,
    val stateMode: BannerActionHandler
) {
    @Composable
    operator fun invoke() {
        when (stateHolder.value) {
            ScreenState.FIRST -> {
                AdBannerComposables.showAdFooter(stateMode, modifier, content, onClick)
            }

            else -> {
                AdBannerComposables.showAdDetails(
                    stateMode,
                    modifier,
                    content,
                    remember(stateHolder, onValueChange) { ReverseStateAction(onValueChange, stateHolder) }
                )
            }
        }
    }
}
