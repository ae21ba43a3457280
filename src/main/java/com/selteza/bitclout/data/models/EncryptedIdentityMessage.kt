/*
 * Builds a JavaScript object literal from an encrypted message, such as
 * {PublicKey:'k',EncryptedHex:'ab',Legacy:true,IsSender:false}.
 */
package com.selteza.bitclout.data.models

data class EncryptedIdentityMessage(
        val PublicKey: String,
        val EncryptedHex: String,
        val Legacy: Boolean,
        val IsSender: Boolean
) {

    fun toJavascriptEntity(): String {
        return "{PublicKey:'$PublicKey',EncryptedHex:'$EncryptedHex',Legacy:$Legacy,IsSender:${IsSender}}"
    }

}
