/*
 * A two-argument function object whose behaviour is picked by type among eleven branches: 0 to 9,
 * plus a fallback for every other value. Most branches treat p1 as the Composer and p2 as change
 * flags, and compose a fragment's Content or another composable from screenRef. Type 7 returns a
 * sort title, and type 9 takes two strings and navigates. screenRef is cast per branch, so a
 * mismatched type throws ClassCastException.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.certificate.ui.Preview
import constructor.FromConstructorToAdvertisementBottomSheet
import app.serializers.ActionThunk
import app.serializers.ThunkFunction
import app.snackbar.SnackbarHostInsets
import app.snackbar.SnackbarHostState
import app.theme.colors.IconButtonSingletons
import app.ui.compose3.DismissibleDialog
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment
import ru.galtano.mobile.ui.featureScreens.constructor.advertisment.AdvertisementBottomSheetArgs
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment
import ru.galtano.mobile.ui.featureScreens.pageSelectionList.PageSelectionListFragment
import ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment
import ru.valdalor.baseplatformnetworkmodule.model.dto.sort.CatalogSortDTO

internal class ScreenActionLambda(
    val screenRef: Any,
    val`type`: Int
) : (Any, Any) -> Any {

    // The first argument is ignored; only the type and the captured object matter.
    constructor(unused: Int, type: Int, screenRef: Any) : this(screenRef, type)

    override fun invoke(p1: Any, p2: Any): Any {
        return when(`type`) {
            0 -> {
                // Fragment branches 0, 3, 4 and the fallback ignore p2 and pass
                // updateChangedFlags(1) to Content.
                val _this = screenRef as PageSelectionListFragment
                p1 as Composer
                _this.Content(p1, updateChangedFlags(1))
                Unit
            }
            1 -> {
                val snackbarHostState = screenRef as SnackbarHostState
                p1 as Composer
                p2 as Int
                // The body runs when the low two bits of p2 are not 0b10 or the composer cannot
                // skip; otherwise skipToGroupEnd keeps what was composed before. Example: p2 = 2
                // masks to 0b10, so the branch may skip, while p2 = 3 forces the body to run.
                if (p1.shouldExecute(p2 and 0b0011 != 0b0010, p2 and 0b0001)) {
                    SnackbarHostInsets(snackbarHostState, p1, 0b0000)
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val onDismiss = screenRef as () -> Unit
                p1 as Composer
                DismissibleDialog(onDismiss, p1, updateChangedFlags(0b00000111))
                Unit
            }
            3 -> {
                val _this = screenRef as SearchResultFragment
                p1 as Composer
                _this.Content(p1, updateChangedFlags(1))
                Unit
            }
            4 -> {
                val _this = screenRef as SelectDeliveryFragment
                p1 as Composer
                _this.Content(p1, updateChangedFlags(1))
                Unit
            }
            5 -> {
                val onClickBack = screenRef as Function1<*, *>
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute(p2 and 0b0011 != 0b0010, p2 and 0b0001)) {
                    val modifier = Modifier.padding(end = 18.dp).size(20.dp)
                    // The ThunkFunction is stored in the composition and rebuilt only when
                    // onClickBack changes or nothing is stored yet, so the button gets the same
                    // callback across recompositions.
                    val changed = p1.changed(onClickBack)
                    var onLeftClick = p1.rememberedValue()
                    if (changed || onLeftClick === Composer.Empty) {
                        onLeftClick = ThunkFunction(onClickBack, 2)
                        p1.updateRememberedValue(onLeftClick)
                    }

                    W.F2_2.a(
                        onLeftClick as () -> Unit,
                        modifier,
                        true,
                        null,
                        IconButtonSingletons.onRightButtonIconButtonStyle,
                        p1,
                        197040,
                        24,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val modifier = screenRef as Modifier
                p1 as Composer
                Preview(modifier, p1, updateChangedFlags(0b00000111))
                Unit
            }
            7 -> {
                val sort = screenRef as CatalogSortDTO
                p1 as Composer
                p2 as Int
                // Returns the title String, not Unit; uiTitle!! throws NullPointerException when
                // the sort has no title, and the replace group brackets that read.
                p1.startReplaceGroup(514966253)
                val uiTitle = sort.uiTitle!!
                p1.endReplaceGroup()
                uiTitle
            }
            8 -> {
                val _this = screenRef as AuthPhoneInputFragment
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute(p2 and 0b0011 != 0b0010, p2 and 0b0001)) {
                    // changedInstance compares by identity, so a new ActionThunk is stored only on
                    // first composition or for a different fragment instance.
                    val changed = p1.changedInstance(_this)
                    var onClick = p1.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ActionThunk(_this, 5)
                        p1.updateRememberedValue(onClick)
                    }

                    PrimaryButton(onClick as () -> Unit, false, null, 0L, p1, 0b0000, 14)
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val _this = screenRef as ConstructorFragment
                // p1 is the advertiser and p2 the description, while the args constructor takes
                // the description first; swapping either order mixes up the two strings.
                val advertiser = p1 as String
                val description = p2 as String
                val args = AdvertisementBottomSheetArgs(description, advertiser)
                _this.navigate(FromConstructorToAdvertisementBottomSheet(args))
                Unit
            }
            else -> {
                // Any type other than 0 to 9 lands here and composes the
                // PageSelectionDetailFragment content.
                val _this = screenRef as PageSelectionDetailFragment
                p1 as Composer
                _this.Content(p1, updateChangedFlags(1))
                Unit
            }
        }
    }
}
