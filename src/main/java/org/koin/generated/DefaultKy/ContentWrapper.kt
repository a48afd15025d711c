/*
 * Holds the arguments for UserInfoBubble and draws it when invoked, so the bubble can be handed
 * around as a composable value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ContentWrapper(val content: ElkUserInfoMini, val modifier: Modifier, val color: Color, val color2: Color, val color3: Color, val onClick: ((ElkUserInfoMini, Click) -> Unit)?) {
                @Composable
                operator fun invoke() {
                    // The three colors map by position: color to appBarColor, color2 to
                    // backgroundColor, color3 to primaryBlue. onClick, which may be null, goes to
                    // onBackClick.
                    UserInfoBubble(
                        content = content,
                        modifier = modifier,
                        appBarColor = color,
                        backgroundColor = color2,
                        primaryBlue = color3,
                        onBackClick = onClick
                    )
                }
            
}
