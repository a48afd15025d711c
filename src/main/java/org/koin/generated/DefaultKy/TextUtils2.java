package org.koin.generated.DefaultKy;

public abstract class TextUtils2 {
    /**
     * With shouldReplace, each newline becomes a space and null stays null; otherwise html returns
     * unchanged.
     */
    public static final String replaceNewlines(String html, boolean shouldReplace, androidx.compose.runtime.i_2 composer, int i) {
        composer.w(-1164559544);
        String str = null;
        if (shouldReplace) {
            if (html != null) {
                str = je.l_2.d0(html, "\n", " ");
            }
            // composer.K runs on both return paths to match composer.w.
            composer.K();
            return str;
        }
        composer.K();
        return html;
    }
}
