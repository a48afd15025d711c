package binding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.galtano.mobile.R
import ru.galtano.mobile.utils.debugView.AppInfoView

/**
 * View binding for res/layout/activity_main.xml. MainActivity finds the views itself and builds
 * this from them.
 */
class MainActivityBinding(
    private val rootView: ConstraintLayout,
    val infoView: AppInfoView,
    val navView: BottomNavigationView,
) : ViewBinding {
    val fragmentToolbar: MaterialToolbar = rootView.findViewById(R.id.fragment_toolbar)

    override fun getRoot(): ConstraintLayout = rootView
}
