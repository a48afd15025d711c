package app.ui.compose2

import androidx.compose.foundation.layout.b
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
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
import app.ui.sizing.AppTypography as Typography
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
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

// Composable content lambdas, the body is selected by caseIndex.
class ContentLambda(
    @JvmField val state: Any?,
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val caseIndex: Int
): (Any?, Any?, Any?) -> Any? {
    /**
     * The fields state, param1 and param2, and p1 to p3, are cast to the types each case expects.
     * A value that does not match the caseIndex throws on its first cast. p3 must be an Int
     * holding the flag bits.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Cases 0 to 3 have their own branches. Every other value, negatives included, takes the
        // promo detail branch.
        when (this.caseIndex) {
            0 -> {
                // Filter value chips, followed by an optional counter chip
                val filter = this.state as SuggestFilter
                val onCounterClick = this.param1 as Function1<*, *>
                val onValueClick = this.param2 as Function2<*, *, *>
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // The second argument to composer.skipping check is false only when changed masked with 17
                // equals 16. For example, changed = 16 gives false, while 0, 1 and 17 give true.
                if (((changed and 17) != 16 || !composer.skipping)) {
                    composer.startReplaceGroup(972581103)
                    // Each element of filter.values is cast to FilterValue, so any other element
                    // type throws. An empty list draws no value chips, but the counter chip below
                    // can still appear.
                    val chipItems = (filter.values as Iterable<*>).iterator()
                    val empty = Composer.Empty
                    while (true) {
                        if (!chipItems.hasNext()) break
                        val chip = chipItems.next() as FilterValue
                        val changedKey = composer.changed(onValueClick) or composer.changedInstance(filter) or composer.changed(chip)
                        var next = composer.rememberedValue()
                        // The click action is rebuilt and handed to composer.updateRememberedValue only when one of
                        // the three checks is true or composer.rememberedValue() returns Composer.Empty.
                        // Otherwise the object from composer.rememberedValue() is reused as this chip's onClick.
                        if (changedKey || next == empty) {
                            next = FilterValueClickAction(onValueClick, filter, chip, 0)
                            composer.updateRememberedValue(next)
                        }
                        val onClick = next as () -> Unit
                        FilterChips.FilterValueChip(null, chip, onClick, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The counter chip depends only on showCounter, not on how many value chips
                    // were drawn. Both branches call composer.startReplaceGroup, so the composer.endReplaceGroup after them
                    // always has a matching call.
                    if (filter.showCounter) {
                        composer.startReplaceGroup(85427139)
                        val other = filter.counter
                        val changedKey = composer.changed(onCounterClick) or composer.changedInstance(filter)
                        var next = composer.rememberedValue()
                        // This follows the same rule as the value chips: a new action is built
                        // only when either check is true or nothing is stored yet.
                        if (changedKey || next == empty) {
                            next = CounterChipClickAction(onCounterClick, 0, filter)
                            composer.updateRememberedValue(next)
                        }
                        val onClick = next as () -> Unit
                        CounterChips.CounterChip(null, other, onClick, composer, 0)
                    } else {
                        composer.startReplaceGroup(81627810)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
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
                // Bits 2 and 4 are filled in only when the caller left both clear: 4 if
                // composer.changed(paddingValues) is true, otherwise 2. So changed = 0 becomes 4 or 2,
                // while changed = 18 already has bit 2 set and is left as 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // The second argument to composer.skipping check is false only when changed masked with 19 is
                // exactly 18, meaning bits 16 and 2 are set and bit 1 is clear. For example, 18
                // and 19 = 18 takes the else branch, while 4, 2 and 19 all give a true second
                // argument.
                if (((changed and 19) != 18 || !composer.skipping)) {
                    val baseModifier = Modifier
                    val innerModifier = baseModifier.padding(paddingValues)
                    val fillModifier = androidx.compose.ui.Modifier.fillMaxSize()
                    val boxModifier = innerModifier.s(fillModifier)
                    val boxMeasurePolicy = BoxKt2.measurePolicy(Alignment.topStart, false)
                    val hash = composer.compoundKeyHash
                    val savedComposition = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(boxModifier)
                    val constructorFn = ComposeNode.nodeConstructor
                    // If composer.applier returns null, ComposeErrors.invalidApplier is called before
                    // composer.startReusableNode(). Every node built in this file repeats this check.
                    if (composer.applier == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    // composer.inserting chooses between composer.createNode(constructorFn) and composer.useNode(). A
                    // true value also forces the key-hash update below.
                    if (composer.inserting) {
                        composer.createNode(constructorFn)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != boxMeasurePolicy) { composer.updateRememberedValue(boxMeasurePolicy); composer.apply(boxMeasurePolicy, ComposeNode.setMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != savedComposition) { composer.updateRememberedValue(savedComposition); composer.apply(savedComposition, ComposeNode.setLocalMap) }
                    val setHash = ComposeNode.setCompositeKeyHash
                    // KeyHashHelper.update runs when composer.inserting is true or composer.rememberedValue() differs
                    // from hash, which was taken from composer.compoundKeyHash before the node was started.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        KeyHashHelper.update(hash, composer, hash, setHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != composedModifier) { composer.updateRememberedValue(composedModifier); composer.apply(composedModifier, ComposeNode.setModifier) }
                    // Order of precedence: a non-null error wins over everything else. A cancelled
                    // order is checked next, then awaitingPayment, and the checking state is the
                    // fallback.
                    if (screenState.error != null) {
                        composer.startReplaceGroup(1993153503)
                        // The error screen gets fillModifier directly rather than the padded box
                        // modifier. The padding comes from the enclosing box.
                        ErrorScreens.ErrorContent(fillModifier, onRetry, screenState.error, null, null, composer, 6, 56)
                        composer.endReplaceGroup()
                    } else {
                        val orderData = screenState.order
                        val contentAlignment = Alignment.centerHorizontally
                        val centerAlignment = Alignment.center
                        val boxScope = b.a
                        // Both conditions are required, so a null order never counts as cancelled
                        // and falls through to the awaitingPayment check. The title below reads
                        // screenState.orderNumber, not a field of orderData.
                        if (orderData != null && orderData.status == OrderStatus.CANCELED) {
                            composer.startReplaceGroup(1658475673)
                            val columnModifier = baseModifier
                            val columnModifier1 = boxScope.a(columnModifier, centerAlignment)
                            val paddedRow = columnModifier1.padding(horizontal = 20.dp, vertical = 0.0.dp)
                            val columnMeasurePolicy = StateHolderProvider.columnMeasurePolicy(
                                Arrangement.top, contentAlignment, composer, 48
                            )
                            val hash_1 = composer.compoundKeyHash
                            val savedComposition_1 = composer.currentCompositionLocalMap
                            val colorProvider = composer.materialize(paddedRow)
                            if (composer.applier == null) {
                                ComposeErrors.invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructorFn)
                            } else {
                                composer.useNode()
                            }
                            if (composer.inserting || composer.rememberedValue() != columnMeasurePolicy) { composer.updateRememberedValue(columnMeasurePolicy); composer.apply(columnMeasurePolicy, ComposeNode.setMeasurePolicy) }
                            if (composer.inserting || composer.rememberedValue() != savedComposition_1) { composer.updateRememberedValue(savedComposition_1); composer.apply(savedComposition_1, ComposeNode.setLocalMap) }
                            if (composer.inserting || composer.rememberedValue() != hash_1) {
                                KeyHashHelper.update(hash_1, composer, hash_1, setHash)
                            }
                            if (composer.inserting || composer.rememberedValue() != colorProvider) { composer.updateRememberedValue(colorProvider); composer.apply(colorProvider, ComposeNode.setModifier) }
                            val painter = PainterResources.load(2131231145, 6, composer)
                            Images.Image(painter, null, null, null, null, 0.0F, null, composer, 48, 124)
                            val colWithSpacing = baseModifier.padding(start = 0.0.dp, top = 24.dp, end = 0.0.dp, bottom = 0.0.dp)
                            val stringsLocal = AppStrings2.local
                            val stringsProvider = composer.consume(stringsLocal) as AppStrings
                            val orderIdText = screenState.orderNumber
                            // Only the title uses orderNumber. The subtitle comes from
                            // cancelledOrderText, read again from the same strings local.
                            val cancelledTitle = "Заказ №$orderIdText отменён"
                            val typographyProvider = composer.consume(AppLocals.local) as Typography
                            val titleTypography = typographyProvider.title
                            val colorsProvider = composer.consume(LocalAppColors.local) as AppColors
                            val titleColor = colorsProvider.primaryTextColor()
                            TextKt.Text(
                                cancelledTitle, colWithSpacing, titleColor, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, titleTypography, composer, 48, 0, 65528
                            )
                            val colWithSpacing_1 = baseModifier.padding(start = 0.0.dp, top = 8.dp, end = 0.0.dp, bottom = 0.0.dp)
                            val subtitleStrings = composer.consume(stringsLocal) as AppStrings
                            val subtitle = subtitleStrings.cancelledOrderText
                            val typographyProvider_1 = composer.consume(AppLocals.local) as Typography
                            val bodyTypography = typographyProvider_1.body
                            val colorsProvider_1 = composer.consume(LocalAppColors.local) as AppColors
                            val subtitleColor = colorsProvider_1.secondaryTextColor()
                            TextKt.Text(
                                subtitle, colWithSpacing_1, subtitleColor, 0L, null, null, 0L, null, TextAlignment(3),
                                0L, 0, false, 0, 0, null, bodyTypography, composer, 48, 0, 65016
                            )
                            // Each inner column's composer.startReusableNode() is followed by composer.endNode() before
                            // the branch's composer.endReplaceGroup(). The outer box gets its own composer.endNode()
                            // only after the whole branch chain.
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            val awaitingPayment = screenState.awaitingPayment
                            if (awaitingPayment) {
                                composer.startReplaceGroup(1659794909)
                                val columnModifier = baseModifier
                                val columnModifier1 = boxScope.a(columnModifier, centerAlignment)
                                val paddedRow = columnModifier1.padding(horizontal = 20.dp, vertical = 0.0.dp)
                                val columnMeasurePolicy = StateHolderProvider.columnMeasurePolicy(
                                    Arrangement.top, contentAlignment, composer, 48
                                )
                                val hash_1 = composer.compoundKeyHash
                                val savedComposition_1 = composer.currentCompositionLocalMap
                                val colorProvider = composer.materialize(paddedRow)
                                if (composer.applier == null) {
                                    ComposeErrors.invalidApplier()
                                }
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(constructorFn)
                                } else {
                                    composer.useNode()
                                }
                                if (composer.inserting || composer.rememberedValue() != columnMeasurePolicy) { composer.updateRememberedValue(columnMeasurePolicy); composer.apply(columnMeasurePolicy, ComposeNode.setMeasurePolicy) }
                                if (composer.inserting || composer.rememberedValue() != savedComposition_1) { composer.updateRememberedValue(savedComposition_1); composer.apply(savedComposition_1, ComposeNode.setLocalMap) }
                                if (composer.inserting || composer.rememberedValue() != hash_1) {
                                    KeyHashHelper.update(hash_1, composer, hash_1, setHash)
                                }
                                if (composer.inserting || composer.rememberedValue() != colorProvider) { composer.updateRememberedValue(colorProvider); composer.apply(colorProvider, ComposeNode.setModifier) }
                                LoadingSpinnerKt.LoadingSpinner(null, null, 0.0F, 0.0F, 0L, 0, composer, 0, 63)
                                // The 24f gap is shared by the space above the title and the space
                                // above the button, so changing it moves both. The gap between
                                // title and subtitle is a separate 8f.
                                val spacing = 24f
                                val colWithSpacing = baseModifier.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(spacing), end = 0.0.dp, bottom = 0.0.dp)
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
                                val colWithSpacing_1 = baseModifier.padding(start = 0.0.dp, top = 8.dp, end = 0.0.dp, bottom = 0.0.dp)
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
                                val colWithSpacing_2 = baseModifier.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(spacing), end = 0.0.dp, bottom = 0.0.dp)
                                val buttonLabelStrings = composer.consume(stringsLocal) as AppStrings
                                val buttonLabel = buttonLabelStrings.awaitingPaymentAction
                                // The button calls onBack. onRetry is used only by the error
                                // screen above.
                                ButtonsKt.ActionButton(colWithSpacing_2, buttonLabel, false, onBack, composer, 6, 12)
                                composer.endNode()
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1661159591)
                                val rowModifier = baseModifier
                                val paddedColumn = boxScope.a(rowModifier, centerAlignment)
                                val columnMeasurePolicy_1 = StateHolderProvider.columnMeasurePolicy(
                                    Arrangement.top, contentAlignment, composer, 48
                                )
                                val hash_2 = composer.compoundKeyHash
                                val savedComposition_2 = composer.currentCompositionLocalMap
                                val finalModifier = composer.materialize(paddedColumn)
                                if (composer.applier == null) {
                                    ComposeErrors.invalidApplier()
                                }
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(constructorFn)
                                } else {
                                    composer.useNode()
                                }
                                if (composer.inserting || composer.rememberedValue() != columnMeasurePolicy_1) { composer.updateRememberedValue(columnMeasurePolicy_1); composer.apply(columnMeasurePolicy_1, ComposeNode.setMeasurePolicy) }
                                if (composer.inserting || composer.rememberedValue() != savedComposition_2) { composer.updateRememberedValue(savedComposition_2); composer.apply(savedComposition_2, ComposeNode.setLocalMap) }
                                if (composer.inserting || composer.rememberedValue() != hash_2) {
                                    KeyHashHelper.update(hash_2, composer, hash_2, setHash)
                                }
                                if (composer.inserting || composer.rememberedValue() != finalModifier) { composer.updateRememberedValue(finalModifier); composer.apply(finalModifier, ComposeNode.setModifier) }
                                LoadingSpinnerKt.LoadingSpinner(null, null, 0.0F, 0.0F, 0L, 0, composer, 0, 63)
                                val messageModifier = rowModifier.padding(start = 0.0.dp, top = 20.dp, end = 0.0.dp, bottom = 0.0.dp)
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
                                composer.endNode()
                                composer.endReplaceGroup()
                            }
                        }
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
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
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (((changed and 19) != 18 || !composer.skipping)) {
                    // Loading is handled before the Content check. Any state other than Loading or
                    // Content reaches MiscDispatcher.noBranchMatched and throws what it returns.
                    if (screenState is SignupState.Loading) {
                        composer.startReplaceGroup(1663982872)
                        val innerModifier = androidx.compose.ui.Modifier.fillMaxSize().padding(paddingValues)
                        LoadingSpinnerKt.LoadingSpinner(innerModifier, null, 0.0F, 0.0F, 0L, 0, composer, 0, 62)
                        composer.endReplaceGroup()
                        // This returns early only after composer.endReplaceGroup(), so the group opened for the
                        // spinner is closed before leaving.
                        return Unit
                    }
                    if (screenState !is SignupState.Content) {
                        throw MiscDispatcher.noBranchMatched(composer, 1663981444)
                    }
                    composer.startReplaceGroup(1663989490)
                    // The padding is applied first and androidx.compose.ui.Modifier.fillMaxSize() is appended after it, the same order
                    // used for the payment box.
                    val sideModifier = Modifier.padding(paddingValues).s(androidx.compose.ui.Modifier.fillMaxSize())
                    val childModifier = sideModifier.padding(start = 0.0.dp, top = 0.0.dp, end = 0.0.dp, bottom = 20.dp)
                    signUpFragment.SignUpContent(childModifier, screenState, signupActions, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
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
                if (((changed and 17) != 16 || !composer.skipping)) {
                    // Blocks are matched by subtype in this fixed order. A block that matches none
                    // of the listed types still gets a composer.startReplaceGroup and composer.endReplaceGroup pair but draws
                    // nothing.
                    if (scaffoldContent is PageBlock.BookInfo) {
                        composer.startReplaceGroup(-828508085)
                        BookInfoSections.Content(screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.SearchTitle) {
                        composer.startReplaceGroup(-828501499)
                        SearchTitleComposables.Content(screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.Media) {
                        composer.startReplaceGroup(-828495231)
                        MediaComposables.Content(screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.Section) {
                        composer.startReplaceGroup(-828488790)
                        SectionComposables.Content(screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.MatchingItems) {
                        composer.startReplaceGroup(-828482230)
                        MatchingItemComposables.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.ItemList) {
                        composer.startReplaceGroup(-828475604)
                        ItemListComposables.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.Carousel) {
                        composer.startReplaceGroup(-828468916)
                        CarouselSection.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.Products) {
                        composer.startReplaceGroup(-828462327)
                        ProductSections.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.Heading) {
                        composer.startReplaceGroup(-828456062)
                        HeadingText.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.BannerCarousel) {
                        composer.startReplaceGroup(-828449585)
                        PageBlockBannerCarouselKt.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.ProductMatches) {
                        composer.startReplaceGroup(-828442936)
                        ProductMatchRows.Content(null, screenState, scaffoldContent, screenActions, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.TextBlock) {
                        // TextBlock, Header and NumberedList are drawn without screenActions, so
                        // they receive no action callbacks from this item.
                        composer.startReplaceGroup(-828436609)
                        PageBlockTextKt.Content(null, screenState, scaffoldContent, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.Header) {
                        composer.startReplaceGroup(-828431553)
                        HeaderSection.Content(null, screenState, scaffoldContent, composer, 0)
                        composer.endReplaceGroup()
                    } else if (scaffoldContent is PageBlock.NumberedList) {
                        composer.startReplaceGroup(-828426530)
                        NumberedStringList.Content(null, screenState, scaffoldContent, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-828422563)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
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
                // This uses the same padding-bit rule as the payment and sign-up branches.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (((changed and 19) != 18 || !composer.skipping)) {
                    val baseModifier = Modifier
                    val modifier = baseModifier.padding(paddingValues)
                    val boxMeasurePolicy = BoxKt2.measurePolicy(Alignment.topStart, false)
                    val hash = composer.compoundKeyHash
                    val savedComposition = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(modifier)
                    val constructorFn = ComposeNode.nodeConstructor
                    if (composer.applier == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructorFn)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != boxMeasurePolicy) { composer.updateRememberedValue(boxMeasurePolicy); composer.apply(boxMeasurePolicy, ComposeNode.setMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != savedComposition) { composer.updateRememberedValue(savedComposition); composer.apply(savedComposition, ComposeNode.setLocalMap) }
                    val setHash = ComposeNode.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        KeyHashHelper.update(hash, composer, hash, setHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != composedModifier) { composer.updateRememberedValue(composedModifier); composer.apply(composedModifier, ComposeNode.setModifier) }
                    // Loading wins over error, and error wins over the promo content. The dialog
                    // further down is drawn in all three cases.
                    if (promoState.isLoading) {
                        composer.startReplaceGroup(257784468)
                        LoadingSpinnerKt.LoadingSpinner(androidx.compose.ui.Modifier.fillMaxSize(), null, 0.0F, 0.0F, 0L, 0, composer, 6, 62)
                        composer.endReplaceGroup()
                    } else if (promoState.error != null) {
                        composer.startReplaceGroup(257916683)
                        ErrorScreens.ErrorContent(null, promoActions.onRetry, promoState.error, null, null, composer, 0, 57)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(258333478)
                        val promoData = promoState.promo
                        // The scroll value starts at 0 and is created only when composer.rememberedValue()
                        // returns Composer.Empty. There is no input check, so later passes reuse
                        // the stored value as it is.
                        var scroll = composer.rememberedValue()
                        val empty = Composer.Empty
                        if (scroll == empty) {
                            scroll = androidx.compose.runtime.mutableFloatStateOf(0.0F)
                            composer.updateRememberedValue(scroll)
                        }
                        val topBarOffset = scroll as MutableFloatState
                        val listState = LazyListStateHolder.rememberState(0, 3, composer)
                        var next = composer.rememberedValue()
                        // hasOverflowState is built only when composer.rememberedValue() returns Composer.Empty,
                        // from the listState and topBarOffset of that pass. Unlike the chip
                        // actions, no input change causes a rebuild.
                        if (next == empty) {
                            next = androidx.compose.runtime.derivedStateOf(ContentLambdaListSnapshot(listState, 6, topBarOffset))
                            composer.updateRememberedValue(next)
                        }
                        val hasOverflowState = next as State<Any?>
                        // Both content lambdas receive the same promoActions. Only the collapsing
                        // one gets scaffoldController and hasOverflowState, and only the other
                        // gets listState, topBarOffset and the full promoState.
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
                        PromoDetailComposables.Content(composer, 6)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    // The dialog is read after composer.endNode(), outside the box that holds the
                    // loading, error or promo content, and it is drawn whichever of those three is
                    // showing.
                    val dialogState = promoState.dialog
                    // Both branches call composer.startReplaceGroup with neighbouring keys and share the
                    // composer.endReplaceGroup below. A null dialog draws nothing.
                    if (dialogState == null) {
                        composer.startReplaceGroup(1671383834)
                    } else {
                        composer.startReplaceGroup(1671383835)
                        AuthDialogKt.AuthDialog(
                            dialogState,
                            promoActions.onDialogConfirm,
                            promoActions.onDialogDismiss,
                            composer,
                            0
                        )
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
