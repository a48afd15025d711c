@file:JvmName("ApplyCertificateScaffold")

package app.ui.screens2

// The lowered ApplyCertificateScreen (Java) calls material3's Scaffold, whose JVM name is mangled
// (Scaffold-TvnljyQ, colour parameters): Java cannot name it, so this passes the call on. The
// snackbar slot shows AppSnackbarHost over the screen's host state; the content slot is the form.

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState

@Composable
@JvmName("Scaffold")
fun scaffold(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    snackbarHostState: SnackbarHostState?,
    containerColor: Long,
    content: ContentPaddingLambda,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = Color(containerColor.toULong()),
    ) { padding ->
        content(padding)
    }
}
