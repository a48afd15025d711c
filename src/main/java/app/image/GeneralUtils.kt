/*
 * Gathers unrelated helpers around one small type. A GeneralUtils instance uses its kind to pick
 * which source read() returns, and its convert() copies an animated drawable's decoder data into a
 * byte-array resource. The companion holds the static helpers. These cover reflective field
 * access, where findSingleAnnotatedField builds on findAnnotatedFields, and three RxJava bridges
 * that run a Callable synchronously, map its result and then subscribe the observer or signal
 * completion or error. The rest are text and view helpers for packed ranges, cursor bounds,
 * line-count checks, hint lookup and view search. The helpers keep no shared state, so they can be
 * called in any order.
 */
package app.image

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.f0_2
import androidx.fragment.app.Fragment
import app.animated.AnimatedDrawable
import app.bytedata.ByteArrayResource
import app.bytes.ByteBuffers
import app.catalog.ProductCategory
import app.checks.Failures
import app.collect.Collector
import app.core.PendingResult
import app.cursor.CursorDefaults
import app.di.InjectorOwner
import app.error.DeclaredMemberCollector
import app.fields.AnnotationHelper
import app.flags.FlagSource
import app.flow.MappedCollector
import app.geometry.Box
import app.input.TransformedInput
import app.json.JsonTypes
import app.loading.LoadOptions
import app.logging.LogAttributes
import app.ranges.Ranges
import app.reflect.ReflectMember
import app.actions3.AnnotationUtils
import app.reflect2.FieldAnnotation
import app.reporting.ErrorReporter
import app.resource.LoadedResource
import app.rx.completable.CompletableSubscriber
import app.rx.disposables.NoOpDisposable
import app.rx.exceptions.Fatal
import app.rx.functions.Checks
import app.rx.maybe.MaybeObserverBridge
import app.rx.single.SingleBridge
import app.interaction.SharedUtils
import app.text.PackedRange
import app.text.TextLayout
import app.ui.Measuring
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.L4_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.Q5_2
import com.google.android.gms.internal.measurement.T5_2
import com.google.android.gms.internal.measurement.j0_2
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.Observer
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.nio.Buffer
import java.util.ArrayList
import java.util.concurrent.Callable
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductCategoryDto

class GeneralUtils(@JvmField val kind: Int) : ResourceConverter, FlagSource {

    override fun read(): Any? {
        // Kinds 14, 15 and 16 each pick their own accessor; any other value, including 0, falls to
        // the last branch.
        return when (kind) {
            14 -> (M4_2.b.get() as L4_2).f()
            15 -> (B4_2.b.get() as E4_2).V()
            16 -> (B4_2.b.get() as E4_2).Q()
            else -> (Q5_2.b.get() as T5_2).a()
        }
    }

    override fun convert(byteBuffer: LoadedResource?, cardBrand: LoadOptions): LoadedResource? {
        // The resource must be non-null and hold an AnimatedDrawable, or the !! or the cast
        // throws; the decoder data is viewed read-only, so nothing here can change it.
        val byteBuffer2 = (byteBuffer!!.get() as AnimatedDrawable).state.loader.decoder.data.asReadOnlyBuffer()
        // An array view is built only for a writable, array-backed buffer; otherwise it stays null
        // and the bytes are copied below.
        val arrayView = if (!byteBuffer2.isReadOnly && byteBuffer2.hasArray()) {
            ByteBuffers.ArrayView(byteBuffer2.array(), byteBuffer2.arrayOffset(), byteBuffer2.limit())
        } else {
            null
        }
        val byteArray: ByteArray
        // An array view that starts at offset 0 and spans exactly the limit lets the backing array
        // be used whole, without a copy.
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.size) {
            byteArray = byteBuffer2.array()
        } else {
            // Copying through a second read-only view moves only that view's position, so the
            // decoder buffer's own position is untouched; rewinding to 0 copies everything up to
            // the limit, e.g. limit 1200 yields a 1200-byte array even if the source was
            // part-read.
            val asReadOnlyBuffer = byteBuffer2.asReadOnlyBuffer()
            byteArray = ByteArray(asReadOnlyBuffer.limit())
            (asReadOnlyBuffer as Buffer).position(0)
            asReadOnlyBuffer.get(byteArray)
        }
        return ByteArrayResource(byteArray)
    }

    companion object {
        const val CONST_B4: Int = 0
        const val CONST_C: Int = 0
        const val CONST_D: Int = 0
        const val CONST_E: Int = 0
        const val CONST_F: Int = 0
        const val CONST_G: Int = 0
        const val CONST_H: Int = 0

        @JvmStatic
        fun newDefault(): PendingResult<Any?> {
            val builder = PendingResult<Any?>(true)
            builder.setContent(null)
            return builder
        }

        /**
         * Returns the 5 bits that start at bit i1: for i = 104 (binary 1101000) and i1 = 3, 104
         * shr 3 is 13 and 13 and 31 stays 13; higher bits are dropped, so 63 with i1 = 0 gives 31.
         */
        @JvmStatic
        fun extractBits(i: Int, i1: Int): Int = (i shr i1) and 31

        // Shifts or shrinks a packed range after the second packed range was removed from the text.
        @JvmStatic
        fun intersectRange(range: Long, range2: Long): Long {
            var start = PackedRange.start(range)
            var end = PackedRange.end(range)
            val removedStart = PackedRange.start(range2)
            val targetEnd = PackedRange.end(range)
            // The ranges overlap only when range2 starts before range ends and range starts before
            // range2 ends; touching ends such as [2,5) and [5,8) do not count.
            if ((removedStart < targetEnd) and (PackedRange.start(range) < PackedRange.end(range2))) {
                // range lies wholly inside range2, so it collapses to an empty range at range2's
                // start: [3,6) with range2 [2,8) becomes [2,2).
                if ((PackedRange.start(range2) <= PackedRange.start(range)) and (PackedRange.end(range) <= PackedRange.end(range2))) {
                    start = PackedRange.start(range2)
                    end = start
                } else if ((PackedRange.start(range) <= PackedRange.start(range2)) and (PackedRange.end(range2) <= PackedRange.end(range))) {
                    end -= PackedRange.length(range2)
                } else {
                    // Partial overlap: when range2 starts after range, the tail is cut at range2's
                    // start ([2,6) with [4,8) gives [2,4)); otherwise range2 covers the head, so
                    // start moves to range2's start and end drops by range2's length ([5,10) with
                    // [3,7) gives [3,6)).
                    val otherStart = PackedRange.start(range2)
                    if (start >= PackedRange.end(range2) || otherStart > start) {
                        end = PackedRange.start(range2)
                    } else {
                        start = PackedRange.start(range2)
                        end -= PackedRange.length(range2)
                    }
                }
            } else if (end > PackedRange.start(range2)) {
                start -= PackedRange.length(range2)
                end -= PackedRange.length(range2)
            }
            return Ranges.of(start, end)
        }

        @JvmStatic
        fun setFieldValue(field: Field, receiver: Any, value: Any?) {
            try {
                // Only IllegalArgumentException, raised when the field's type cannot take the
                // value, is rewrapped; anything else propagates as is.
                field.isAccessible = true
                field.set(receiver, value)
            } catch (e: IllegalArgumentException) {
                val simpleName = receiver.javaClass.simpleName
                val name = field.name
                val typeName = field.type.simpleName
                val valueType = value?.javaClass?.name
                throw IllegalArgumentException(
                    "Cannot set field [$simpleName.$name] of type [$typeName] to value of type [$valueType].",
                    e
                )
            }
        }

        @JvmStatic
        fun computeBounds(
            scale: Measuring.Scale,
            offset: Int,
            input: TransformedInput,
            layout: TextLayout?,
            rtl: Boolean,
            width: Int
        ): Box {
            // With no layout the cursor rectangle is Box.ZERO; otherwise the offset is first
            // mapped into the transformed text before the layout is asked for its cursor
            // rectangle.
            val position = if (layout != null) layout.cursorRect(input.offsets.originalToTransformed(offset)) else Box.ZERO
            val x = position.left
            val thickness = scale.roundToPixels(CursorDefaults.thickness)
            // The two horizontal values passed to Box.copy are mirrored across width in RTL: width
            // 100, x 20 and thickness 2 give 78 and 80, while LTR gives 20 and 22.
            return Box.copy(position, if (rtl) width - x - thickness else x, if (rtl) width - x else thickness + x, 0.0f, 10)
        }

        @JvmStatic
        fun findAnnotatedFields(obj: Any, clazz: Class<out Annotation>): ArrayList<FieldAnnotation> {
            // Classes carrying kotlin.Metadata are Kotlin classes, so their annotated members are
            // found through Kotlin reflection and mapped to Java fields; other classes use plain
            // Java declared fields.
            if (obj.javaClass.isAnnotationPresent(Metadata::class.java)) {
                val declaredFunctions: ArrayList<ReflectMember> = DeclaredMemberCollector.declaredMemberFunctions(obj::class)
                val result = ArrayList<FieldAnnotation>()
                for (function in declaredFunctions) {
                    var entry: FieldAnnotation? = null
                    // Only the first annotation on each member whose resolved class equals clazz
                    // is kept.
                    val annot = function.annotations.firstOrNull {
                        AnnotationUtils.generateLetterRange(AnnotationUtils.annotationClassOf(it)) == clazz
                    }
                    if (annot != null) {
                        val field = AnnotationHelper.getJavaField(function)
                        // Members for which getJavaField gives null are skipped.
                        if (field != null) {
                            entry = FieldAnnotation(field, annot)
                        }
                    }
                    if (entry != null) {
                        result.add(entry)
                    }
                }
                return result
            }
            // declaredFields covers only fields declared on the runtime class itself, not
            // inherited ones, and results keep that array's order.
            val fields = obj.javaClass.declaredFields
            val annotatedFields = ArrayList<Field>()
            for (field2 in fields) {
                if (field2.isAnnotationPresent(clazz)) {
                    annotatedFields.add(field2)
                }
            }
            val entries = ArrayList<FieldAnnotation>(annotatedFields.size)
            for (field2 in annotatedFields) {
                val annot = field2.getAnnotation(clazz)
                entries.add(FieldAnnotation(field2, annot))
            }
            return entries
        }

        @JvmStatic
        fun findSingleAnnotatedField(obj: Any, clazz: Class<out Annotation>): FieldAnnotation? {
            val fields = findAnnotatedFields(obj, clazz)
            // No match gives null and one match gives that entry; two or more throw, with each
            // target on its own line after " -> ", e.g. "but found 2 annotated fields or
            // properties for class Foo".
            if (fields.size <= 1) {
                return fields.firstOrNull()
            }
            val simpleName = clazz.simpleName
            val size = fields.size
            val ownerName = obj.javaClass.simpleName
            val targets = fields.joinToString("\n -> ", "\n -> ") { it.toString() }
            throw IllegalStateException(
                "Expected single field or property annotated with @" + simpleName + " but found " + size +
                    " annotated fields or properties for class " + ownerName + ".\nAnnotated targets found:" + targets
            )
        }

        /**
         * Returns false without touching the observer when callable is not a Callable, so the
         * caller can subscribe the usual way; true means the observer has already been subscribed
         * or signalled.
         */
        @JvmStatic
        fun subscribeCallableAsCompletable(
            callable: Any?,
            mapper: Function<Any?, Any?>,
            observer: CompletableSubscriber
        ): Boolean {
            val empty = NoOpDisposable.INSTANCE
            if (callable is Callable<*>) {
                var source: CompletableSource? = null
                try {
                    // The callable runs synchronously on the calling thread; a null result skips
                    // the mapper and completes at once.
                    val result = callable.call()
                    if (result != null) {
                        val mapped = mapper.apply(result)
                        // The null check and the cast sit inside the try, so whatever they throw
                        // reaches the observer like any other error.
                        Checks.requireNonNull(mapped, "The mapper returned a null CompletableSource")
                        source = mapped as CompletableSource
                    }
                } catch (ex: Throwable) {
                    // Fatal errors are rethrown instead of delivered; onSubscribe is called before
                    // onError or onComplete, as the Rx observer contract requires.
                    Fatal.throwIfFatal(ex)
                    observer.onSubscribe(empty)
                    observer.onError(ex)
                    return true
                }
                if (source == null) {
                    observer.onSubscribe(empty)
                    observer.onComplete()
                } else {
                    source.a(observer)
                }
                return true
            }
            return false
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun subscribeCallableAsMaybe(callable: Any?, mapper: Function<Any?, Any?>, observer: Observer<Any?>): Boolean {
            // Same flow as subscribeCallableAsCompletable, but errors and empty results go through
            // NoOpDisposable's signal helpers, and a found source receives the observer wrapped in
            // MaybeObserverBridge.
            if (callable is Callable<*>) {
                var source: MaybeSource<Any?>? = null
                try {
                    val result = callable.call()
                    if (result != null) {
                        val mapped = mapper.apply(result)
                        Checks.requireNonNull(mapped, "The mapper returned a null MaybeSource")
                        source = mapped as MaybeSource<Any?>
                    }
                } catch (ex: Throwable) {
                    Fatal.throwIfFatal(ex)
                    NoOpDisposable.signalError(ex, observer)
                    return true
                }
                if (source == null) {
                    NoOpDisposable.signalComplete(observer)
                } else {
                    source.a(MaybeObserverBridge(observer))
                }
                return true
            }
            return false
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun subscribeCallableAsSingle(callable: Any?, mapper: Function<Any?, Any?>, observer: Observer<Any?>): Boolean {
            // Mirrors the Maybe variant: a null callable result also ends in completion, and the
            // mapped source gets the observer through SingleBridge.Forwarder.
            if (callable is Callable<*>) {
                var source: SingleSource<Any?>? = null
                try {
                    val result = callable.call()
                    if (result != null) {
                        val mapped = mapper.apply(result)
                        Checks.requireNonNull(mapped, "The mapper returned a null SingleSource")
                        source = mapped as SingleSource<Any?>
                    }
                } catch (ex: Throwable) {
                    Fatal.throwIfFatal(ex)
                    NoOpDisposable.signalError(ex, observer)
                    return true
                }
                if (source == null) {
                    NoOpDisposable.signalComplete(observer)
                } else {
                    source.a(SingleBridge.Forwarder(observer))
                }
                return true
            }
            return false
        }

        /**
         * Falls back to headExtent when fromIndex is null, when headAlignment.a() is 0, or when
         * headExtent is below a() and g(headExtent) already equals fromIndex; otherwise it returns
         * c(fromIndex) unless that is -1.
         */
        @JvmStatic
        fun findIndexOfKey(
            headExtent: Int,
            headAlignment: androidx.compose.foundation.lazy.layout.E_2,
            fromIndex: Any?
        ): Int {
            if (fromIndex != null && headAlignment.a() != 0 &&
                (headExtent >= headAlignment.a() || fromIndex != headAlignment.g(headExtent))
            ) {
                val index = headAlignment.c(fromIndex)
                if (index != -1) {
                    return index
                }
            }
            return headExtent
        }

        @JvmStatic
        fun createMapped(values: Collector, predicate: (Any?) -> Any?): MappedCollector {
            return MappedCollector(SharedUtils(values, 2), predicate)
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        @JvmStatic
        fun getFieldValue(field: Field, target: Any): Any? {
            field.isAccessible = true
            return field.get(target)
        }

        @JvmStatic
        fun findViewInHierarchy(view: View?, resourceId: Int): View? {
            // The view itself is never matched: only its direct children are searched, each
            // together with its descendants, and the first child in index order with a match wins;
            // a null or non-ViewGroup view gives null.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val result = view.getChildAt(i).findViewById<View>(resourceId)
                    if (result != null) return result
                }
            }
            return null
        }

        @JvmStatic
        fun hintFromParent(ic: InputConnection?, editorInfo: EditorInfo, view: TextView) {
            // Nothing happens without an input connection or when a hint is already set.
            if (ic != null && editorInfo.hintText == null) {
                var parent = view.parent
                // Ancestors are walked until the parent stops being a View; the nearest f0_2
                // supplies the hint and ends the walk, and if none is found the hint stays null.
                while (parent is View) {
                    if (parent is f0_2) {
                        editorInfo.hintText = parent.a()
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun getRawClass(type: Type): Class<*> {
            return JsonTypes.rawTypeOf(type)
        }

        @JvmStatic
        fun checkLineRange(line: Int, endExclusive: Int) {
            // Both counts must be positive and the first may not exceed the second: (0, 5) fails
            // the first check, (3, 2) fails the second and (2, 2) passes both.
            if (!(line > 0 && endExclusive > 0)) {
                Failures.raise("both minLines $line and maxLines $endExclusive must be greater than zero")
            }
            if (!(line <= endExclusive)) {
                Failures.raise("minLines $line must be less than or equal to maxLines $endExclusive")
            }
        }

        // Looks up the injector holder and always ends with a NullPointerException.
        @JvmStatic
        fun findInjector(fragment: Fragment) {
            // The nearest ancestor fragment that is an InjectorOwner wins; only when there is none
            // are the host activity and then its application tried.
            var parent: Fragment? = fragment.parentFragment
            var found: InjectorOwner? = null
            while (parent != null) {
                if (parent is InjectorOwner) {
                    found = parent
                    break
                }
                parent = parent.parentFragment
            }
            val injector: InjectorOwner = found ?: run {
                val activity: Activity? = fragment.activity
                if (activity is InjectorOwner) {
                    activity
                } else if (activity!!.application is InjectorOwner) {
                    activity.application as InjectorOwner
                } else {
                    throw IllegalArgumentException("No injector was found for ${fragment.javaClass.canonicalName}")
                }
            }
            // Level 3 is Log.DEBUG, so the lookup is logged only when debug logging is enabled for
            // that tag.
            if (Log.isLoggable("dagger.android.support", 3)) {
                Log.d(
                    "dagger.android.support",
                    "An injector for ${fragment.javaClass.canonicalName} was found in ${injector.javaClass.canonicalName}"
                )
            }
            val injectorName: String? = injector.javaClass.canonicalName
            // A class without a canonical name, such as an anonymous one, puts "null" into the
            // message.
            throw NullPointerException("%s.androidInjector() returned null".replace("%s", injectorName.toString()))
        }

        @JvmStatic
        fun toCategoryDomain(dto: ProductCategoryDto): ProductCategory? {
            // id and title are forced non-null, while slug and url pass through as they are; a
            // null id or title, or anything the constructor throws, is caught by runCatching.
            val result = runCatching {
                ProductCategory(
                    dto.id!!,
                    dto.slug,
                    dto.title!!,
                    dto.url
                )
            }
            val e = result.exceptionOrNull()
            // Failures are reported with the DTO's toString under "sourceClassData" and a message
            // naming both classes; the caller then gets null instead of an exception.
            if (e != null) {
                ErrorReporter.report(
                    e,
                    "Не смог преобразовать "
                        + ProductCategoryDto::class.qualifiedName
                        + " в "
                        + ProductCategory::class.qualifiedName,
                    LogAttributes.single("sourceClassData", dto.toString()),
                    "DomainTransform",
                    16
                )
            }
            return result.getOrNull()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readJsonWith(
            builder: com.squareup.moshi.k_2,
            function: (com.squareup.moshi.k_2) -> Any?
        ): Any? {
            // The reader comes from builder.P(), and its f flag is cleared before function reads
            // from it.
            val reader = builder.P()
            reader.f = false
            var result: Any? = null
            try {
                result = function.invoke(reader)
            } catch (th: Throwable) {
                j0_2.l(reader, th)
                throw th
            }
            reader.close()
            return result
        }
    }
}
