package app.otp;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

/**
 * On every global layout pass, compares the bottom of the window's visible frame with the root
 * view's height and writes Opened or Closed into the shared state.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final MutableState keyboardState;

    public KeyboardVisibilityListener(View view, MutableState keyboardState) {
        this.view = view;
        this.keyboardState = keyboardState;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.view;
        view.getWindowVisibleDisplayFrame(rect);
        int height = view.getRootView().getHeight();
        // The threshold is 15% of root height. With a height of 2000 and a bottom of 1200, the gap
        // of 800 exceeds 300, giving Opened. A bottom of 1900 leaves a gap of 100, giving Closed.
        this.keyboardState.setValue(height - rect.bottom > height * 0.15 ? KeyboardState.Opened : KeyboardState.Closed);
    }
}
