/*
 * Pairs a user's public key with the public keys that user follows, copied straight from a user
 * DTO.
 */
package com.selteza.bitclout.data.models

import com.selteza.bitclout.data.dto.BitcloutUserDTO

data class UsersFollowed(val publicKey: String, val publicKeysUserFollows: List<String>) {
	companion object {
		fun fromDTO(dto: BitcloutUserDTO) : UsersFollowed {
			return UsersFollowed(dto.PublicKeyBase58Check, dto.PublicKeysBase58CheckFollowedByUser)
		}
	}
}
