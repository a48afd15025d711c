/*
 * Acts as a no-argument function whose branch is picked by kind, casting target to the type that
 * branch needs: it runs a positioning callback inside a trace section, checks a supplied file's
 * extension, checks by reflection the folding-feature getters, or passes the application context
 * on.
 */
package app.core3

import android.app.Application
import android.graphics.Rect
import android.os.Trace
import app.di2.CoreComponent
import com.android.volley.toolbox.m_2
import foldable.ExtensionLoader
import java.io.File
import java.lang.reflect.Modifier
import reflection.ReflectionChecks
import storage.FileSupplier

private class DispatchFunction(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val dispatcher = target as FetchRewardContinuation
            // Cleared before the callback runs, so the field no longer points at this dispatch
            // while onPositioned executes.
            dispatcher.pendingDispatch = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.onPositioned()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        1 -> {
            val file = (target as FileSupplier).invoke() as File
            // A name without a dot yields an empty extension and fails with IllegalStateException;
            // settings.preferences_pb passes.
            check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file
        }
        2 -> {
            val foldingFeatureClass = (target as ExtensionLoader).loader
                .loadClass("androidx.window.extensions.layout.FoldingFeature")
            val getBoundsMethod = foldingFeatureClass.getMethod("getBounds")
            val getTypeMethod = foldingFeatureClass.getMethod("getType")
            val getStateMethod = foldingFeatureClass.getMethod("getState")
            // True only if all three getters are public with the expected return types; a missing
            // class or method throws instead.
            ReflectionChecks.returnsType(getBoundsMethod, Rect::class) &&
                Modifier.isPublic(getBoundsMethod.modifiers) &&
                ReflectionChecks.returnsType(getTypeMethod, Int::class) &&
                Modifier.isPublic(getTypeMethod.modifiers) &&
                ReflectionChecks.returnsType(getStateMethod, Int::class) &&
                Modifier.isPublic(getStateMethod.modifiers)
        }
        else -> m_2.a((target as CoreComponent).config.context as Application)
    }
}
