/*
 * A single Function0 carries many unrelated no-argument callbacks. The constructor stores an
 * untyped receiver and a case number, and invoke() casts the receiver to the type that case
 * expects and runs that case's action. Most cases return Unit after a side effect, and some return
 * a value (a boolean, a state value, a bundle or null). The receiver's type must match the index.
 * A mismatch is only caught as a ClassCastException when invoke() runs.
 */
package app.evrovex

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsTracker
import app.brinolio.GameState
import app.compose.widgets.TextLinkState
import app.ui.layout.PointerInputObserver
import lorsatix.ActionHolder
import navigation.BasketDestination
import reservation.edit.ReservationActions
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.BadgeUiState
import ru.galtano.mobile.ui.featureScreens.city.CitySelectFragment
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment
import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment

/**
 * The pair (target, index) is fixed at construction, and the same class is reused for every case
 * by passing a different index.
 */
class DispatchingAction0(private val target: Any?, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                (target as ZenriMexFragment).navigateTo(BasketDestination.dashboard, null)
                return Unit
            }
            1 -> {
                return (target as G.V_2).n()
            }
            2 -> {
                // The result is true only when the link text equals the nested value of the
                // current selection. A null selection compares against null.
                val test = target as TextLinkState
                return test.text == test.selectedState.value?.a?.a
            }
            3 -> {
                val fragment = target as FlappyBirdGameFragment
                // The score is read from the view model's current state each time the share action
                // runs, so it reflects the game at the moment of the tap.
                val score = (D0.d_2.j(fragment.viewModel.state).a.value as GameState).score
                // The quantity picks the plural form, so a score of 1 and a score of 5 can yield
                // different word forms for the same resource.
                val quantityString = fragment.resources.getQuantityString(R.plurals.game_score_points, score)
                val title = fragment.getString(R.string.game_share_title)
                // The shared text is two lines: the formatted score sentence, then a fixed second
                // line.
                val text = "${fragment.getString(R.string.game_share_score, score, quantityString)}\n${fragment.getString(R.string.game_share_second_line)}"
                val intent = Intent()
                // This builds a plain-text ACTION_SEND intent that carries the text and title as
                // extras.
                intent.action = "android.intent.action.SEND"
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", text)
                intent.putExtra("android.intent.extra.TITLE", title)
                // The chooser gets a null title, so the title string reaches receivers only
                // through EXTRA_TITLE.
                fragment.startActivity(Intent.createChooser(intent, null))
                return Unit
            }
            4 -> {
                return (target as PointerInputObserver).pressState.value
            }
            5 -> {
                G.r_2.f(target as CitySelectFragment).n()
                return Unit
            }
            6 -> {
                val installAnalytics = (target as AnalyticsTracker).installAnalytics
                val config = installAnalytics.sdkConfig()
                // Nothing is sent when sdkConfig() returns null.
                if (config != null) {
                    val sender = Te.f_2()
                    val context = installAnalytics.context
                    val packageInfoHolder = Te.d_2()
                    try {
                        // If this lookup throws, the error is logged and the holder is set to
                        // null, and the report below still runs without package info.
                        packageInfoHolder.a = context.packageManager.getPackageInfo(context.packageName, 0)
                    } catch (e: Exception) {
                        val tag = Te.e_2.g
                        val logger = fo.a_2.a
                        logger.k(tag)
                        logger.e(e)
                        packageInfoHolder.a = null
                    }
                    val downloadRecord = Te.e_2(config)
                    val client = sender.a
                    // Report each installed version only once
                    val key = "downloaded:" + downloadRecord.f.packageName + ":" + downloadRecord.f.versionCode.toString()
                    // Inside the lock, the flag is written before the report call, so if the
                    // report throws, that version is not reported again.
                    synchronized(downloadRecord.b) {
                        if (!downloadRecord.d.getBoolean(key, false)) {
                            downloadRecord.d.edit().putBoolean(key, true).apply()
                            downloadRecord.a(client, packageInfoHolder)
                        }
                    }
                }
                return Unit
            }
            7 -> {
                val holder = target as i0.l_2
                val bundle = G1.a_2.a()
                holder.b.b(bundle)
                // An empty bundle becomes null, so callers receive a bundle only when holder.b
                // added something to it.
                return if (bundle.isEmpty) null else bundle
            }
            8 -> {
                (target as MutableState<Boolean>).value = false
                return Unit
            }
            9 -> {
                (target as ReservationActions).onCloseCall()
                return Unit
            }
            10 -> {
                (target as BadgeUiState.EnabledBadgeUiState).onClick()
                return Unit
            }
            11 -> {
                (target as SellaRioFragment).zoomMap(true)
                return Unit
            }
            12 -> {
                return r0.c_2((target as w.V_2).C)
            }
            13 -> {
                val serializer = target as ye.d_2
                return Ae.m_2.a(
                    "sid.sdk.global.analytics.models.AnalyticModels",
                    Ae.d_2.b,
                    arrayOf<Ae.f_2>(),
                    C.Q0_2(serializer, 11),
                )
            }
            else -> {
                ((target as ActionHolder).action as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
