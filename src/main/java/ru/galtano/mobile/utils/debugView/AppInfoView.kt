package ru.galtano.mobile.utils.debugView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app-info strip in the corner of MainActivity: version and build of the running app.
 */
class AppInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        text = packageInfo.versionName ?: ""
    }
}
