/*
 * Records the int key as a remembered value first, then passes the second int and the content to
 * composer.apply.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class KeyedContentSetter {
    public static void setKeyedContent(int i, Composer composer, int i2, Function2 content) {
        composer.updateRememberedValue(i);
        composer.apply(i2, content);
    }
}
