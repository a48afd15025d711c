package app.gateway.response;

import androidx.compose.material3.RangeSliderState;

/**
 * Java calls for ErrorStatusFunction of material3 members that are internal to the library (public in its class
 * files, so Java reaches them where Kotlin may not).
 */
final class ErrorStatusCalls {
    private ErrorStatusCalls() {
    }

    /** RangeSliderState.startThumbWidth = width, as the range slider's start thumb does on its size change. */
    static void setStartThumbWidth(RangeSliderState state, float width) {
        state.setStartThumbWidth$material3_release(width);
    }
}
