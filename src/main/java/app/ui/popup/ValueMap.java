/*
 * Stores a float alpha per target in insertion order, and setting a target again overwrites it in
 * place.
 */
package app.ui.popup;

import java.util.LinkedHashMap;

public final class ValueMap<T> {
    public final LinkedHashMap alphas = new LinkedHashMap<>();

    public final void setAlpha(T target, float alpha) {
        this.alphas.put(target, Float.valueOf(alpha));
    }
}
