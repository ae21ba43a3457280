/*
 * Holds one mutable, nullable TransactionSigner reference, shared app-wide as an injected
 * singleton.
 */
package com.selteza.bitclout.data.services

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TransactionSignerWrapper @Inject constructor() {

    var transactionSigner: TransactionSigner? = null

}
