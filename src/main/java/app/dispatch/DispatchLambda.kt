/*
 * Implements one Function1 that picks its behaviour from the integer kind and casts target and
 * extra to whatever that branch needs, with p1 as the call argument. The branches cover loading
 * checkout, running an action once, Compose disposable effects, adding lazy row items, inserting
 * text into an editor, handling game touches, storing OAuth tokens, mapping pickup points,
 * patching products and tracking basket analytics. Any kind outside 0 to 9 falls to the basket
 * analytics branch. Nothing checks the types at construction, so a kind paired with the wrong
 * target or extra fails with ClassCastException only when invoked.
 */
package app.dispatch

import android.view.MotionEvent
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.analytics.ProductAnalytics
import app.brinolio.GameState
import app.brinolio.GameStatus
import app.callbacks.ValueChangeCallback
import basket.interactor.BasketInteractor
import app.catalog.basket.ItemsSummary
import app.checkout4.CheckoutRepository
import app.collections.ListUtils
import app.composable.ComposableBlock
import app.core2.MoscowDate
import app.delivery.DeliveryOption
import app.product.ui.PlayerDisposableEffect
import app.product.ui.PlayerErrorListener
import app.editing.CommitTextOperation
import app.editing.EditOperation
import app.editing.EditorValue
import app.editing.FinishComposingOperation
import app.game.background.GameActions
import app.iterables.CollectionUtils
import app.lazylist.LazyRowScope
import solmezo.SolmeZoLambda
import app.log.DebugLog
import app.numbers.Numbers
import app.patches.ProductPatch
import app.player.LifecycleOwnerHolder
import app.points.PointList
import app.product.ui.OwnerEntryDisposable
import app.product.ui.ProductOwner
import app.ranges.RangePacker
import app.richtext.AnnotatedText
import app.richtext.TextRanges
import app.strings.Messages
import app.text.StateHolder
import app.textedit.EditApplier
import app.textinput.TextInputState
import app.ui.details.ListItemAccessor
import app.ui.details.ListItemComposable
import auth.OAuthHelper
import api.ApiResponse
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.valdalor.baseplatformnetworkmodule.model.dto.checkout.PointDtoPlatform

public class DispatchLambda(
    @JvmField public val target: Any?,
    @JvmField public val kind: Int,
    @JvmField public val extra: Any?,

) : Function1<Any?, Any?> {
    /**
     * The return type depends on the branch: Unit, a Boolean, a disposable effect object, a
     * PointList or a product list.
     */
    public override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val presenter = target as CheckoutPresenter
            val option = extra as DeliveryOption
            val basketId = p1 as String

            // The basket id comes from the call argument, null is passed as the second argument,
            // and settings are read fresh on every call.
            presenter.repository.loadCheckout(basketId, null, option, presenter.settings.current())

        }

        1 -> {
            val action = target as Function0<*>
            val handled = extra as MutableState<Boolean>
            // Runs the action only once, on the first time the flag turns true.
            if (p1 as Boolean && !handled.value) {
                action.invoke()
                // The flag is set only after the action returns, so if the action throws, the flag
                // stays false and a later true value runs it again.
                handled.value = true
            }
            Unit
        }

        2 -> {
            val owner = target as LifecycleOwnerHolder
            val state = extra as MutableState<*>
            // The scope is cast only to check the argument type and is not otherwise used.
            p1 as DisposableEffectScope
            val listener = PlayerErrorListener(state)
            owner.addListener(listener)
            // The listener is registered right away, and the returned object keeps both the owner
            // and that same listener.
            PlayerDisposableEffect(owner, listener)
        }

        3 -> {
            val items = target as List<*>
            val onItem = extra as Function1<Any?, Any?>
            val scope = p1 as LazyRowScope
            val size = items.size
            val accessor = ListItemAccessor(0, items)
            val content = ListItemComposable(items, onItem)
            // items.size entries are registered with null passed for keys, and the accessor and
            // the content block read the same list.
            scope.addItems(size, null, accessor, ComposableBlock(802480018, content, true))
            Unit
        }

        4 -> {
            val h = target as StateHolder
            val l = p1 as AnnotatedText
            // A non-editable holder returns false and changes nothing; every editable path ends by
            // returning true.
            if (!h.editable) false else {
                val session = h.state.inputSession
                if (session != null) {
                    // With an active input session, the insert goes through the applier as a
                    // finish-composing step followed by a commit of the text, with 1 passed as the
                    // commit's second argument.
                    val operations = ListUtils.listOf(arrayOf<EditOperation>(FinishComposingOperation(), CommitTextOperation(l, 1)))
                    val state: TextInputState = h.state
                    val applier: EditApplier = state.editApplier
                    val onValueChange: ValueChangeCallback = state.onValueChange
                    val newValue = applier.apply(operations)
                    // The session is updated before the value-change callback runs, so listeners
                    // see a state that matches the session.
                    session.updateState(null, newValue)
                    onValueChange.invoke(newValue)
                } else {
                    val value = h.value
                    val s = value.annotatedText.text
                    val selection = value.selection
                    val rangeDefault = TextRanges.defaultValue
                    // The selection holds the start in the high and the end in the low 32 bits.
                    val i = (selection shr 32).toInt()
                    val j = (selection and 0xffffffffL).toInt()
                    if (j < i) throw IndexOutOfBoundsException(Messages.join(j, i, "End index (", ") is less than start index (", ")."))
                    // The selected span is replaced by the new text. For example, with s =
                    // "hello", start 1, end 3 and l = "XY", the result is "h" + "XY" + "lo" =
                    // "hXYlo".
                    val newText = StringBuilder().append(s, 0, i).append(l).append(s, j, s.length).toString()
                    val start = (h.value.selection shr 32).toInt()
                    // The cursor goes right after the inserted text: in the example, 2 + 1 = 3,
                    // packed as the collapsed range (3, 3).
                    val cursor = l.text.length + start
                    val range = RangePacker.pack(cursor, cursor)
                    h.state.onValueChange.invoke(EditorValue(newText, range, 4))
                }; true
            }
        }

        5 -> {
            val s = (target as GameState).status
            val g = extra as GameActions
            // Only ACTION_DOWN changes anything: status start calls onStart, status play calls
            // onTap, and other statuses are ignored. The branch always returns false.
            when ((p1 as MotionEvent).action) {
                MotionEvent.ACTION_DOWN -> {
                    DebugLog.logDebug("GameScreen ACTION_DOWN status:$s")
                    when (s) {
                        GameStatus.start -> g.onStart.invoke()
                        GameStatus.play -> g.onTap.invoke()
                        else -> {}
                    }
                }

                MotionEvent.ACTION_MOVE -> DebugLog.logDebug("GameScreen ACTION_MOVE")
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> DebugLog.logDebug("GameScreen ACTION_CANCEL/UP")
            }; false
        }

        6 -> {
            val i = target as Function1<Any?, Any?>
            val helper = extra as OAuthHelper
            val data = p1 as OAuthData
            // The callback gets the token before the data is saved, so if the callback throws,
            // nothing reaches the token store.
            i(data.accessToken)
            helper.tokenStore.save(data)
            Unit
        }

        7 -> {
            val map = target as HashMap<String, Any?>
            val repository = extra as CheckoutRepository
            val doc = p1 as ApiResponse<*>
            val points = ArrayList<PointDomain>()
            // The response data is cast to an iterable of platform points without checking the
            // element type.
            for (platform in doc.data() as Iterable<PointDtoPlatform>) {
                // Points missing any required field are skipped.
                val domain: PointDomain? = run mapping@{
                    val id = platform.id ?: return@mapping null
                    val pointId = platform.pointId ?: return@mapping null
                    val deliveryTariffCode = platform.deliveryTariffCode ?: return@mapping null
                    val address = platform.address ?: return@mapping null
                    val latitude = platform.coordinates?.latitude ?: return@mapping null
                    val longitude = platform.coordinates?.longitude ?: return@mapping null
                    val coordinates = PointDomain.Coordinates(latitude, longitude)
                    // Missing description and schedule become empty strings and do not drop the
                    // point.
                    val addressDescription = platform.addressDescription ?: ""
                    val schedule = platform.schedule ?: ""
                    val price = Numbers.toDouble(platform.deliveryPrice)
                    // A missing delivery date drops the point even though the earlier fields were
                    // all present.
                    val deliveryDate = platform.deliveryDate ?: return@mapping null
                    val date = MoscowDate(deliveryDate)
                    val metro = platform.metro
                    val metroInfo = if (metro != null) {
                        PointDomain.MetroInfo(metro.color, metro.type ?: "", metro.name ?: "")
                    } else {
                        null
                    }
                    val image = platform.checkoutPointImage
                    val serviceInfo = if (image != null) {
                        PointDomain.DeliveryServiceInfo(
                            platform.deliveryTariffName ?: "",
                            image.logoImageUrl?.url,
                            image.pinImageUrl?.url,
                        )
                    } else {
                        null
                    }
                    val tariffCode = platform.deliveryTariffCode
                    val deliveryType = if (tariffCode != null) {
                        PointDomain.DeliveryType.fromCode(tariffCode)
                    } else {
                        PointDomain.DeliveryType.UNKNOWN
                    }
                    // rocketAvailable is false when rocket is null or its flag is null or false.
                    val rocketAvailable = platform.rocket?.isRocketAvailable == true
                    PointDomain(
                        id, pointId, deliveryTariffCode, address, addressDescription,
                        schedule, price, date, coordinates, metroInfo, serviceInfo, deliveryType,
                        rocketAvailable,
                    )
                }
                if (domain != null) {
                    // Each kept point is first recorded in the shared map through the repository,
                    // then appended to the list, so the map and the list hold the same points.
                    CheckoutRepository.putPoint(map, repository, domain)
                    points.add(domain)
                }
            }
            // The result keeps the input order and carries the same map instance that was filled
            // above.
            PointList(points, map)
        }

        8 -> {
            val patches = target as List<*>
            val apply = extra as SolmeZoLambda
            val oldProducts = p1 as List<ProductCatalogStateful>
            // The capacity hint falls back to 10 when sizeOrDefault cannot use the input's size.
            val result = ArrayList<ProductCatalogStateful>(CollectionUtils.sizeOrDefault(oldProducts, 10))
            for (product in oldProducts) {
                var current = product
                // Patches are searched linearly for each product, and only the first patch with a
                // matching bkId is used.
                val patch = patches.firstOrNull { (it as ProductPatch).bkId == product.bkId } as ProductPatch?
                if (patch != null) {
                    // A null result from the patch function keeps the original product, so the
                    // output always has the same length and order as the input.
                    val updated = apply.invoke(product, patch.value) as ProductCatalogStateful?
                    if (updated != null) {
                        current = updated
                    }
                }
                result.add(current)
            }
            result
        }

        9 -> {
            val owner = target as ProductOwner
            val entry = extra as ProductOwner.Entry
            p1 as DisposableEffectScope
            // The entry is added when the effect starts, and the returned object keeps the owner
            // and that entry.
            owner.entries.add(entry)
            OwnerEntryDisposable(owner, entry)
        }

        else -> {
            val basket = target as BasketInteractor
            val product = extra as ProductCatalogStateful
            p1 as ItemsSummary
            // The summary argument is only cast; the product is tracked with the basket's tracker
            // and fixed arguments 0 and 6.
            ProductAnalytics.track(basket.tracker, product, 0, 6)
            Unit
        }
    }
}
