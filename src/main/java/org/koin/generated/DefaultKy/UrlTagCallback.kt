package org.koin.generated.DefaultKy

class UrlTagCallback(val tagCursor: V0.b, val callback: (String) -> Unit) : (Int) -> Unit {
  override fun invoke(position: Int) {
    // Only the first URL_TAG match at this exact position is passed on; no match means no
    // callback.
    tagCursor.c(position, position, "URL_TAG").firstOrNull()?.let {
      callback(it.a)
    }
  }
}
