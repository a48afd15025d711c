package app.search.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.sizing.LocalAppStrings

/** The placeholder SearchField shows while it is empty and unfocused: the address search hint. */
val SearchPlaceholder: @Composable () -> Unit = { Text(LocalAppStrings.current.addressSearchHint) }
