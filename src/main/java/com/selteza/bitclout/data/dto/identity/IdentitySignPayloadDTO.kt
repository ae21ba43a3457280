/*
 * Carries a signed transaction as hex; IdentityResponseMessage uses it as its payload.
 */
package com.selteza.bitclout.data.dto.identity

data class IdentitySignPayloadDTO(val signedTransactionHex:String)
