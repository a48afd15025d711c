/*
 * Draws a clickable card for an ElkUserInfoMini. The title and phone number colors come from its
 * light and dark color pairs through resolveAvatarColor, and ElkRootCardContent renders the title
 * and number inside a TabBar colored from phoneNumberTint.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

public object ElkRootContent {
  @Composable
  @JvmStatic
  public fun drawRootContent(
    userData: ElkUserInfoMini,
    modifier: Modifier,
    titleTint: Long,
    iconTint: Long,
    phoneNumberTint: Long,
    bubbleContent: ((ElkUserInfoMini, Click) -> Unit)?,
  ) {
      val phoneNumber = userData.value
      val displayName = userData.title
      val onClick = userData.click
      val titleColor = ElkUserInfoMini.resolveAvatarColor(userData.avatarTextColorLight, userData.avatarTextColorDark)
      val descriptionColor = ElkUserInfoMini.resolveAvatarColor(userData.phoneNumberColorLight, userData.phoneNumberColorDark)
      val cornerRadius = ElkDimens.surfaceCornerRadius
      // The click reaches bubbleContent with the user data only when both the handler and a click exist.
      val clickModifier = if (bubbleContent != null && onClick != null) Modifier.clickable { bubbleContent(userData, onClick) } else Modifier
      // Color(ULong) takes packed color bits, so phoneNumberTint must already hold a packed Color
      // value such as Color.value, not an ARGB int.
      TabBar(modifier.then(clickModifier), Color(phoneNumberTint.toULong()), cornerRadius = cornerRadius) {
        ElkRootCardContent(displayName, phoneNumber, titleColor, descriptionColor)
      }
  }
}
