/*
 * Renders one of five Compose bodies from a single three-argument function object, picked by
 * caseIndex: filter chips in a flow row, the SBP payment status screen, the sign-up screen, one
 * product-page block inside a lazy list item, and the promo detail screen. The constructor
 * captures a state object and two parameters whose runtime types must match the chosen case,
 * because invoke casts them with `as` and a mismatch throws ClassCastException. At call time p1 is
 * the flow-row scope, lazy item scope or padding, p2 the Composer and p3 an Int flag word. Every
 * case returns Unit, and any caseIndex other than 0 to 3, negatives included, runs the promo
 * detail body.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.w1_2
import androidx.compose.runtime.z0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import app.actions2.LazyItemScope
import app.actions2.LazyListStateHolder
import app.bookreader.ui.BookInfoSections
import app.bookreader.ui.CarouselSection
import app.bookreader.ui.HeaderSection
import app.bookreader.ui.HeadingText
import app.bookreader.ui.ItemListComposables
import app.bookreader.ui.MatchingItemComposables
import app.bookreader.ui.MediaComposables
import app.bookreader.ui.NumberedStringList
import app.bookreader.ui.PageBlockBannerCarouselKt
import app.bookreader.ui.PageBlockTextKt
import app.bookreader.ui.ProductMatchRows
import app.bookreader.ui.ProductSections
import app.bookreader.ui.SearchTitleComposables
import app.bookreader.ui.SectionComposables
import compose.internal.ComposableLambdas
import app.dispatch.MiscDispatcher
import app.errors.ComposeErrors
import app.filter.FilterValue
import app.filter2.SuggestFilter
import app.hash.KeyHashHelper
import app.image.Images
import app.lambdas.Arrangement
import app.lambdas.BoxKt2
import app.lambdas.FlowRowScope
import app.lambdas.PaddingValues2
import app.lambdas.StateHolderProvider
import app.layout.Alignment
import app.otp.ErrorScreens
import app.pageblocks.PageBlock
import app.productscreen.state.ProductScreenActions
import app.productscreen.state.ProductScreenState
import app.resources.PainterResources
import app.sbp.state.SbpPaymentState
import app.scaffold.ScaffoldController
import app.sorting.ComposeNode
import app.text.TextAlignment
import app.theme.colors.TextKt
import app.ui.screens.UiHelper
import app.ui.sizing.AppColors
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStrings2
import app.ui.sizing.LocalAppColors
import app.ui.sizing.Typography
import navigation.SignupActions
import navigation.SignupState
import promo.detail.CollapsingScaffoldContent
import promo.detail.PromoDetailComposables
import promo.detail.PromoDetailScaffoldContent
import promo.detail2.PromoDetailActions
import promo.detail2.PromoDetailState
import ru.galtano.mobile.ui.composables.primitive.AuthDialogKt
import ru.galtano.mobile.ui.composables.primitive.ButtonsKt
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinnerKt
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment
import suggestion.OrderStatus

// Composable content lambdas, the body is selected by caseIndex.
class ContentLambda(
    @JvmField val state: Any?,
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val caseIndex: Int
): (Any?, Any?, Any?) -> Any? {
    /**
     * p3 arrives boxed and is unboxed with `as Int` in every case. Cases 1, 2 and the default may
     * OR extra bits into their local copy before testing it; that change stays inside this call
     * and never reaches the caller.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The branch depends only on caseIndex, which is fixed at construction, so one instance
        // always renders the same body no matter how often it is invoked.
        when (this.caseIndex) {
            0 -> {
                // Filter value chips, followed by an optional counter chip
                val filter = this.state as SuggestFilter
                // onCounterClick takes one argument and onValueClick takes two. The click action
                // objects built below bind them to the filter and chip, so each chip receives a
                // plain no-argument lambda.
                val onCounterClick = this.param1 as Function1<*, *>
                val onValueClick = this.param2 as Function2<*, *, *>
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Worked case: with changed = 16, changed and 17 equals 16, so the second argument
                // is false; with changed = 0 or 17 it is true. When p returns false the whole chip
                // body is skipped and only E() runs.
                if (composer.p(changed and 1, (changed and 17) != 16)) {
                    composer.M(972581103)
                    // filter.values is cast to Iterable, so any collection type works. An empty
                    // one draws no value chips, and only the counter chip can still appear.
                    val chipItems = (filter.values as Iterable<*>).iterator()
                    val empty = Composer.Empty
                    while (true) {
                        if (!chipItems.hasNext()) break
                        val chip = chipItems.next() as FilterValue
                        // Kotlin's `or` on Booleans does not short-circuit, so all three checks
                        // run for every chip. A new FilterValueClickAction is built and passed to
                        // q only when one of them reports true or x() returns Composer.Empty;
                        // otherwise the value x() returned is cast and reused as the click
                        // handler.
                        val changedKey = composer.L(onValueClick) or composer.z(filter) or composer.L(chip)
                        var next = composer.x()
                        if (changedKey || next == empty) {
                            next = FilterValueClickAction(onValueClick, filter, chip, 0)
                            composer.q(next)
                        }
                        val onClick = next as () -> Unit
                        FilterChips.FilterValueChip(null, chip, onClick, composer, 0)
                    }
                    composer.G()
                    // The counter chip appears only when showCounter is true, and its value comes
                    // from filter.counter. Both branches open with their own M() key and fall
                    // through to the single G() after the if/else, so M and G calls stay equal in
                    // count whichever way the flag goes.
                    if (filter.showCounter) {
                        composer.M(85427139)
                        val other = filter.counter
                        // Unlike the per-value actions, the counter action is keyed only on the
                        // callback and the filter, because there is no item to bind.
                        val changedKey = composer.L(onCounterClick) or composer.z(filter)
                        var next = composer.x()
                        if (changedKey || next == empty) {
                            next = CounterChipClickAction(onCounterClick, 0, filter)
                            composer.q(next)
                        }
                        val onClick = next as () -> Unit
                        CounterChips.CounterChip(null, other, onClick, composer, 0)
                    } else {
                        composer.M(81627810)
                    }
                    composer.G()
                } else {
                    composer.E()
                }
                return Unit
            }
            1 -> {
                // SBP payment content: error, cancelled order, awaiting payment or checking state
                val screenState = this.state as SbpPaymentState
                val onRetry = this.param1 as () -> Unit
                val onBack = this.param2 as () -> Unit
                val paddingValues = p1 as PaddingValues2
                val composer = p2 as Composer
                var changed = p3 as Int
                // Worked case: with changed = 0, the and-6 test is zero, so changed becomes 4 or 2
                // depending on L(paddingValues). changed and 19 is then 4 or 2, never 18, so the
                // next if passes true as its second argument. A caller that already set the 2 or 4
                // bit skips this probe and keeps its own value.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.L(paddingValues)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 19) != 18)) {
                    val baseModifier = Modifier
                    // The scaffold padding is applied first and g_2.c is chained on after it with
                    // s. fillModifier on its own, without the padding, is what the error screen
                    // receives further down.
                    val innerModifier = f_2.e(baseModifier, paddingValues)
                    val fillModifier = g_2.c
                    val boxModifier = innerModifier.s(fillModifier)
                    // The outer box is assembled by hand. After C() and either D(constructorFn) or
                    // o(), chosen by f(), four values go through w1_2.b in a fixed order: measure
                    // policy, local map, composite key hash, modifier. Each nested column below
                    // repeats the same sequence, and each ends with its own r().
                    val boxMeasurePolicy = BoxKt2.measurePolicy(Alignment.topStart, false)
                    val hash = composer.l().hashCode()
                    val savedComposition = composer.n()
                    val composedModifier = c_2.c(composer, boxModifier)
                    val constructorFn = ComposeNode.nodeConstructor
                    // A null from j() triggers ComposeErrors.invalidApplier(). Execution reaches
                    // C() only if that call returns.
                    if (composer.j() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(constructorFn)
                    } else {
                        composer.o()
                    }
                    w1_2.b(ComposeNode.setMeasurePolicy, composer, boxMeasurePolicy)
                    w1_2.b(ComposeNode.setLocalMap, composer, savedComposition)
                    val setHash = ComposeNode.setCompositeKeyHash
                    // The hash is pushed through KeyHashHelper.update only when f() is true or x()
                    // differs from it. When f() is false and x() already equals the hash, the
                    // update is skipped.
                    if (composer.f() || composer.x() != hash) {
                        KeyHashHelper.update(hash, composer, hash, setHash)
                    }
                    w1_2.b(ComposeNode.setModifier, composer, composedModifier)
                    if (screenState.error != null) {
                        composer.M(1993153503)
                        // The error screen gets fillModifier rather than the padded box modifier,
                        // and onRetry is its only action. onRetry is not wired anywhere else in
                        // this case.
                        ErrorScreens.ErrorContent(fillModifier, onRetry, screenState.error, null, null, composer, 6, 56)
                        composer.G()
                    } else {
                        val orderData = screenState.order
                        val contentAlignment = Alignment.centerHorizontally
                        val centerAlignment = Alignment.center
                        val boxScope = b.a
                        // A CANCELED status counts only when order is non-null. A null order falls
                        // through to the awaitingPayment check.
                        if (orderData != null && orderData.status == OrderStatus.CANCELED) {
                            composer.M(1658475673)
                            val columnModifier = baseModifier
                            val columnModifier1 = boxScope.a(columnModifier, centerAlignment)
                            // Columns in the cancelled and awaiting branches both pass 20f here.
                            // The checking branch skips this step and places its column straight
                            // from boxScope.a.
                            val paddedRow = f_2.h(columnModifier1, 20f, 0.0F, 2)
                            val columnMeasurePolicy = StateHolderProvider.columnMeasurePolicy(
                                Arrangement.top, contentAlignment, composer, 48
                            )
                            val hash_1 = composer.l().hashCode()
                            val savedComposition_1 = composer.n()
                            val colorProvider = c_2.c(composer, paddedRow)
                            if (composer.j() == null) {
                                ComposeErrors.invalidApplier()
                            }
                            composer.C()
                            if (composer.f()) {
                                composer.D(constructorFn)
                            } else {
                                composer.o()
                            }
                            w1_2.b(ComposeNode.setMeasurePolicy, composer, columnMeasurePolicy)
                            w1_2.b(ComposeNode.setLocalMap, composer, savedComposition_1)
                            if (composer.f() || composer.x() != hash_1) {
                                KeyHashHelper.update(hash_1, composer, hash_1, setHash)
                            }
                            w1_2.b(ComposeNode.setModifier, composer, colorProvider)
                            // The illustration is loaded from a fixed resource id and drawn with
                            // null as the Image's second argument.
                            val painter = PainterResources.load(2131231145, 6, composer)
                            Images.Image(painter, null, null, null, null, 0.0F, null, composer, 48, 124)
                            val colWithSpacing = f_2.j(baseModifier, 0.0F, 24f, 0.0F, 0.0F, 13)
                            val stringsLocal = AppStrings2.local
                            val stringsProvider = composer.consume(stringsLocal) as AppStrings
                            val orderIdText = screenState.orderNumber
                            // The title is a string template around screenState.orderNumber, not a
                            // value read from orderData or from AppStrings as the subtitle below
                            // is.
                            val cancelledTitle = "Заказ №$orderIdText отменён"
                            val typographyProvider = composer.consume(AppLocals.local) as Typography
                            val titleTypography = typographyProvider.title
                            val colorsProvider = composer.consume(LocalAppColors.local) as AppColors
                            val titleColor = colorsProvider.primaryTextColor()
                            TextKt.Text(
                                cancelledTitle, colWithSpacing, titleColor, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, titleTypography, composer, 48, 0, 65528
                            )
                            val colWithSpacing_1 = f_2.j(baseModifier, 0.0F, 8f, 0.0F, 0.0F, 13)
                            val subtitleStrings = composer.consume(stringsLocal) as AppStrings
                            val subtitle = subtitleStrings.cancelledOrderText
                            val typographyProvider_1 = composer.consume(AppLocals.local) as Typography
                            val bodyTypography = typographyProvider_1.body
                            val colorsProvider_1 = composer.consume(LocalAppColors.local) as AppColors
                            val subtitleColor = colorsProvider_1.secondaryTextColor()
                            // The subtitle differs from the title by passing TextAlignment(3) and
                            // a different final Int argument. It also uses the secondary color and
                            // the body style instead of the primary color and the title style.
                            TextKt.Text(
                                subtitle, colWithSpacing_1, subtitleColor, 0L, null, null, 0L, null, TextAlignment(3),
                                0L, 0, false, 0, 0, null, bodyTypography, composer, 48, 0, 65016
                            )
                            // The column closes with r() and then G(), the reverse of its M() and
                            // C() order. The other two inner branches end the same way.
                            composer.r()
                            composer.G()
                        } else {
                            // When awaitingPayment is set, the screen shows a spinner, a title, a
                            // subtitle and an action button, all stacked in one column.
                            val awaitingPayment = screenState.awaitingPayment
                            if (awaitingPayment) {
                                composer.M(1659794909)
                                val columnModifier = baseModifier
                                val columnModifier1 = boxScope.a(columnModifier, centerAlignment)
                                val paddedRow = f_2.h(columnModifier1, 20f, 0.0F, 2)
                                val columnMeasurePolicy = StateHolderProvider.columnMeasurePolicy(
                                    Arrangement.top, contentAlignment, composer, 48
                                )
                                val hash_1 = composer.l().hashCode()
                                val savedComposition_1 = composer.n()
                                val colorProvider = c_2.c(composer, paddedRow)
                                if (composer.j() == null) {
                                    ComposeErrors.invalidApplier()
                                }
                                composer.C()
                                if (composer.f()) {
                                    composer.D(constructorFn)
                                } else {
                                    composer.o()
                                }
                                w1_2.b(ComposeNode.setMeasurePolicy, composer, columnMeasurePolicy)
                                w1_2.b(ComposeNode.setLocalMap, composer, savedComposition_1)
                                if (composer.f() || composer.x() != hash_1) {
                                    KeyHashHelper.update(hash_1, composer, hash_1, setHash)
                                }
                                w1_2.b(ComposeNode.setModifier, composer, colorProvider)
                                LoadingSpinnerKt.LoadingSpinner(null, null, 0.0F, 0.0F, 0L, 0, composer, 0, 63)
                                // spacing is reused for both the title and the button below, so
                                // changing it moves both; the subtitle keeps its own 8f.
                                val spacing = 24f
                                val colWithSpacing = f_2.j(baseModifier, 0.0F, spacing, 0.0F, 0.0F, 13)
                                val stringsLocal = AppStrings2.local
                                val stringsProvider = composer.consume(stringsLocal) as AppStrings
                                val awaitingTitle = stringsProvider.awaitingPaymentTitle
                                val typographyProvider_2 = composer.consume(AppLocals.local) as Typography
                                val titleTypography = typographyProvider_2.title
                                val colorsProvider_2 = composer.consume(LocalAppColors.local) as AppColors
                                val titleColor = colorsProvider_2.primaryTextColor()
                                TextKt.Text(
                                    awaitingTitle, colWithSpacing, titleColor, 0L, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, titleTypography, composer, 48, 0, 65528
                                )
                                val colWithSpacing_1 = f_2.j(baseModifier, 0.0F, 8f, 0.0F, 0.0F, 13)
                                val subtitleStrings = composer.consume(stringsLocal) as AppStrings
                                val awaitingSubtitle = subtitleStrings.awaitingPaymentText
                                val typographyProvider_3 = composer.consume(AppLocals.local) as Typography
                                val bodyTypography = typographyProvider_3.body
                                val colorsProvider_3 = composer.consume(LocalAppColors.local) as AppColors
                                val subtitleColor = colorsProvider_3.secondaryTextColor()
                                TextKt.Text(
                                    awaitingSubtitle, colWithSpacing_1, subtitleColor, 0L, null, null, 0L, null,
                                    TextAlignment(3), 0L, 0, false, 0, 0, null, bodyTypography, composer, 48, 0, 65016
                                )
                                val colWithSpacing_2 = f_2.j(baseModifier, 0.0F, spacing, 0.0F, 0.0F, 13)
                                val buttonLabelStrings = composer.consume(stringsLocal) as AppStrings
                                val buttonLabel = buttonLabelStrings.awaitingPaymentAction
                                // The button invokes onBack, not onRetry, and it is the only place
                                // onBack is used in this case.
                                ButtonsKt.ActionButton(colWithSpacing_2, buttonLabel, false, onBack, composer, 6, 12)
                                composer.r()
                                composer.G()
                            } else {
                                // Checking state: a spinner plus one secondary-colored line of
                                // text. Nothing here is clickable, so the user cannot act from
                                // this state.
                                composer.M(1661159591)
                                val rowModifier = baseModifier
                                val paddedColumn = boxScope.a(rowModifier, centerAlignment)
                                val columnMeasurePolicy_1 = StateHolderProvider.columnMeasurePolicy(
                                    Arrangement.top, contentAlignment, composer, 48
                                )
                                val hash_2 = composer.l().hashCode()
                                val savedComposition_2 = composer.n()
                                val finalModifier = c_2.c(composer, paddedColumn)
                                if (composer.j() == null) {
                                    ComposeErrors.invalidApplier()
                                }
                                composer.C()
                                if (composer.f()) {
                                    composer.D(constructorFn)
                                } else {
                                    composer.o()
                                }
                                w1_2.b(ComposeNode.setMeasurePolicy, composer, columnMeasurePolicy_1)
                                w1_2.b(ComposeNode.setLocalMap, composer, savedComposition_2)
                                if (composer.f() || composer.x() != hash_2) {
                                    KeyHashHelper.update(hash_2, composer, hash_2, setHash)
                                }
                                w1_2.b(ComposeNode.setModifier, composer, finalModifier)
                                LoadingSpinnerKt.LoadingSpinner(null, null, 0.0F, 0.0F, 0L, 0, composer, 0, 63)
                                // The text below the spinner passes 20f where the other two
                                // branches use 24f for their titles.
                                val messageModifier = f_2.j(rowModifier, 0.0F, 20f, 0.0F, 0.0F, 13)
                                val strings = composer.consume(AppStrings2.local) as AppStrings
                                val loadingMessage = strings.checkingPaymentText
                                val typography = composer.consume(AppLocals.local) as Typography
                                val body = typography.body
                                val colors = composer.consume(LocalAppColors.local) as AppColors
                                val textColor = colors.secondaryTextColor()
                                TextKt.Text(
                                    loadingMessage, messageModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, body, composer, 48, 0, 65528
                                )
                                composer.r()
                                composer.G()
                            }
                        }
                    }
                    // This r() matches the outer box's C(). It runs after whichever of the four
                    // inner branches was taken.
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
            2 -> {
                // Sign-up content: spinner while loading, otherwise the form
                val screenState = this.state as SignupState
                val signUpFragment = this.param1 as SignUpFragment
                val signupActions = this.param2 as SignupActions
                val paddingValues = p1 as PaddingValues2
                val composer = p2 as Composer
                var changed = p3 as Int
                // This is the same probe as in the payment case: with changed = 0, the result is 4
                // or 2 depending on L(paddingValues), and the and-19 test then never equals 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.L(paddingValues)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 19) != 18)) {
                    // Loading returns Unit right after its G(), so the code below runs only for
                    // other states. The spinner chain starts from g_2.c and applies the padding
                    // afterwards, the reverse of the Content branch's order.
                    if (screenState is SignupState.Loading) {
                        composer.M(1663982872)
                        val innerModifier = f_2.e(g_2.c, paddingValues)
                        LoadingSpinnerKt.LoadingSpinner(innerModifier, null, 0.0F, 0.0F, 0L, 0, composer, 0, 62)
                        composer.G()
                        return Unit
                    }
                    // Any SignupState that is neither Loading nor Content ends in this throw.
                    // noBranchMatched receives the composer and a key, and the value it returns is
                    // what gets thrown.
                    if (screenState !is SignupState.Content) {
                        throw MiscDispatcher.noBranchMatched(composer, 1663981444)
                    }
                    composer.M(1663989490)
                    val sideModifier = f_2.e(Modifier, paddingValues).s(g_2.c)
                    // The form's modifier is the padded, g_2.c-chained modifier with 20f passed as
                    // the fourth float through f_2.j. The screenState passed on is already
                    // smart-cast to SignupState.Content.
                    val childModifier = f_2.j(sideModifier, 0.0F, 0.0F, 0.0F, 20f, 7)
                    signUpFragment.SignUpContent(childModifier, screenState, signupActions, composer, 0)
                    composer.G()
                } else {
                    composer.E()
                }
                return Unit
            }
            3 -> {
                // Page block item, dispatched by block type
                val scaffoldContent = this.state as PageBlock
                val screenState = this.param1 as ProductScreenState
                val screenActions = this.param2 as ProductScreenActions
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // changed and 17 equal to 16 gives false as the second argument, and in that case
                // only E() runs and nothing is drawn.
                if (composer.p(changed and 1, (changed and 17) != 16)) {
                    // The type checks run top to bottom and each subtype gets its own M() key and
                    // renderer. A value that matched several listed types would use the first one.
                    if (scaffoldContent is PageBlock.BookInfo) {
                        composer.M(-828508085)
                        BookInfoSections.Content(screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.SearchTitle) {
                        composer.M(-828501499)
                        SearchTitleComposables.Content(screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.Media) {
                        composer.M(-828495231)
                        MediaComposables.Content(screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.Section) {
                        composer.M(-828488790)
                        SectionComposables.Content(screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.MatchingItems) {
                        composer.M(-828482230)
                        // From MatchingItems onward, the renderers take a leading null argument.
                        // The first four renderers take no such argument.
                        MatchingItemComposables.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.ItemList) {
                        composer.M(-828475604)
                        ItemListComposables.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.Carousel) {
                        composer.M(-828468916)
                        CarouselSection.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.Products) {
                        composer.M(-828462327)
                        ProductSections.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.Heading) {
                        composer.M(-828456062)
                        HeadingText.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.BannerCarousel) {
                        composer.M(-828449585)
                        PageBlockBannerCarouselKt.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.ProductMatches) {
                        composer.M(-828442936)
                        ProductMatchRows.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.TextBlock) {
                        composer.M(-828436609)
                        // The TextBlock, Header and NumberedList renderers receive no
                        // ProductScreenActions, so those blocks get no callbacks from this
                        // dispatcher.
                        PageBlockTextKt.Content(null, screenState, scaffoldContent, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.Header) {
                        composer.M(-828431553)
                        HeaderSection.Content(null, screenState, scaffoldContent, composer, 0)
                        composer.G()
                    } else if (scaffoldContent is PageBlock.NumberedList) {
                        composer.M(-828426530)
                        NumberedStringList.Content(null, screenState, scaffoldContent, composer, 0)
                        composer.G()
                    } else {
                        // Any other PageBlock subtype produces an empty M/G pair and draws
                        // nothing. Composition continues here, whereas the sign-up case throws on
                        // an unmatched state.
                        composer.M(-828422563)
                        composer.G()
                    }
                } else {
                    composer.E()
                }
                return Unit
            }
            else -> {
                // Promo detail content with an optional auth dialog on top
                val promoState = this.state as PromoDetailState
                val promoActions = this.param1 as PromoDetailActions
                val scaffoldController = this.param2 as ScaffoldController
                val paddingValues = p1 as PaddingValues2
                val composer = p2 as Composer
                var changed = p3 as Int
                // This is the same flag probe as the other padding-based cases: a zero and-6
                // result is replaced by 4 or 2 from L(paddingValues).
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.L(paddingValues)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 19) != 18)) {
                    val baseModifier = Modifier
                    // Only the scaffold padding goes onto this box, with no g_2.c chained on,
                    // unlike the payment screen's box.
                    val modifier = f_2.e(baseModifier, paddingValues)
                    val boxMeasurePolicy = BoxKt2.measurePolicy(Alignment.topStart, false)
                    val hash = composer.l().hashCode()
                    val savedComposition = composer.n()
                    val composedModifier = c_2.c(composer, modifier)
                    val constructorFn = ComposeNode.nodeConstructor
                    if (composer.j() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(constructorFn)
                    } else {
                        composer.o()
                    }
                    w1_2.b(ComposeNode.setMeasurePolicy, composer, boxMeasurePolicy)
                    w1_2.b(ComposeNode.setLocalMap, composer, savedComposition)
                    val setHash = ComposeNode.setCompositeKeyHash
                    if (composer.f() || composer.x() != hash) {
                        KeyHashHelper.update(hash, composer, hash, setHash)
                    }
                    w1_2.b(ComposeNode.setModifier, composer, composedModifier)
                    // isLoading wins over error, and the scaffold is shown only when both are
                    // clear. The spinner here uses g_2.c with a flag of 6, while the sign-up
                    // spinner uses the padded chain.
                    if (promoState.isLoading) {
                        composer.M(257784468)
                        LoadingSpinnerKt.LoadingSpinner(g_2.c, null, 0.0F, 0.0F, 0L, 0, composer, 6, 62)
                        composer.G()
                    } else if (promoState.error != null) {
                        composer.M(257916683)
                        ErrorScreens.ErrorContent(null, promoActions.onRetry, promoState.error, null, null, composer, 0, 57)
                        composer.G()
                    } else {
                        composer.M(258333478)
                        val promoData = promoState.promo
                        // A float state starting at 0.0F is made by z0_2.a and passed to q only
                        // when x() returns Composer.Empty. Otherwise whatever x() returned is cast
                        // to MutableFloatState and used as topBarOffset.
                        var scroll = composer.x()
                        val empty = Composer.Empty
                        if (scroll == empty) {
                            scroll = z0_2.a(0.0F)
                            composer.q(scroll)
                        }
                        val topBarOffset = scroll as MutableFloatState
                        // rememberState receives 0 and 3 along with the composer. The resulting
                        // listState object is handed both to the derived state and to
                        // PromoDetailScaffoldContent, so both read the same instance.
                        val listState = LazyListStateHolder.rememberState(0, 3, composer)
                        var next = composer.x()
                        if (next == empty) {
                            // The derived value is computed by ContentLambdaListSnapshot from
                            // listState and topBarOffset. Unlike the chip actions in case 0, it is
                            // built only when the slot is empty, with no key checks, so the
                            // objects captured on the first pass stay inside it.
                            next = androidx.compose.runtime.derivedStateOf(ContentLambdaListSnapshot(listState, 6, topBarOffset))
                            composer.q(next)
                        }
                        // hasOverflowState is typed State<Float> and goes only to
                        // CollapsingScaffoldContent. PromoDetailScaffoldContent instead gets
                        // listState and topBarOffset directly.
                        val hasOverflowState = next as State<Float>
                        // The scaffold receives two lambdas wrapped by ComposableLambdas.create
                        // with fixed keys. Both capture promoData and promoActions, so the
                        // collapsing header and the body render from the same read of promoState
                        // in this pass.
                        UiHelper.ScreenScaffold(
                            scaffoldController,
                            false,
                            null,
                            ComposableLambdas.create(
                                461370492,
                                CollapsingScaffoldContent(promoData, promoActions, scaffoldController, hasOverflowState),
                                composer
                            ),
                            ComposableLambdas.create(
                                1615326513,
                                PromoDetailScaffoldContent(listState, topBarOffset, promoActions, promoState, promoData),
                                composer
                            ),
                            composer,
                            1769862
                        )
                        // PromoDetailComposables.Content runs after the scaffold, inside the same
                        // content group, and receives only the composer and a flag.
                        PromoDetailComposables.Content(composer, 6)
                        composer.G()
                    }
                    composer.r()
                    // The dialog check comes after the box's r(), so it runs in the loading, error
                    // and content states alike. AuthDialog receives the dialog state together with
                    // the confirm and dismiss actions.
                    val dialogState = promoState.dialog
                    if (dialogState == null) {
                        // The two branch keys differ by one, and the null branch draws nothing.
                        // The shared G() below matches the M() of either branch.
                        composer.M(1671383834)
                    } else {
                        composer.M(1671383835)
                        AuthDialogKt.AuthDialog(
                            dialogState,
                            promoActions.onDialogConfirm,
                            promoActions.onDialogDismiss,
                            composer,
                            0
                        )
                    }
                    composer.G()
                } else {
                    // When the flag test fails, E() is the only call made, and neither the box nor
                    // the dialog is touched in this pass.
                    composer.E()
                }
                return Unit
            }
        }
    }
}
