/*
 * Opens Android trace sections with shortened, sanitized names and ends them through
 * AutoCloseable.
 */
package app.trace;

import android.os.Trace;

import sections.SectionNames;

public final class TraceHelper implements AutoCloseable {
    public static String truncate(String str) {
        // A string of 124 or more characters becomes its first 124 plus three dots, so a
        // 200-character name yields 127 characters.
        if (str.length() < 124) {
            return str;
        }
        return str.substring(0, 124) + "...";
    }

    @Override
    public final void close() {
        Trace.endSection();
    }

    public static void beginSection(String str) {
        Trace.beginSection(SectionNames.sanitize(truncate(str)));
    }
}
