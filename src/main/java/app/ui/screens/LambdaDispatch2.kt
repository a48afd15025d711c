/*
 * Picks one two-argument action by kind. Kind 0 inflates an item layout binding, kind 1 turns one
 * annotated-text range into a saveable list, kind 2 gathers saved state from a holder's
 * registries, and any other kind draws a tinted icon. Only kind is stored, so one instance can be
 * invoked any number of times with fresh arguments.
 */
package app.ui.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.unit.dp
import binding.ItemLayoutBinding
import app.collections.SaverLists
import app.saving.StateHolder
import app.text.AnnotationKind
import app.text.TextSavers
import app.theme.colors.IconComposable
import app.ui.resources.ImageResources
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings

class LambdaDispatch2(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            0 -> {
                val inflater = first as LayoutInflater
                val container = second as ViewGroup
                // Returns the binding built from the given inflater and parent container.
                ItemLayoutBinding.inflate(inflater, container)
            }
            1 -> {
                val scope = first as SaverScope
                val range = second as AnnotatedString.Range<*>
                val item = range.item
                // Item types are tested in a fixed order, ParagraphStyle first and
                // StringAnnotation last; an item of any other type throws
                // UnsupportedOperationException before anything is saved.
                val annotationKind = if (item is ParagraphStyle) {
                    AnnotationKind.Paragraph
                } else if (item is SpanStyle) {
                    AnnotationKind.Span
                } else if (item is VerbatimTtsAnnotation) {
                    AnnotationKind.VerbatimTts
                } else if (item is UrlAnnotation) {
                    AnnotationKind.Url
                } else if (item is LinkAnnotation.Url) {
                    AnnotationKind.Link
                } else if (item is LinkAnnotation.Clickable) {
                    AnnotationKind.Clickable
                } else {
                    if (item !is StringAnnotation) {
                        throw UnsupportedOperationException()
                    }
                    AnnotationKind.String
                }
                // Each style or annotation goes through its matching saver with the given scope,
                // while a StringAnnotation keeps only its plain value string.
                val saved = when (annotationKind) {
                    AnnotationKind.Paragraph -> TextSavers.save(item as ParagraphStyle, TextSavers.paragraphStyleSaver, scope)
                    AnnotationKind.Span -> TextSavers.save(item as SpanStyle, TextSavers.spanStyleSaver, scope)
                    AnnotationKind.VerbatimTts -> TextSavers.save(item as VerbatimTtsAnnotation, TextSavers.verbatimTtsSaver, scope)
                    AnnotationKind.Url -> TextSavers.save(item as UrlAnnotation, TextSavers.urlSaver, scope)
                    AnnotationKind.Link -> TextSavers.save(item as LinkAnnotation.Url, TextSavers.linkSaver, scope)
                    AnnotationKind.Clickable -> TextSavers.save(item as LinkAnnotation.Clickable, TextSavers.clickableSaver, scope)
                    AnnotationKind.String -> (item as StringAnnotation).value
                }
                // The kind comes first, then the saved item, start, end and tag, so a
                // UrlAnnotation spanning 3 to 8 with tag "link" becomes Url, its saved form, 3, 8,
                // "link".
                SaverLists.of(annotationKind, saved, range.start, range.end, range.tag)
            }
            2 -> {
                // Kind 2 reads only the second argument; the first is never cast.
                val stateHolder = second as StateHolder
                val savedStates = stateHolder.savedStates
                stateHolder.registries.forEach { key, registry ->
                    val saved = (registry as SaveableStateRegistry).performSave()
                    // A registry that saves nothing has its key removed rather than stored as an
                    // empty map.
                    if (saved.isEmpty()) {
                        savedStates.remove(key)
                    } else {
                        savedStates[key] = saved
                    }
                }
                // If no registry saved anything, null is returned instead of an empty map.
                if (savedStates.isEmpty()) null else savedStates
            }
            else -> {
                val composer = first as Composer
                val changed = second as Int
                // Both checks come from the low bits of changed: with changed = 2 the call
                // receives 0 and false, and when it returns false the group is skipped.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val tint = (composer.consume(LocalAppColors) as AppColors).iconTint()
                    val painter = ImageResources.painter(2131231129, 6, composer)
                    // resolved only so that a missing strings provider fails here
                    composer.consume(LocalAppStrings) as AppStrings
                    val description = AppStrings.iconDescription
                    // Tint and background both come from the colors local; the background is drawn
                    // as a circle, with 4 dp of padding inside it around the icon.
                    val background = (composer.consume(LocalAppColors) as AppColors).iconBackground()
                    IconComposable.icon(
                        painter,
                        description,
                        Modifier.background(background, CircleShape).padding(4.dp),
                        tint,
                        composer,
                        0,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
