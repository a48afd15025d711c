/*
 * Pads the sign-up fragment's root view at the bottom by the keyboard (IME) inset on API 30 and
 * above.
 */
package app.signup2

import android.os.Build
import android.view.View
import android.view.WindowInsets
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment

class SignUpInsetsListener(private val fragment: SignUpFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val imeInsets = windowInsets.getInsets(WindowInsets.Type.ime())
            fragment.view?.setPadding(0, 0, 0, imeInsets.bottom)
        }
        // Below API 30 nothing changes, and the insets are always passed on as received.
        return windowInsets
    }
}
