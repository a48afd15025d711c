/*
 * Kinds hash and print by their class's simple name, e.g. "ObjectKind".
 */
package app.model

public abstract  class  SerialKind{

  object ObjectKind: SerialKind()
  object ClassKind2: SerialKind()

  final override fun hashCode(): Int {
    return toString().hashCode()
  }
  final override fun toString(): String {
    return this::class.simpleName!!
  }
}
