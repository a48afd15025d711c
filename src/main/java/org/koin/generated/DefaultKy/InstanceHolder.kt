package org.koin.generated.DefaultKy

/** A fresh, empty holder that DefaultNewInstanceFactory hands out on each call. */
class InstanceHolder
