/*
 * A click handler for annotated text that passes the item of the first URL_TAG annotation at the
 * tapped offset to callback, and does nothing when there is none.
 */
package org.koin.generated.DefaultKy

class UrlTagCallback(val tagCursor: androidx.compose.ui.text.AnnotatedString, val callback: (String) -> Unit) : (Int) -> Unit {
  override fun invoke(position: Int) {
    tagCursor.getStringAnnotations("URL_TAG", position, position).firstOrNull()?.let {
      callback(it.item)
    }
  }
}
