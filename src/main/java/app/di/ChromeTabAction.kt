/*
 * Wraps a ChromeTabArgs for the global chrome tab action. Each read of arguments returns a new
 * Bundle holding args under "data". Because args is the only field compared, two actions with
 * equal args are equal and hash alike.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.chrometab.model.ChromeTabArgs

class ChromeTabAction(
    val args: ChromeTabArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_chrome_tab

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ChromeTabArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ChromeTabArgs::class.java))
                    // Thrown when ChromeTabArgs is neither Parcelable nor Serializable. The error
                    // appears when arguments is read, not when the action is constructed.
                    throw UnsupportedOperationException("${ChromeTabArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChromeTabAction) return false

        if (args != other.args) return false

        return true
    }

    /**
     * The log label is the graph action's name, not the class name.
     */
    override fun toString(): String = "ActionGlobalChromeTab(data=$args)"
}
