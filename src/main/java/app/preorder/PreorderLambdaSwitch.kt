package app.preorder

import androidx.compose.runtime.Composer
import app.locale2.LocaleKey
import app.otp.FractionalThreshold
import compose.TextKt
import kotlinx.coroutines.CopyableThreadContextElement
import ru.galtano.mobile.R

/**
 * Each kind selects a different lambda body, and p1 and p2 are cast to that kind's types, so
 * callers must pass the pair matching the kind.
 */
class PreorderLambdaSwitch(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return FractionalThreshold(0f)
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the low two bits of changed are read; when nothing changed and the composer
                // may skip, the group is skipped.
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Only the language tag is returned, e.g. a German-Germany locale gives "de-DE".
            2 -> return (p2 as LocaleKey).locale.toLanguageTag()
            3 -> return Unit
            // true once any element of the context is a CopyableThreadContextElement
            4 -> return (p1 as Boolean) || p2 is CopyableThreadContextElement<*>
            5 -> return Unit
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // text from a string resource, every other parameter left at its default
                    TextKt.Text(
                        PreorderLambdaSwitchCalls.stringResource(composer, R.string.catalog_update_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
