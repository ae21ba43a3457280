/*
 * Pairs user info keyed by string with the public key added at login.
 */
package com.selteza.bitclout.data.dto.identity

data class IdentityLoginPayloadDTO(
        val users: Map<String, IdentityPublicUserInfo>,
        val publicKeyAdded: String
)
