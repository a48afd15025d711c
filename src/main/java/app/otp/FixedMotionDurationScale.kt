package app.otp

import androidx.compose.ui.MotionDurationScale

/** Runs the animations it wraps at their own speed, whatever the system animation scale is. */
internal object FixedMotionDurationScale : MotionDurationScale {
    override val scaleFactor: Float
        get() = 1f
}
