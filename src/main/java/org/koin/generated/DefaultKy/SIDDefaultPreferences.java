/*
 * Builds one default SIDPreferences object at class load from Android string and color resources,
 * read through a context obtained lazily from ContextResolver. The Lazy must be assigned first in
 * the static block, because every resource read below goes through getContext. Colors come as
 * light and dark pairs; fonts are null, dimensions are 16 and 0, the network entry holds an empty
 * string and an empty map, and the error type is NONE.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import sid.sdk.auth.R;
import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDDimensions;
import sid.sdk.global.models.SIDErrorTypes;
import sid.sdk.global.models.SIDFonts;
import sid.sdk.global.models.SIDNetwork;
import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;

public abstract class SIDDefaultPreferences {
    public static final SIDPreferences defaultPreferences;
    public static final Lazy contextLazy;

    static {
        // SYNCHRONIZED mode runs the resolver once under a lock, so concurrent callers of
        // getContext get the same instance.
        contextLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextResolver.INSTANCE);
        SIDTexts sIDTexts = new SIDTexts(getContext().getString(R.string.sid_elk_error_title), getContext().getString(R.string.sid_elk_error_description), getContext().getString(R.string.sid_elk_error_button));
        SIDErrorTypes sIDErrorTypes = SIDErrorTypes.NONE;
        // The warning color uses the same resource for light and dark. Any exception here fails
        // class initialization, and later use of the class then throws as well.
        defaultPreferences = new SIDPreferences(sIDTexts, new SIDColor(Integer.valueOf(getContext().getColor(R.color.color_sid_theme_default_light)), Integer.valueOf(getContext().getColor(R.color.color_sid_theme_default_dark))), new SIDColor(Integer.valueOf(getContext().getColor(R.color.color_sid_primary_light_default)), Integer.valueOf(getContext().getColor(R.color.color_sid_primary_dark_default))), new SIDColor(Integer.valueOf(getContext().getColor(R.color.color_sid_secondary_light_default)), Integer.valueOf(getContext().getColor(R.color.color_sid_secondary_dark_default))), new SIDColor(Integer.valueOf(getContext().getColor(R.color.color_sid_warning_default)), Integer.valueOf(getContext().getColor(R.color.color_sid_warning_default))), new SIDColor(Integer.valueOf(getContext().getColor(R.color.color_sid_widget_background_light_default)), Integer.valueOf(getContext().getColor(R.color.color_sid_widget_background_dark_default))), new SIDFonts(null, null), new SIDDimensions(Integer.valueOf(16), Integer.valueOf(0)), new SIDNetwork("", kotlin.collections.MapsKt.emptyMap()), sIDErrorTypes);
    }

    public static Context getContext() {
        return (Context) contextLazy.getValue();
    }

    public static SIDPreferences getDefaultPreferences() {
        return defaultPreferences;
    }
}
