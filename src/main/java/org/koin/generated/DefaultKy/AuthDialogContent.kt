/*
 * Renders a confirmation dialog with the captured title, text and URI, wiring login, phone-login
 * and close handlers that each share the captured fragment.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.runtime.Composer

internal class AuthDialogContent(
    private val `$title`: String,
    private val `$text`: String,
    private val `$uri`: String,
    private val `$buttonName`: String,
    private val `$fragment`: OpenSbDialogFragment,
    private val `$redirectUri`: Uri,
  ) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Flag value 2 under mask 0xb with a skipping composer means nothing changed, so the prior
    // content is kept.
    if ((p2 and 0xb) == 2 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      ConfirmationDialogCalls.show(`$title`, `$text`, `$uri`,
          LoginButtonClickHandler(`$fragment`, `$uri`, `$redirectUri`),
          `$buttonName`,
          PhoneLoginClickAction(`$fragment`, `$buttonName`,
            `$redirectUri`),
          CloseDialogAction(`$fragment`, `$title`),
          p1, 0)
    }
  }
}
