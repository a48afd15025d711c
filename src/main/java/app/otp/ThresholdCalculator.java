/*
 * A one-method strategy that returns a threshold position between from and to, using the given
 * Density.
 */
package app.otp;

import androidx.compose.ui.unit.Density;

public interface ThresholdCalculator {
    float calculateThreshold(Density density, float from, float to);
}
