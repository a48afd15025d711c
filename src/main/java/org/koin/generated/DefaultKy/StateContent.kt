package org.koin.generated.DefaultKy

import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content of the non-cancelable sheet shown while the app token is checked (BottomSheetContentLambda). */
internal object StateContent {

    /**
     * A spinner; a back press runs [action] (the sheet's cancel), at most once per [actionTimeout] ms.
     * Restarted through RenderStateRestartLambda in the lowered form.
     */
    @Composable
    fun renderState(actionTimeout: Long, action: () -> Unit) {
        val lastActionAt = remember { longArrayOf(0L) }
        Box(Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        BackHandler {
            val now = SystemClock.elapsedRealtime()
            if (now - lastActionAt[0] >= actionTimeout) {
                lastActionAt[0] = now
                action()
            }
        }
    }
}
