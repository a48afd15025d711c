package app.connection

import app.transform.ConnectionTransformer
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

data class ConnectionSpec<Out, in In>(
  val source: ObservableSource<out Out>? = null,
  val target: Consumer<in In>,
  val transformer: ConnectionTransformer? = null,
  val name: String? = null) {

  // Every field is folded in with a factor of 31, including a final one after the name.
  override fun hashCode(): Int {
    // Null source and transformer hash as 0, consistent with the generated equals over the same
    // four fields.
    var result = source?.hashCode() ?: 0
    result = 31 * result + target.hashCode()
    result = 31 * result + (transformer?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    return 31 * result
  }

  /**
   * A missing name shows as "anonymous", a missing source as "?", and the "using" part appears
   * only with a transformer.
   */
  override fun toString() =
    "<${this.name ?: "anonymous"}> (${this.source ?: "?"} --> ${this.target}${transformer?.let { " using $it" } ?: ""})"

}
