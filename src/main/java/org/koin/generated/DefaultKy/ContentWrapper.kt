package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The three colors map by position to the title, icon and phone number tints; a null onClick is
 * passed through as is.
 */
class ContentWrapper(val content: ElkUserInfoMini, val modifier: Modifier, val color: Color, val color2: Color, val color3: Color, val onClick: ((ElkUserInfoMini, Click) -> Unit)?) {
                @Composable
                operator fun invoke() {
                    ElkRootContent.drawRootContent(
                        userData = content,
                        modifier = modifier,
                        titleTint = color.value.toLong(),
                        iconTint = color2.value.toLong(),
                        phoneNumberTint = color3.value.toLong(),
                        bubbleContent = onClick
                    )
                }
            
}
