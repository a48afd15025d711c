/*
 * A visited screen, given by its name and an optional search query.
 */
package app.navigation4

data class NavigatedScreen(val name : String,
  val searchQuery : String?){
  /**
   * Always equal to name.
   */
  val title = name
}
