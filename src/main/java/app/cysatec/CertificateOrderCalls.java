package app.cysatec;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.compose3.ItemTextCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Java forwarder for the lowered certificate order list (PagedContentLambda): material3's HorizontalDivider
 * through the Kotlin bridge (bit 2 of defaults = the default thickness; the colour comes boxed), and the runtime's Updater.set for the
 * column node it emits by hand (value-class members whose JVM names Java cannot spell; the same steps).
 */
public final class CertificateOrderCalls {
    private CertificateOrderCalls() {
    }

    public static void divider(float thickness, int changed, int defaults, Object color, Composer composer, Modifier modifier) {
        CertificateOrderBridge.horizontalDivider(modifier, thickness, (defaults & 2) != 0, color, composer, 0);
    }

    /** Updater.set: applies block with value to the current node when inserting or when value changed. */
    public static void set(Function2<Object, Object, Unit> block, Composer composer, Object value) {
        ItemTextCalls.set(composer, value, block);
    }

    /** The second half of Updater.set, once the caller has found the value changed: remember it and apply. */
    public static void setKeyHash(int value, Composer composer, int unused, Function2<Object, Object, Unit> block) {
        composer.updateRememberedValue(value);
        composer.apply(value, block);
    }
}
