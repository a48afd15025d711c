/*
 * Declares an empty class with no properties, parameters or members.
 */
package ru.galtano.mobile.model.remoteDataModels.product

class OrsPartnerProduct
