/*
 * Models identity-service messages as a sealed hierarchy, so a `when` over IdentityMessage can
 * cover every variant without an else branch. Each variant redeclares service, id and method as
 * overriding properties and adds its own payload type, if it has one.
 */
package com.selteza.bitclout.data.dto.identity

// Base properties are transient so only the subclasses' own fields get serialized
sealed class IdentityMessage(@Transient open val service:String, @Transient open val id:String?, @Transient open val method:String?) {
    /**
     * Login variant: its payload is a typed IdentityLoginPayloadDTO.
     */
    data class IdentityLoginMessage(override val service: String,
                                    override val id: String?,
                                    override val method:String?,
                                    val payload:IdentityLoginPayloadDTO) : IdentityMessage(service, id, method)

    /**
     * Has no payload, only service, id and method.
     */
    data class IdentityInitializeMessage(override val service:String,
                                         override val id:String?,
                                         override val method:String?) : IdentityMessage(service, id, method)



    /**
     * method defaults to null, so a response can be built from service, id and the signed payload
     * alone.
     */
    data class IdentityResponseMessage(override val service:String,
                                       override val id: String?,
                                        override val method : String? = null,
                                        val payload: IdentitySignPayloadDTO) : IdentityMessage(service, id, method)

    /**
     * Keeps the payload as an untyped string-keyed map instead of a DTO.
     */
    data class IdentityUnknownMessage(override val service:String,
                                       override val id: String?,
                                       override val method:String?,
                                       val payload : Map<String, Any>) : IdentityMessage(service, id, method)


}
