// Stand-in for the Sber ID SDK's scroll section items (TextItemElement, TextItemRenderer, HotKeyRenderer): the SDK part is not in this program.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.models.root.ELKData

/** A text item of a scroll section (no response maps to one). */
interface TextItemElement : ELKData

object TextItemRenderer {
    /** An empty tappable cell; a tap calls bottomBar(data, null). */
    @Composable
    fun renderElement(modifier: Modifier, data: TextItemElement, contentAlpha: Color, bottomBar: (ELKData?, Click?) -> Unit) {
        Box(modifier.clickable { bottomBar(data, null) })
    }
}

object HotKeyRenderer {
    /** The hot key's title; a tap calls onClick(hotKey, hotKey.click). */
    @Composable
    fun renderElement(hotKey: ELKHotKey, modifier: Modifier, onClick: (ELKData?, Click?) -> Unit, onScrollChange: (Boolean) -> Unit) {
        Text(hotKey.title.orEmpty(), modifier.clickable { onClick(hotKey, hotKey.click) })
    }
}
