/*
 * Renders one of six small UI pieces, chosen by the integer kind, from two untyped arguments whose
 * meaning depends on that kind. Construction stores first, second and kind. invoke casts the two
 * arguments to the types its branch expects and calls the matching screen, bar or button
 * composable. Kinds 0 to 4 each have their own branch, and any other value falls through to the
 * edit-profile top bar. Colors come from the AppColors read through DefaultCache and text comes
 * from LocalAppStrings, so invoke must run inside a composition that provides both.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.basket.composables.ClearAllButton
import app.basket.events.LoadingType
import app.basket2.BasketActions
import app.certificate.thanks.CertificateZenriMexState
import app.certificate.thanks.PendingOrderCallbacks
import app.certificate4.showCertificateDetails
import app.checkout.model.CheckoutUiState
import editprofile.EditProfileActions
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.sizing.AppColors
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import topbar.TopBar

class ComposeLambda2(changedFlags: Int, kind: Int, first: Any?, second: Any?) : @Composable () -> Unit {
  val first: Any?
  val second: Any?
  val kind: Int
  /**
   * This form takes its arguments in the order first, kind, second and passes 0 as the flags
   * value, which the init block does not keep.
   */
  constructor(first: Any?, kind: Int, second: Any?) : this(0, kind, first, second)
  init {
    this.first = first
    this.second = second
    this.kind = kind
  }
  /**
   * A `first` or `second` whose type does not match `kind` throws
   * ClassCastException.
   */
  @Composable override fun invoke() {
    // Branches: 0 is the loading screen, 1 certificate details, 2 the checkout nav bar, 3 the
    // basket clear-all header, 4 a two-button column, and anything else the edit-profile top bar.
    when (kind) {
      0 -> { loadingScreen(first as Modifier, second as LoadingType); return  }
      1 -> { showCertificateDetails(first as CertificateZenriMexState, second as PendingOrderCallbacks); return  }
      2 -> {
        val state: CheckoutUiState = first as CheckoutUiState
        val onBack: () -> Unit = second as () -> Unit
        // While the checkout state is still in its first load, this branch emits nothing, so the
        // nav bar appears only once that load has finished.
        if (!state.firstLoading) {
          val bgColor: Color = (DefaultCache.cache.current as AppColors).toolbarBackground
          NavBarWithTitle(
            modifier = Modifier.background(bgColor, RectangleShape),
            title = LocalAppStrings.current.checkoutTitle,
            onNavBackClick = onBack,
            color = (DefaultCache.cache.current as AppColors).titleTextColor
          )
        }
      }
      3 -> {
        val scrollBehavior: CollapsingToolbarScrollBehavior = first as
            CollapsingToolbarScrollBehavior
        val eventDispatcher: BasketActions = second as BasketActions
        val bgColor: Color = (DefaultCache.cache.current as AppColors).headerBackground
        // The header gets the basket scroll behavior so it can follow the toolbar's collapse, and
        // the dispatcher's onClearAllClick property is passed on unchanged as the click handler.
        ClearAllButton(
          modifier = Modifier.background(bgColor, RectangleShape),
          title = LocalAppStrings.current.clearAllCaption,
          onClearAllClick = eventDispatcher.onClearAllClick,
          scrollBehavior = scrollBehavior
        )
      }
      4 -> {
        val navigateUp: () -> Unit = first as () -> Unit
        val onConfirm: () -> Unit = second as () -> Unit
        // Both buttons fill the width and use the panel background. The primary button has 12 dp
        // top and 20 dp bottom padding and the secondary has 0 dp top padding, so 20 dp separates
        // their contents. The primary is wired to the first lambda and the secondary to the
        // second.
        Column(content = {
              val bgColor: Color = (DefaultCache.cache.current as AppColors).panelBackground
              PrimaryButtonWithOptions(
                modifier = Modifier.fillMaxWidth().background(bgColor, RectangleShape)
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                label = LocalAppStrings.current.primaryActionCaption,
                onClick = navigateUp)
              SecondaryButton(
                modifier = Modifier.fillMaxWidth()
                    .background((DefaultCache.cache.current as AppColors).panelBackground, RectangleShape)
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
                label = LocalAppStrings.current.secondaryActionCaption,
                onClick = onConfirm)
            })
      }
      else -> {
        // This covers every kind outside 0 to 4, negative values included.
        val scrollBehavior: CollapsingToolbarScrollBehavior = first as
            CollapsingToolbarScrollBehavior
        val eventDispatcher: EditProfileActions = second as EditProfileActions
        // The back click is a new lambda that calls onBackPressed on the dispatcher each time it
        // fires.
        TopBar(title = LocalAppStrings.current.editProfileTitle, scrollBehavior = scrollBehavior,
            navClick = { eventDispatcher.onBackPressed() })
      }
    }
  }
}
