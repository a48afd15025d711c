/*
 * Adapts a plain text-transforming function into a VisualTransformation whose equality depends
 * only on the wrapped function.
 */
package app.cardform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ExpireDateFunctionAdapter(private val function: (text: AnnotatedString) -> TransformedText) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return function(text)
    }

    override fun equals(other: Any?): Boolean {
        // In Kotlin, two references to the same top-level function are equal, so adapters rebuilt
        // around ::transformExpireDate compare equal across recompositions.
        return other is ExpireDateFunctionAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
