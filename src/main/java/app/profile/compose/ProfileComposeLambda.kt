/*
 * Draws one of four Compose bodies chosen by switchIndex: a profile menu of counted rows, a
 * dashboard with loading, error or pull-to-refresh content, a full-screen error layout, and the
 * reservation map content. Each call casts the three stored values to the types its branch needs.
 * It takes the Composer from the second argument and the changed flags from the third. Each branch
 * draws only when composer.p returns true and otherwise calls skipToGroupEnd. Click lambdas and
 * effects are kept with rememberedValue and rebuilt when their captured object changes, and each
 * group or node start is matched by one end on the same path.
 */
package app.profile.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.N
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import clicks.ClickLambda
import app.serializers.AppTheme
import common.ItemCallback
import common.ItemHandler
import dashboard.DashboardContentLambda
import dashboard.DashboardDecorations
import app.pullrefresh.DashboardFirstEffect
import app.pullrefresh.DashboardSecondEffect
import details.ErrorDetails
import errorviews.ErrorImage
import extras.ScreenContext
import failure.Failure
import failure.NetworkFailure
import profilemenu.ProfileMenuItem
import refresh.PullToRefreshBox
import reservation.map.MapReservationState
import reservation.map.ReservationMapActions
import reservationmap.ReservationMapScreen
import app.ui.sizing.AppStrings
import resources.Locals
import app.ui.sizing.Typography
import app.ui.compose5.CountableTextRow
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.NoAuthSheet
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment
import screens.ErrorScreen
import screens.InsetCalculator
import app.dashboard.DashboardCallbacks
import app.dashboard.DashboardState
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

// Composable content lambdas of several screens; switchIndex selects which one runs.
class ProfileComposeLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val switchIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * p1 is read only by branches 1 and 2, as PaddingValues; branch 0 and the default branch
     * ignore it. A call argument or stored value of the wrong type fails with ClassCastException
     * at the casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Values 0, 1 and 2 select their own branches; any other value, negative ones included,
        // falls through to the reservation map branch.
        when (switchIndex) {
            0 -> {
                val profileState = captured1 as ProfileState
                val actions = captured2 as ProfileActions
                val fragment = captured3 as ProfileFragment
                val composer = p2 as Composer
                val changed = p3 as Int

                // Traced: with changed = 16, (16 and 0x11) is 16, so the second argument is false;
                // with changed = 0 it is 0, so true. When composer.p returns false, the whole menu
                // is skipped and the earlier output is kept.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val ordersItem = ProfileMenuItem.ORDERS
                    val ordersTitle = ordersItem.title(composer)
                    val ordersIcon = ordersItem.iconRes()
                    // Each row takes its count from profileState.countFor with its own menu item,
                    // so the three rows can show different counts.
                    val ordersCount = profileState.countFor(ordersItem)
                    val ordersIconRes: Int? = ordersIcon
                    val ordersChanged = composer.changed(actions)
                    // The click lambda is reused across recompositions and rebuilt only when
                    // actions compares as changed or no value is stored yet. Each rememberedValue
                    // call reads the next slot, so the rows must keep their order.
                    var onOrdersClick = composer.rememberedValue()
                    if (ordersChanged || onOrdersClick === Composer.Empty) {
                        onOrdersClick = ClickLambda(actions, 9)
                        composer.updateRememberedValue(onOrdersClick)
                    }
                    // The rows are emitted in call order: orders, then reservation, then the
                    // optional certificate row.
                    CountableTextRow.content(null, ordersTitle, ordersCount, ordersIconRes, onOrdersClick as Function0<Unit>, 0L, false, composer, 0, 97)

                    val reservationItem = ProfileMenuItem.RESERVATION
                    val reservationTitle = reservationItem.title(composer)
                    val reservationIcon = reservationItem.iconRes()
                    val reservationCount = profileState.countFor(reservationItem)
                    val reservationIconRes: Int? = reservationIcon
                    val reservationChanged = composer.changed(actions)
                    var onReservationClick = composer.rememberedValue()
                    // This row keeps its own remembered slot and compares actions again, so its
                    // lambda is refreshed independently of the orders row.
                    if (reservationChanged || onReservationClick === Composer.Empty) {
                        onReservationClick = ItemCallback(actions, 5)
                        composer.updateRememberedValue(onReservationClick)
                    }
                    CountableTextRow.content(null, reservationTitle, reservationCount, reservationIconRes, onReservationClick as Function0<Unit>, 0L, false, composer, 0, 97)

                    val epsBuyFeatureFlag = fragment.epsBuyFeatureFlag
                    // The flag value is cast to Boolean, so a non-Boolean value throws
                    // ClassCastException. The certificate row sits inside a replace group so that
                    // its remembered slot appears or disappears as a unit.
                    if (epsBuyFeatureFlag.getValue() as Boolean) {
                        composer.startReplaceGroup(540059010)
                        val certificateItem = ProfileMenuItem.ORDERS_CERTIFICATE
                        val certificateTitle = certificateItem.title(composer)
                        val certificateIcon = certificateItem.iconRes()
                        val certificateCount = profileState.countFor(certificateItem)
                        val certificateIconRes: Int? = certificateIcon
                        val certificateChanged = composer.changed(actions)
                        var onCertificateClick = composer.rememberedValue()
                        if (certificateChanged || onCertificateClick === Composer.Empty) {
                            onCertificateClick = ItemHandler(actions, 5)
                            composer.updateRememberedValue(onCertificateClick)
                        }
                        CountableTextRow.content(null, certificateTitle, certificateCount, certificateIconRes, onCertificateClick as Function0<Unit>, 0L, false, composer, 0, 97)
                    } else {
                        // The false path still opens a group with its own key, so the shared
                        // endReplaceGroup below closes a group on either path.
                        composer.startReplaceGroup(525960117)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val state = captured1 as DashboardState
                val callbacks = captured2 as DashboardCallbacks
                val screenContext = captured3 as ScreenContext
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int

                // The composer compares paddingValues only when bits 1 and 2 of changed are both
                // clear. A change ORs in 4 and no change ORs in 2, so changed = 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                // With changed = 18 the masked value equals 18 and the second argument is false.
                // With 4 from a padding change the masked value is 4, so it is true.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val isLoading = state.isLoading
                    val errorDetails = state.errorDetails
                    // Loading takes priority: when isLoading is true, the spinner fills the padded
                    // screen and any error is not shown.
                    if (isLoading) {
                        composer.startReplaceGroup(810730965)
                        LoadingSpinner.draw(Modifier.fillMaxSize().padding(paddingValues), null, 0.0F, 0.0F, 0L, 0, composer, 0, 62)
                        composer.endReplaceGroup()
                    } else {
                        val error = state.error
                        if (error != null) {
                            composer.startReplaceGroup(810974656)
                            val callbacksChanged = composer.changed(callbacks)
                            var effect = composer.rememberedValue()
                            // The error-path effect is remembered per callbacks instance and
                            // replaced when callbacks changes; it is then passed to N.d with the
                            // composer.
                            if (callbacksChanged || effect === Composer.Empty) {
                                effect = DashboardFirstEffect(callbacks, null)
                                composer.updateRememberedValue(effect)
                            }
                            N.d(effect as Function2<Any?, Any?, Any?>, composer, null)
                            // A non-null image URL implies errorDetails is non-null and selects
                            // the image error screen. Otherwise ErrorScreen is drawn, with
                            // ErrorDetails.Default when errorDetails is null.
                            if (errorDetails?.imageUrl() != null) {
                                composer.startReplaceGroup(811109041)
                                ErrorImage.drawScreen(Modifier.padding(paddingValues), state.errorDetails, state.error, callbacks.onRetry, composer, 0)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(811433580)
                                val modifier = Modifier.padding(paddingValues)
                                val onRetry = callbacks.onRetry
                                val currentError = state.error
                                // Falls back to ErrorDetails.Default when the state carries no
                                // details, so ErrorScreen always gets a non-null value.
                                val details = errorDetails ?: ErrorDetails.Default
                                ErrorScreen.draw(modifier, onRetry, currentError, callbacks.onSecondaryAction, details, composer, 0, 8)
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        } else {
                            // This is the content path. It remembers a separate effect,
                            // DashboardSecondEffect, per callbacks instance in the same way as the
                            // error path.
                            composer.startReplaceGroup(812068429)
                            val callbacksChanged = composer.changed(callbacks)
                            var effect = composer.rememberedValue()
                            if (callbacksChanged || effect === Composer.Empty) {
                                effect = DashboardSecondEffect(callbacks, null)
                                composer.updateRememberedValue(effect)
                            }
                            N.d(effect as Function2<Any?, Any?, Any?>, composer, null)
                            val modifier2 = Modifier.padding(paddingValues)
                            // The first argument is always false here. The content lambda captures
                            // state, callbacks and screenContext, and it is wrapped by g0.g_2.c
                            // under a fixed key.
                            PullToRefreshBox.draw(
                                false,
                                callbacks.onRefresh,
                                modifier2,
                                g0.g_2.c(-2105052854, DashboardContentLambda(state, callbacks, screenContext), composer),
                                composer,
                                3078,
                                0
                            )

                            val noAuthBtmSheetType = state.noAuthBtmSheetType
                            // The no-auth sheet is drawn only when a sheet type is set. Both
                            // branches open a group, so the following endReplaceGroup stays
                            // balanced.
                            if (noAuthBtmSheetType != null) {
                                composer.startReplaceGroup(817725619)
                                NoAuthSheet.draw(noAuthBtmSheetType, callbacks.onNoAuthDismiss, callbacks.onNoAuthConfirm, composer, 0)
                            } else {
                                composer.startReplaceGroup(791463535)
                            }
                            composer.endReplaceGroup()

                            // The decorations use fillMaxSize without the scaffold padding, unlike
                            // the spinner, error and content above.
                            if (state.isNewYearDecorationsEnabled) {
                                composer.startReplaceGroup(818056947)
                                DashboardDecorations.draw(Modifier.fillMaxSize(), composer, 6)
                            } else {
                                composer.startReplaceGroup(791463535)
                            }
                            composer.endReplaceGroup()
                            // Closes the content-path group; the endReplaceGroup just before it
                            // closed the decorations group.
                            composer.endReplaceGroup()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val modifier = captured1 as Modifier
                val errorDetails = captured2 as ErrorDetails
                val error = captured3 as Failure
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int

                // This is the same padding check as in the dashboard branch: unset bits make the
                // composer compare paddingValues and OR in 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // After the padding, the layout is moved up by 40 dp over a background taken
                    // from the theme colors.
                    val boxModifier = modifier.fillMaxSize()
                        .background(AppTheme.colors(composer).background(), RectangleShape)
                        .padding(paddingValues)
                        .offset(y = (-40).dp)

                    // Box layout node
                    val boxPolicy = C.j_2.d(l0.c_2.a_2.e, false)
                    val boxKeyHash = composer.l().hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val nodeFactory = L0.g_2.a_2.b_4
                    // With no applier, the code ends in a thrown NullPointerException, so the box
                    // node is started only when an applier exists.
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // A node is created from nodeFactory while inserting on first composition;
                    // otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, local map, key hash and modifier are written to the node
                    // in this order. The same setters are reused for the column node below.
                    val setMeasurePolicy = L0.g_2.a_2.g_4
                    w1_2.b(setMeasurePolicy, composer, boxPolicy)
                    val setLocalMap = L0.g_2.a_2.f_4
                    w1_2.b(setLocalMap, composer, boxLocals)
                    val setKeyHash = L0.g_2.a_2.j
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        Ha.l_2.h(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = L0.g_2.a_2.d_4
                    w1_2.b(setModifier, composer, boxMaterialized)

                    // Column layout node inside the box
                    val columnPolicy = C.u_2.a(C.e_2.c, l0.c_2.a_2.n, composer, 48)
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    // The column gets a plain Modifier; its sizing, background, padding and offset
                    // come from the box around it.
                    val columnMaterialized = composer.materializeModifier(Modifier)
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    w1_2.b(setMeasurePolicy, composer, columnPolicy)
                    w1_2.b(setLocalMap, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        Ha.l_2.h(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    w1_2.b(setModifier, composer, columnMaterialized)

                    val imageUrl = errorDetails.imageUrl()
                    // A null URL opens an empty group, and a zero-length URL opens an empty inner
                    // group. Only a non-empty URL reaches ErrorImage.drawImage, with a modifier
                    // built from the theme border color.
                    if (imageUrl == null) {
                        composer.startReplaceGroup(214075557)
                    } else {
                        composer.startReplaceGroup(214075558)
                        if (imageUrl.length > 0) {
                            composer.startReplaceGroup(198943125)
                            val borderColor = AppTheme.colors(composer).border()
                            AppTheme.shapes(composer)
                            ErrorImage.drawImage(0, composer, w.n_2.a(1f, borderColor, Modifier, J.f_2.a(4f)), imageUrl)
                        } else {
                            composer.startReplaceGroup(196202539)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()

                    // The title, message and hint share 20 dp horizontal padding. The title has 24
                    // dp top padding, and the next two have 8 dp each.
                    val horizontalPadding = 20.dp
                    val spacing = 8.dp
                    val appStringsLocal = Locals.appStrings
                    // A NetworkFailure shows the network-specific title and message, and any other
                    // Failure shows the generic ones. Both paths end with the same errorHint text.
                    if (error is NetworkFailure) {
                        composer.startReplaceGroup(214590003)
                        val titleModifier = Modifier.padding(top = 24.dp).padding(horizontal = horizontalPadding)
                        composer.consume(appStringsLocal)
                        val networkErrorTitle = AppStrings.networkErrorTitle
                        AppTheme.typography(composer)
                        val heading = Typography.heading
                        // The title uses the primary text color and heading style; the message and
                        // hint below use the secondary color and body style.
                        W.c6_2.b(networkErrorTitle, titleModifier, AppTheme.colors(composer).textPrimary(), 0L, null, null, 0L, null, g1.h(3), 0L, 0, false, 0, 0,
                            null, heading, composer, 48, 0, 65016)
                        val messageModifier = Modifier.padding(top = spacing).padding(horizontal = horizontalPadding)
                        composer.consume(appStringsLocal)
                        val networkErrorMessage = AppStrings.networkErrorMessage
                        AppTheme.typography(composer)
                        val body = Typography.body
                        W.c6_2.b(networkErrorMessage, messageModifier, AppTheme.colors(composer).textSecondary(), 0L, null, null, 0L, null, g1.h(3), 0L, 0, false, 0, 0,
                            null, body, composer, 48, 0, 65016)
                        val hintModifier = Modifier.padding(top = spacing).padding(horizontal = horizontalPadding)
                        composer.consume(appStringsLocal)
                        val errorHint = AppStrings.errorHint
                        AppTheme.typography(composer)
                        W.c6_2.b(errorHint, hintModifier, AppTheme.colors(composer).textSecondary(), 0L, null, null, 0L, null, g1.h(3), 0L, 0, false, 0, 0,
                            null, body, composer, 48, 0, 65016)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(215987142)
                        val titleModifier = Modifier.padding(top = 24.dp).padding(horizontal = horizontalPadding)
                        composer.consume(appStringsLocal)
                        val genericErrorTitle = AppStrings.genericErrorTitle
                        AppTheme.typography(composer)
                        val heading = Typography.heading
                        W.c6_2.b(genericErrorTitle, titleModifier, AppTheme.colors(composer).textPrimary(), 0L, null, null, 0L, null, g1.h(3), 0L, 0, false, 0, 0,
                            null, heading, composer, 48, 0, 65016)
                        val messageModifier = Modifier.padding(top = spacing).padding(horizontal = horizontalPadding)
                        composer.consume(appStringsLocal)
                        val genericErrorMessage = AppStrings.genericErrorMessage
                        AppTheme.typography(composer)
                        val body = Typography.body
                        W.c6_2.b(genericErrorMessage, messageModifier, AppTheme.colors(composer).textSecondary(), 0L, null, null, 0L, null, g1.h(3), 0L, 0, false, 0, 0,
                            null, body, composer, 48, 0, 65016)
                        val hintModifier = Modifier.padding(top = spacing).padding(horizontal = horizontalPadding)
                        composer.consume(appStringsLocal)
                        val errorHint = AppStrings.errorHint
                        AppTheme.typography(composer)
                        W.c6_2.b(errorHint, hintModifier, AppTheme.colors(composer).textSecondary(), 0L, null, null, 0L, null, g1.h(3), 0L, 0, false, 0, 0,
                            null, body, composer, 48, 0, 65016)
                        composer.endReplaceGroup()
                    }
                    // The first endNode closes the column node and the second closes the box node,
                    // one for each startReusableNode call.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The state must be MapReservationState.Content, or the cast in the content call
                // throws ClassCastException.
                val reservationMapState = captured1 as MapReservationState
                val sheetState = captured2 as W.I_2
                val actions = captured3 as ReservationMapActions
                val composer = p2 as Composer
                val changed = p3 as Int

                // Uses the same composer.p check as branch 0; when it returns false, the map
                // content is skipped.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The insets come from InsetCalculator using the sheet state's a property, and
                    // the refresh callback comes from actions.
                    ReservationMapScreen.content(
                        reservationMapState as MapReservationState.Content,
                        InsetCalculator.calculate(sheetState.a, composer),
                        actions.onRefresh,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
