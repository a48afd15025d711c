package ru.galtano.mobile.model.network.nullsjsonfactory.field

import Zb.k_2

@k_2
@Target(AnnotationTarget.FIELD)
annotation class SerializeNullField
