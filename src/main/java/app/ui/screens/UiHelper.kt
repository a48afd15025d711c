/*
 * Gathers static helpers: a value reader chosen by kind, view-tree lookups, toolbar scaffold state
 * and layout, density creation, a chained hash table stored in byte, short or int arrays, pager
 * offset estimation, DTO conversions, byte escaping and reflection erasure. The hash-table helpers
 * work as a set: newSizedArray picks the slot storage, getTableEntry and setTableEntry read and
 * write it as unsigned values, and removeFromHashTable walks chains through a links array,
 * repacking links with mergeBits. The other helpers stand alone.
 */
package app.ui.screens

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.DensityWithConverter
import androidx.compose.ui.unit.LinearFontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.datastore.preferences.protobuf.ByteString
import app.compare.Equality
import app.core2.CrashReporter
import app.hashing.HashSpreader
import catalog.PublisherDomain
import app.saving.StateSaver
import app.search.SearchHistoryItem
import app.ui.collapsing.CollapsingToolbar
import app.ui.toolbar.ExitUntilCollapsedConnection
import app.ui.toolbar.ScaffoldBodyScope
import app.ui.toolbar.ToolbarMode
import app.ui.toolbar.ToolbarOffsetState
import app.ui.toolbar.ToolbarScaffoldMeasurePolicy
import app.ui.toolbar.ToolbarState
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.O5_2
import com.google.android.gms.internal.measurement.P5_2
import kotlin.math.roundToLong
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import parcel2.MetricSource
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductPublisherDto

open class UiHelper(@JvmField val kind: Int) : MetricSource {
    /**
     * Kinds 11, 12 and 13 each read their own source; any other kind reads a further one and
     * narrows it to Int.
     */
    override fun readValue(): Any {
        return when (kind) {
            11 -> (P5_2.b.get() as O5_2).c()
            12 -> (B4_2.b.get() as E4_2).a0()
            13 -> (B4_2.b.get() as E4_2).s()
            else -> (B4_2.b.get() as E4_2).N().toInt()
        }
    }

    companion object {
        const val KIND_ZERO_F = 0
        const val KIND_ZERO_B = 0
        const val KIND_ZERO_C = 0
        const val KIND_ZERO_D = 0
        const val KIND_ZERO_A = 0
        const val KIND_ZERO_E = 0

        @JvmField
        var cachedInstance: UiHelper? = null

        /**
         * Returns view itself when it is already a ViewGroup, otherwise climbs parents until one
         * is. Throws IllegalArgumentException once a parent is not a View, such as the null parent
         * of a detached view.
         */
        @JvmStatic
        fun findParentViewGroup(view: View): ViewGroup {
            var currentView: Any = view
            while (currentView !is ViewGroup) {
                val parent = (currentView as View).parent
                require(parent is View) {
                    "Couldn't find a valid parent for $currentView. Are you overriding LocalView and providing a View that is not attached to the view hierarchy?"
                }
                currentView = parent
            }
            return currentView as ViewGroup
        }

        /**
         * The offset state starts at Int.MAX_VALUE and is remembered apart from the saveable
         * ToolbarState; since it is an input to rememberSaveable, a new offset state discards the
         * saved ToolbarState and builds a fresh one around it.
         */
        @JvmStatic
        @Composable
        fun rememberToolbarState(): ToolbarState {
            val offsetState = remember { ToolbarOffsetState(Int.MAX_VALUE) }
            return rememberSaveable(offsetState, saver = StateSaver(4)) {
                ToolbarState(offsetState)
            }
        }

        // Always lays out with a plain Modifier and the exit-until-collapsed scroll mode.
        @JvmStatic
        @Composable
        fun ToolbarScaffold(
            state: ToolbarState,
            enabled: Boolean,
            modifier: Modifier,
            topBar: @Composable () -> Unit,
            content: @Composable ScaffoldBodyScope.() -> Unit
        ) {
            val offsetState = state.offsetState
            val flingBehavior = ScrollableDefaults.flingBehavior()
            val layoutDirection = LocalLayoutDirection.current
            // Keyed on the mode and state, so the connection is rebuilt only when a different
            // ToolbarState arrives.
            val nestedScrollConnection = remember(ToolbarMode.ExitUntilCollapsed, state) {
                ExitUntilCollapsedConnection(offsetState, flingBehavior)
            }

            // The toolbar is emitted before the body, so it is the first measurable the measure
            // policy receives.
            Layout(
                content = {
                    CollapsingToolbar(offsetState) { topBar() }
                    ScaffoldBodyScope.content()
                },
                modifier = Modifier.nestedScroll(nestedScrollConnection),
                measurePolicy = ToolbarScaffoldMeasurePolicy(offsetState, state, layoutDirection)
            )
        }

        /**
         * Prefers the platform's nonlinear converter for this font scale and falls back to a
         * linear one when none exists.
         */
        @JvmStatic
        fun createDensity(context: Context): DensityWithConverter {
            val fontScale = context.resources.configuration.fontScale
            return DensityWithConverter(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
            )
        }

        /**
         * Reads slots as unsigned, so byte 0xFF gives 255 and short 0xFFFF gives 65535 rather than
         * -1.
         */
        @JvmStatic
        fun getTableEntry(index: Int, table: Any): Int = when (table) {
            is ByteArray -> table[index].toInt() and 255
            is ShortArray -> table[index].toInt() and 65535
            else -> (table as IntArray)[index]
        }

        // Unlinks the entry matching key (and value, if values are given); returns its index or -1.
        @JvmStatic
        fun removeFromHashTable(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            links: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // Slot values are 1-based element indices, 0 meaning empty. Each links value packs the
            // hash bits above mask with the next entry in the bits under mask. For mask 7 and hash
            // 0x2B the slot is 3 and a match must store prefix 0x28.
            val hash = HashSpreader.spread(key)
            val slot = hash and mask
            var entry = getTableEntry(slot, table)

            if (entry == 0) return -1

            val hashPrefix = hash and mask.inv()
            var previous = -1

            while (true) {
                val candidate = entry - 1
                val candidateLink = links[candidate]

                // Comparing the stored hash prefix first skips most equality calls; values are
                // compared only when a values array is given.
                if ((candidateLink and mask.inv()) == hashPrefix && Equality.equal(key, keys[candidate]) &&
                    (values == null || Equality.equal(value, values[candidate]))
                ) {
                    val next = candidateLink and mask
                    // Removing the chain head rewrites the table slot; removing a later element
                    // rewrites its predecessor's link, keeping that link's prefix. keys and values
                    // at the returned index are left in place. A zero next field ends the chain
                    // without a match.
                    if (previous == -1) {
                        setTableEntry(slot, next, table)
                    } else {
                        links[previous] = mergeBits(links[previous], next, mask)
                    }
                    return candidate
                }

                val next = candidateLink and mask
                if (next == 0) return -1
                previous = candidate
                entry = next
            }
        }

        /**
         * Keeps the bits above mask from corresponding and the bits under it from next: mask 7,
         * corresponding 0x2D and next 2 give 0x2A.
         */
        @JvmStatic
        fun mergeBits(corresponding: Int, next: Int, mask: Int): Int = (corresponding and mask.inv()) or (next and mask)

        /**
         * Stores value truncated to the array's width, so values above 255 in a ByteArray or above
         * 65535 in a ShortArray lose their high bits.
         */
        @JvmStatic
        fun setTableEntry(index: Int, value: Int, table: Any) {
            when (table) {
                is ByteArray -> table[index] = value.toByte()
                is ShortArray -> table[index] = value.toShort()
                else -> (table as IntArray)[index] = value
            }
        }

        /**
         * Picks the narrowest array for the size: 256 gives a ByteArray, 1024 a ShortArray and
         * 131072 an IntArray; sizes such as 1 or 3 fail the check.
         */
        @JvmStatic
        fun newSizedArray(size: Int): Any {
            require(size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
                "must be power of 2 between 2^1 and 2^30: $size"
            }
            return if (size <= 256) ByteArray(size) else if (size <= 65_536) ShortArray(size) else IntArray(
                size
            )
        }

        /**
         * Adds whole pages to the rounded partial page: page 3, page size with spacing 400 and
         * fraction 0.25 give 1200 + 100 = 1300. A negative fraction lowers the total.
         */
        @JvmStatic
        fun estimateSize(state: PagerState): Long {
            val pixelCount = state.currentPage.toLong() * state.pageSizeWithSpacing
            val remainder = (state.currentPageOffsetFraction * state.pageSizeWithSpacing).roundToLong()
            return pixelCount + remainder
        }

        /**
         * Returns null when searchId is null or the query is blank or whitespace only.
         */
        @JvmStatic
        fun toSearchHistoryItem(localDto: SearchHistoryDto): SearchHistoryItem? = localDto.searchId?.let { id ->
            val query = localDto.searchQuery.takeIf { !it.isBlank() } ?: return null
            SearchHistoryItem(id, query, localDto.searchDate)
        }

        /**
         * A null title throws inside runCatching, as does any constructor failure; the failure is
         * reported with the DTO's text and null is returned.
         */
        @JvmStatic
        fun toPublisher(localDto: ProductPublisherDto): PublisherDomain? {
            return runCatching { PublisherDomain(localDto.slug, localDto.title!!) }.onFailure {
                CrashReporter.recordError(
                    it,
                    "Не смог преобразовать ${ProductPublisherDto::class.qualifiedName} в ${PublisherDomain::class.qualifiedName}",
                    mapOf("sourceClassData" to localDto.toString()),
                    "DomainTransform",
                    16
                )
            }.getOrNull()
        }

        /**
         * Escapes bytes as C-style text: named escapes for the listed control and quote
         * characters, printable ASCII from space to tilde as itself, and every other byte as a
         * backslash and three octal digits. Bytes are signed, so 0x80 to 0xFF are negative and
         * always take the octal form.
         */
        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.byteAt(i)
                when (b.toInt()) {
                    0x07.toByte().toInt() -> builder.append("\\a")
                    '\b'.code.toByte().toInt() -> builder.append("\\b")
                    '\t'.code.toByte().toInt() -> builder.append("\\t")
                    '\n'.code.toByte().toInt() -> builder.append("\\n")
                    0x0b.toByte().toInt() -> builder.append("\\v")
                    0x0c.toByte().toInt() -> builder.append("\\f")
                    '\r'.code.toByte().toInt() -> builder.append("\\r")
                    '"'.code.toByte().toInt() -> builder.append("\\\"")
                    '\''.code.toByte().toInt() -> builder.append("\\'")
                    '\\'.code.toByte().toInt() -> builder.append("\\\\")
                    else -> {
                        if (b >= 0x20.toByte() && b <= '~'.code.toByte()) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // The digits come from bits 7-6, 5-3 and 2-0; byte 0xFF gives \377 and
                            // byte 0x01 gives \001, since masking with 3 drops the sign-extended
                            // bits that ushr leaves.
                            builder.append('\\')
                                .append((48 + (b.toInt() ushr 6 and 3)).toChar())
                                .append((48 + (b.toInt() ushr 3 and 7)).toChar())
                                .append((48 + (b.toInt() and 7)).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Throws when the type has no classifier or its classifier cannot be erased.
         */
        @JvmStatic
        fun toJvmErasure(type: KType): KClass<*> {
            val jvmErasure = type.classifier?.let { classifierJvmErasure(it) }
            return if (jvmErasure != null) {
                jvmErasure
            } else {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            }
        }

        // A type parameter erases to its first class (non-interface, non-annotation) bound, else its first bound.
        @JvmStatic
        fun classifierJvmErasure(classifier: KClassifier): KClass<*> = when (classifier) {
            is KClass<*> -> classifier
            is KTypeParameter -> {
                // With no bounds the erasure is Any; a bound that is itself a type parameter is
                // erased recursively through toJvmErasure. Each bound is cast to KTypeImpl, so
                // other KType implementations fail here.
                val upperBounds = classifier.upperBounds
                val preferredBound = upperBounds.firstOrNull {
                    val descriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                    descriptor != null && descriptor.kind != ClassKind.INTERFACE &&
                        descriptor.kind != ClassKind.ANNOTATION_CLASS
                } ?: upperBounds.firstOrNull()
                preferredBound?.let { toJvmErasure(it) } ?: Any::class
            }
            else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
        }

        /**
         * Reuses the first direct child that is a RippleContainer; otherwise it creates one with
         * the parent's context and attaches it, so later calls find it and at most one is added
         * per parent this way.
         */
        @JvmStatic
        fun findOrAddRippleContainer(parent: ViewGroup): RippleContainer {
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                if (child is RippleContainer) {
                    return child
                }
            }
            return RippleContainer(parent.context).also { parent.addView(it) }
        }
    }
}
