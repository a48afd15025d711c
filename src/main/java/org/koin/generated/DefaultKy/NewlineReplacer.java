/*
 * Composable helper that, when shouldReplace is true, turns every line feed in html into a space,
 * so two lines become one; otherwise html is returned unchanged.
 */
package org.koin.generated.DefaultKy;

public abstract class NewlineReplacer {
    public static final String replaceNewlines(String html, boolean shouldReplace, androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceableGroup(-1164559544);
        String str = null;
        if (shouldReplace) {
            // A null html with shouldReplace set gives null.
            if (html != null) {
                str = kotlin.text.StringsKt.replace(html, "\n", " ", false);
            }
            // endReplaceableGroup runs on both return paths to match startReplaceableGroup.
            composer.endReplaceableGroup();
            return str;
        }
        composer.endReplaceableGroup();
        return html;
    }
}
