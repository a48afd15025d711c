/*
 * Implements SerializeNullField as a plain class whose instances equal any SerializeNullField and
 * all hash to 0, as fits an annotation with no members.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.common

import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

/*Annotation implementations*/
class SerializeNullFieldAnnotationImpl(
) : SerializeNullField {
  override fun hashCode(): Int = 0

  override fun toString(): String = "@ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField()"

  override fun equals(other: Any?): Boolean = other is SerializeNullField
}
