/*
 * Holds one log tag, computed once from this class by TagFactory.
 */
package app.logging;

import app.tags.TagFactory;

public final class LogTags {

    public static final String TAG = TagFactory.Companion.forClass(LogTags.class);
}
