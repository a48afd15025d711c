/*
 * Builds the content of several screens as one three-argument composable function, picking the
 * body by variant and reading its captured values from first, second and third. Compose calls
 * invoke with a parameter, the Composer and a changed bitmask; each body uses the bitmask and
 * composer.skipping to decide whether to skip to the group end or emit its UI. Click and update
 * handlers are cached through rememberedValue and updateRememberedValue and are rebuilt only when
 * their inputs change. The two secondary constructors map screen-specific arguments into the
 * generic fields in the order the matching branches read them back.
 */
package app.ui.lambdas2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.callbacks.ClickLambda
import app.dispatch.DispatchFunction1
import app.fragmentcallbacks.FragmentCallbackLambda
import app.preorder.DeferredStateAction
import app.menu.SelectionLambda
import app.modifiers.menuItemBackground
import app.productlist2.ProductListSortsState
import app.profile.compose.ProfileState
import app.profile.content.ProfileContentLambda
import search.ui.SearchSuggestionsState
import androidx.compose.material3.Text
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import sort2.SortDomain
import app.ui.sizing.AppColors
import app.ui.sizing.AppDimens as Dimensions
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens as LocalDimensions
import app.ui.layout.ContentScaffold
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment

// Composable content of several screens; the body is chosen by [variant].
class ScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores listener as second and fragment as third, the positions variant 1 reads them from;
     * swapping them would make the casts fail.
     */
    constructor(
        searchState: SearchSuggestionsState,
        fragment: SearchSuggestionsFragment,
        listener: Function1<*, *>,
    ) : this(searchState, listener, fragment, 1)

    /**
     * Variant 5 has no branch of its own and runs the else body, which reads onClick from first,
     * the clipboard from second and the text from third.
     */
    constructor(
        handler: ClipboardManager,
        text: String,
        onClick: Function0<*>,
    ) : this(onClick, handler, text, 5)

    /**
     * Every branch returns Unit; the content is emitted through the composer, not returned.
     */
    override fun invoke(param: Any?, composerParam: Any?, changedParam: Any?): Any? {
        when (variant) {
            0 -> {
                val onError = first as Function0<*>
                val onReady = second as Function1<*, *>
                val html = third as String
                val padding = param as PaddingValues
                val composer = composerParam as Composer
                var bits = changedParam as Int
                // When the caller left the padding's bits at 0, the composer decides: 4 if the
                // padding differs from last time, 2 if it is the same.
                if ((bits and 6) == 0) {
                    bits = bits or if (composer.changed(padding)) 4 else 2
                }
                // The body is skipped only when the masked bits equal 18 and the composer is
                // skipping. With bit 16 set by the caller, an unchanged padding gives 18 and may
                // skip, while a changed padding gives 20, which masks to 16 and recomposes.
                if ((bits and 0x13) != 18 || !composer.skipping) {
                    val modifier = Modifier.padding(padding)
                        .then(Modifier.fillMaxSize())
                    val invalid = composer.changed(onError) or composer.changed(onReady)
                    // Remembered values are read in a fixed order, factory first and update
                    // second, so each rememberedValue call gets its own slot; reordering them or
                    // making one conditional would hand a slot the other's value.
                    var factory = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (invalid || factory === empty) {
                        // The factory is rebuilt whenever either callback changes, so a newly
                        // created view gets the current handlers.
                        factory = DispatchFunction1(onError, 1, onReady)
                        composer.updateRememberedValue(factory)
                    }
                    val factoryFunction = factory as Function1<*, *>
                    val htmlChanged = composer.changed(html)
                    var update = composer.rememberedValue()
                    if (htmlChanged || update === empty) {
                        // The update lambda loads the HTML into the WebView and is rebuilt only
                        // when the HTML string changes.
                        update = DispatchLambda(html, 0)
                        composer.updateRememberedValue(update)
                    }
                    ScreenLambdaCalls.AndroidView(
                        factoryFunction,
                        modifier,
                        update as Function1<*, *>,
                        composer,
                        0,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val searchState = first as SearchSuggestionsState
                val fragment = third as SearchSuggestionsFragment
                val listener = second as Function1<*, *>
                val scope = param as AnimatedVisibilityScope
                val composer = composerParam as Composer
                val changed = changedParam as Int
                // This mask ignores the argument bits, so with changed equal to 16 and the
                // composer skipping, the section is skipped, while 17 forces a run.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val queries = searchState.popularQueries
                    // changedInstance compares the fragment by reference, while the listener is
                    // compared with equals.
                    val invalid = composer.changedInstance(fragment) or composer.changed(listener)
                    var onItemClick = composer.rememberedValue()
                    if (invalid || onItemClick === Composer.Empty) {
                        onItemClick = ClickLambda(fragment, 3, listener)
                        composer.updateRememberedValue(onItemClick)
                    }
                    ScreenLambdaCalls.PopularQueriesSection(null, queries, onItemClick as Function1<*, *>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val holder = first as State<*>
                val fragment = second as ProfileFragment
                val actions = third as ProfileActions
                val paddings = param as PaddingValues
                val composer = composerParam as Composer
                var changed = changedParam as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddings)) 4 else 2
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    // Reading holder.value during composition subscribes this scope, so a change
                    // in ProfileState recomposes it.
                    val isLoading = (holder.value as ProfileState).isLoading
                    val invalid = composer.changedInstance(fragment)
                    var onClose = composer.rememberedValue()
                    if (invalid || onClose === Composer.Empty) {
                        // The close handler depends only on the fragment instance and survives
                        // recompositions as long as that fragment stays the same.
                        onClose = FragmentCallbackLambda(fragment, 2)
                        composer.updateRememberedValue(onClose)
                    }
                    // The profile body is passed as a composable lambda built from the same
                    // fragment, state holder and actions, so it reads the current state itself.
                    ContentScaffold(
                        isLoading,
                        onClose as Function0<*>,
                        Modifier.padding(paddings),
                        composableLambda(composer, 1332865851, true, ProfileContentLambda(fragment, holder, actions, 1)),
                        composer,
                        3072,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val callback = first as ProductListSortsState.Content
                val cartService = second as Function1<*, *>
                val actions = third as MutableState<*>
                val scope = param as ColumnScope
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Each iteration takes its own remembered slot in list order, so after a
                    // reorder a slot is compared with a different sort and its handler is rebuilt
                    // through composer.changed(sort).
                    for (sort in callback.sorts) {
                        // A sort is selected by id equality, not identity, so a copy of the
                        // selected sort is still highlighted.
                        val selected = sort.id == callback.selectedSort?.id
                        val indication = SelectionLambda(3)
                        // The highlight follows selected: a null selectedSort highlights no item
                        // unless a sort's own id is also null.
                        val modifier = menuItemBackground(Modifier, selected, indication)
                        val horizontal = 12f
                        val vertical = 18f
                        // Each item gets 12 dp of horizontal and 18 dp of vertical padding.
                        val contentPadding = PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
                        val text = composableLambda(composer, -722341373, true, @androidx.compose.runtime.Composable { Text(sort.uiTitle()) })
                        val invalid = composer.changed(cartService) or composer.changed(sort)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = {
                                // The menu closes before the sort is passed on, as in SortOption.
                                (actions as MutableState<Boolean>).value = false
                                (cartService as (SortDomain) -> Unit)(sort)
                            }
                            composer.updateRememberedValue(onClick)
                        }
                        ScreenLambdaCalls.DropdownMenuItem(
                            text,
                            onClick as Function0<*>,
                            modifier,
                            contentPadding,
                            composer,
                            12582918,
                            376,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val modifier = first as Modifier
                val onSendText = second as OrderDetailState
                val actions = third as OrderDetailActions
                val scope = param as AnimatedVisibilityScope
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // The push toggle comes from the order state and its change callback from the
                    // actions (as SpacerItem draws it).
                    ScreenLambdaCalls.ToggleSection(
                        modifier.padding(top = 28.dp),
                        onSendText.pushToggleState,
                        actions.onNotificationToggleCheck,
                        composer,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val callback = first as Function0<*>
                val cartService = third as String
                val actions = second as ClipboardManager
                val title = param as String
                val composer = composerParam as Composer
                val changed = changedParam as Int
                // Same skip rule as variant 1: only the force bit and bit 16 are checked, not the
                // title argument.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val fill = Modifier.fillMaxSize()
                    composer.consume(LocalDimensions) as Dimensions
                    // RoundedCornerShape with an Int takes a percentage, so the corners are
                    // rounded by 4 percent of the size; the clip comes before clickable, so the
                    // click indication stays inside the rounded shape.
                    val modifier = fill.clip(RoundedCornerShape(4))
                    // The copy handler (text to the clipboard, then the callback) is rebuilt when the
                    // clipboard instance, the text or the callback changes.
                    val invalid = composer.changedInstance(actions) or
                        composer.changed(cartService) or
                        composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DeferredStateAction(actions, cartService, callback, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered handler becomes the click action of the clipped, full-size
                    // area passed to the icon.
                    val clickable = modifier.clickable(onClick = onClick as () -> Unit)
                    // The tint is read from LocalAppColors during composition, so a change to that
                    // local recomposes this icon with the new colour.
                    ScreenLambdaCalls.Icon(
                        ScreenLambdaCalls.painterResource(2131231127, composer, 6),
                        null,
                        clickable,
                        (composer.consume(LocalAppColors) as AppColors).iconColor().value.toLong(),
                        composer,
                        48,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
