/*
 * Draws a status bubble as a padded column: a row holding an optional image and either a status
 * card or a status indicator, then an optional status label and subtitle caption. Two remembered
 * states drive the layout. imageHidden starts true when title is null or blank, and expanded
 * starts false. Callbacks built from these states are handed to the image and to StatusContent.
 * Spacer heights are derived from both flags and rebuilt only when those flags change. Each column
 * or row node is opened with the same sequence of composer calls: the policy, locals and modifier
 * are computed first, then the node is created or reused, then the properties are written.
 */
package org.koin.generated.DefaultKy

import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Holds every value the bubble needs, captured when the lambda is built. flags carries bits that
 * are shifted and masked into the change mask passed to the two StatusCardComponents calls.
 */
class BubbleContainerContent(private val title: String?,
                             private val subtitle: String?,
                             private val status: String?,
                             private val activeColor: Long,
                             private val inactiveColor: Long,
                             private val shape: s0.w_2,
                             private val onComplete: () -> Unit,
                             private val details: Click?,
                             private val isVisible: Boolean,
                             private val flags: Int
) : Lambda<Unit>(3), (C.x_2, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Rendering is skipped only when the masked bits of changed equal 16 and composer.i() is true.
     * For example, changed = 0x10 gives 0x10 & 0x51 = 16 and can skip, while changed = 0x11 gives
     * 0x11 and always renders.
     */
    override fun invoke(scope: C.x_2, composer: androidx.compose.runtime.Composer, changed: Int) {

        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val contentPadding = Dimens.contentPadding
            val contentPaddingEnd = Dimens.contentPaddingEnd
            val modifierCompanion = androidx.compose.ui.e_2.a_2.a
            // The same contentPadding is used on three sides and contentPaddingEnd on the
            // remaining one.
            val paddingModifier = androidx.compose.foundation.layout.f_2.i(
                modifierCompanion,
                contentPadding,
                contentPadding,
                contentPaddingEnd,
                contentPadding
            )

            // Column node holding the whole bubble
            val columnPolicy = C.u_2.a(C.e_2.c, l0.c_2.a_2.m, composer, 0)
            val columnKeyHash = composer.H()
            val columnLocals = composer.n()
            val columnModifier = androidx.compose.ui.c_2.c(composer, paddingModifier)
            val nodeFactory = L0.g_2.a_2.b_4
            // If composer.j() returns null, D7.a_2.m() is called and a NullPointerException ends
            // rendering before any node is opened.
            if (composer.j() == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            composer.C()
            // composer.f() chooses between creating the node through nodeFactory and taking the
            // other branch through composer.o(). The property writes that follow run in both
            // cases.
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            val setMeasurePolicy = L0.g_2.a_2.g_4
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocals = L0.g_2.a_2.f_4
            androidx.compose.runtime.w1_2.b(setLocals, composer, columnLocals)
            val setKeyHash = L0.g_2.a_2.j
            // The key hash is written when composer.f() is true or when the value from
            // composer.x() differs from columnKeyHash.
            if (composer.f() || composer.x() != columnKeyHash) {
                CompositeKeyHashUtils.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = L0.g_2.a_2.d_4
            androidx.compose.runtime.w1_2.b(setModifier, composer, columnModifier)

            val titleChanged = composer.L(title)
            var imageHiddenState = composer.x()
            val empty = androidx.compose.runtime.Composer.Empty
            // The state is rebuilt when title changes, so a new title resets imageHidden. For
            // example, title " " gives true and title "a" gives false.
            if (titleChanged || imageHiddenState == empty) {
                imageHiddenState = androidx.compose.runtime.mutableStateOf(title == null || title.isBlank())
                composer.q(imageHiddenState)
            }
            val imageHidden = imageHiddenState as androidx.compose.runtime.MutableState<*>
            // expanded has no key, so it starts false once and keeps its value across
            // recompositions until a callback sets it.
            var expandedState = composer.x()
            if (expandedState == empty) {
                expandedState = androidx.compose.runtime.mutableStateOf(false)
                composer.q(expandedState)
            }
            val expanded = expandedState as androidx.compose.runtime.MutableState<*>

            // Row node with the image and the status card
            val rowModifier = androidx.compose.foundation.layout.g_2.g(
                androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.foundation.layout.d_2.a(modifierCompanion, C.i0_2.Max),
                    1.0f
                ),
                Dimens.rowMinHeight,
                0.0f,
                2
            )
            // A subtitle that is non-null and not blank selects l0.c_2.a_2.j. A null or blank
            // subtitle selects l0.c_2.a_2.k.
            val verticalAlignment =
                if (subtitle != null && !subtitle.isBlank()) l0.c_2.a_2.j else l0.c_2.a_2.k
            val rowPolicy = C.I0_2.a(C.e_2.a, verticalAlignment, composer, 0)
            val rowKeyHash = composer.H()
            val rowLocals = composer.n()
            val rowNodeModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
            if (composer.j() == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, composer, rowPolicy)
            androidx.compose.runtime.w1_2.b(setLocals, composer, rowLocals)
            if (composer.f() || composer.x() != rowKeyHash) {
                CompositeKeyHashUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.w1_2.b(setModifier, composer, rowNodeModifier)

            composer.w(-743970413)
            // The image is drawn only while imageHidden is false. Its callback is rebuilt whenever
            // the imageHidden state object changes.
            if (!(imageHidden.value as Boolean)) {
                val imageSize = Dimens.imageSize
                val imageModifier = androidx.compose.foundation.layout.g_2.t(
                    androidx.compose.foundation.layout.g_2.e(modifierCompanion, imageSize),
                    imageSize,
                    0.0f,
                    2
                )
                val imageHiddenChanged = composer.L(imageHidden)
                var onImageResult = composer.x()
                if (imageHiddenChanged || onImageResult == empty) {
                    onImageResult = ImageStateUpdater(imageHidden)
                    composer.q(onImageResult)
                }
                val centerAlignment = l0.c_2.a_2.d
                StatusImage.Image(
                    title, status, imageModifier, null, null, null, null, null,
                    onImageResult as (Any?) -> Unit, centerAlignment, null, 0.0f, shape, 0,
                    composer, 805306752, 0, 11512
                )
            }
            composer.K()

            // When expanded, onComplete runs on every pass through this branch, not once, and then
            // the indicator is drawn with inactiveColor.
            if (expanded.value as Boolean) {
                composer.w(-743969979)
                onComplete()

                // The mask takes bits 9 and up of flags. For example, flags = 0x2000 gives (0x2000
                // shr 9) and 0x70 = 0x10.
                StatusCardComponents.StatusIndicator(
                    details,
                    inactiveColor,
                    isVisible,
                    composer,
                    (flags shr 9) and 0x70
                )
                composer.K()
            } else {
                composer.w(-743969811)
                val isImageHidden = imageHidden.value as Boolean
                val expandedChanged = composer.L(expanded)
                var onExpand = composer.x()
                // onExpand wraps the expanded state. It is rebuilt only when that state object
                // changes, so the same callback is reused across passes.
                if (expandedChanged || onExpand == empty) {
                    onExpand = ExpandStateUpdater(expanded)
                    composer.q(onExpand)
                }
                StatusCardComponents.StatusContent(
                    status,
                    details,
                    activeColor,
                    inactiveColor,
                    isVisible,
                    isImageHidden,
                    onExpand as (Any?) -> Unit,
                    composer,
                    ((flags shr 9) and 0x380) or ((flags shr 3) and 0x1c00)
                )
                composer.K()
            }
            composer.r()

            composer.w(-760587904)
            // The status label and its spacer appear only after expansion and only when status is
            // non-null.
            if (status != null && (expanded.value as Boolean)) {
                val imageHiddenValue = imageHidden.value as Boolean
                val statusSpacingChanged = composer.L(imageHiddenValue)
                var statusSpacing = composer.x()
                if (statusSpacingChanged || statusSpacing == empty) {
                    // With the image shown, the gap above the label is spacingTight; with the
                    // image hidden it is spacingStatus.
                    val height = if (!(imageHidden.value as Boolean)) Dimens.spacingTight else Dimens.spacingStatus
                    statusSpacing = androidx.compose.runtime.mutableStateOf(j1.f_2(height))
                    composer.q(statusSpacing)
                }
                com.google.android.gms.internal.measurement.j0_2.d(
                    composer,
                    androidx.compose.foundation.layout.g_2.e(
                        modifierCompanion,
                        ((statusSpacing as androidx.compose.runtime.MutableState<*>).value as j1.f_2).a
                    )
                )

                // Locale.ROOT keeps lowercasing independent of the device locale. A status that
                // equals the fixed literal in any letter case gets activeColor, and any other
                // status gets inactiveColor.
                val lowercaseStatus = status.lowercase(Locale.ROOT)

                // "awaiting payment" is shown in the active color
                SIDText.Label(
                    status, null, null,
                    if (lowercaseStatus == "\u043e\u0436\u0438\u0434\u0430\u0435\u0442 \u043e\u043f\u043b\u0430\u0442\u044b") activeColor else inactiveColor,
                    false, null, composer, 0, 54
                )
            }
            composer.K()

            val expandedValue = expanded.value as Boolean
            val imageHiddenValue = imageHidden.value as Boolean
            // Both flags are checked with a non-short-circuit or, so both checks run on every
            // pass.
            val subtitleSpacingChanged = composer.L(expandedValue) or composer.L(imageHiddenValue)
            var subtitleSpacing = composer.x()
            if (subtitleSpacingChanged || subtitleSpacing == empty) {
                // The gap above the subtitle is spacingTight only when the bubble is expanded and
                // the image is hidden. Every other combination uses spacingSubtitle.
                val height = if ((expanded.value as Boolean) && (imageHidden.value as Boolean))
                    Dimens.spacingTight else Dimens.spacingSubtitle
                subtitleSpacing = androidx.compose.runtime.mutableStateOf(j1.f_2(height))
                composer.q(subtitleSpacing)
            }
            val subtitleSpacingState = subtitleSpacing as androidx.compose.runtime.MutableState<*>

            composer.w(-1650647281)
            // A blank but non-null subtitle still gets its spacer and caption, although it does
            // change the row alignment above.
            if (subtitle != null) {
                com.google.android.gms.internal.measurement.j0_2.d(
                    composer,
                    androidx.compose.foundation.layout.g_2.e(
                        modifierCompanion,
                        (subtitleSpacingState.value as j1.f_2).a
                    )
                )

                val lowercaseSubtitle = subtitle.lowercase(Locale.ROOT)

                SIDText.Caption(
                    subtitle, null, null,
                    if (lowercaseSubtitle == "\u043e\u0436\u0438\u0434\u0430\u0435\u0442 \u043e\u043f\u043b\u0430\u0442\u044b") activeColor else inactiveColor,
                    null, composer, 0, 22
                )
            }
            // Closes the groups and nodes opened above
            ComposeGroupUtils.endGroups(composer)
        }
    }
}
