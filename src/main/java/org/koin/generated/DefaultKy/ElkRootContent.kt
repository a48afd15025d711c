package org.koin.generated.DefaultKy

import androidx.compose.ui.platform.U0_2

public object ElkRootContent {
  @JvmStatic
  public fun drawRootContent(
    userData: ElkUserInfoMini,
    modifier: androidx.compose.ui.e_2,
    titleTint: Long,
    iconTint: Long,
    phoneNumberTint: Long,
    bubbleContent: Yd.n_2?,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
  ) {
    val restartGroup = composer.h(-1153554629)
    // dirty packs one 3-bit slot per parameter: userData in bits 1-3, modifier in 4-6, titleTint
    // in 7-9, iconTint in 10-12, phoneNumberTint in 13-15 and bubbleContent in 16-18. A slot is
    // filled only when the caller's bits for it are 0. It gets 4 when the check on the argument is
    // true, otherwise 2.
    var dirty: Int = if ((changed and 0xe) == 0) {
      (if (restartGroup.L(userData)) 4 else 2) or changed
    } else {
      changed
    }
    if ((changed and 0x70) == 0) {
      dirty = dirty or (if (restartGroup.L(modifier)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
      dirty = dirty or (if (restartGroup.e(titleTint)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
      dirty = dirty or (if (restartGroup.e(iconTint)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
      dirty = dirty or (if (restartGroup.e(phoneNumberTint)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
      dirty = dirty or (if (restartGroup.z(bubbleContent)) 131072 else 65536)
    }
    // nothing changed and the group may be skipped
    if ((0x5b6db and dirty) == 74898 && restartGroup.i()) {
      restartGroup.E()
    } else {
      val phoneNumber = userData.phoneNumber
      val avatarUrl = userData.avatarUrl
      val valueIcon = userData.valueIcon
      val displayName = userData.displayName
      val widgetId = userData.widgetId
      val onClick = userData.onClick
      // A null isEnabled counts as enabled.
      val isEnabled = userData.isEnabled != false
      // This moves the userData slot into bits 7-9. A slot of 4 becomes 256.
      val colorFlags = (dirty shl 6) and 0x380
      val bubbleColor = ElkUserInfoMini.resolveAvatarColor(
        userData.bubbleColorLight, userData.bubbleColorDark, restartGroup, colorFlags
      )
      val titleColor = ElkUserInfoMini.resolveAvatarColor(
        userData.titleColorLight, userData.titleColorDark, restartGroup, colorFlags
      )
      val descriptionColor = ElkUserInfoMini.resolveAvatarColor(
        userData.avatarDescriptionColorLight, userData.avatarDescriptionColorDark, restartGroup, colorFlags
      )
      val cornerRadius = Dimens.widgetCornerRadius
      val clickModifier = ElkRootClickModifier(bubbleContent, userData, onClick)
      TabBar.TabBarContent(
        androidx.compose.ui.c_2.a(modifier, U0_2.a_6, clickModifier),
        phoneNumberTint,
        cornerRadius,
        0.0f,
        null,
        null,
        null,
        null,
        g0.g_2.b(
          restartGroup,
          1153824617,
          ElkRootCardContent(
            avatarUrl, iconTint, bubbleColor, titleColor, displayName, dirty, phoneNumber, titleTint, widgetId,
            descriptionColor, valueIcon, isEnabled, onClick, bubbleContent, userData
          )
        ),
        restartGroup,
        ((dirty shr 9) and 0x70) or 0x6000180,
        248,
      )
    }

    // When Y() returns null, no recompose lambda is stored. Otherwise the lambda receives the
    // original changed value.
    val scope = restartGroup.Y() ?: return
    scope.d = ElkRootContentRecompose(userData, modifier, titleTint, iconTint, phoneNumberTint, bubbleContent, changed)
  }
}
