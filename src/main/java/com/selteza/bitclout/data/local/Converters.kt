/*
 * Room type converters that store model lists and nullable model objects as JSON text columns and
 * read them back. A single lazily created Gson does the work, and each read uses a TypeToken so
 * that the generic element type is kept at runtime. Each pair must round-trip, or stored rows come
 * back in a different form from the one written.
 */
package com.selteza.bitclout.data.local

import androidx.room.TypeConverter
import com.selteza.bitclout.data.models.AffectedKey
import com.selteza.bitclout.data.models.BitcloutMessage
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    /**
     * Created on first use and then reused by every converter call on this instance.
     */
    private val gson by lazy { Gson() }
    
    @TypeConverter
    fun fromBitcloutMessageListToJson(messages: List<BitcloutMessage>) : String {
        return gson.toJson(messages)
    }
    
    @TypeConverter
    fun jsonToBitcloutMessageList(json: String): List<BitcloutMessage> {
        // The anonymous TypeToken keeps List<BitcloutMessage> at runtime; a raw List type would
        // make Gson return map objects as elements.
        val type = object : TypeToken<List<BitcloutMessage>>() {}.type
        return gson.fromJson(json, type)
    }
    
    @TypeConverter
    fun fromAffectedKeyListToJson(affectedKeys: List<AffectedKey>) : String {
        return gson.toJson(affectedKeys)
    }
    
    @TypeConverter
    fun jsonToAffectedKeyList(json: String): List<AffectedKey> {
        val type = object : TypeToken<List<AffectedKey>>() {}.type
        return gson.fromJson(json, type)
    }
    
    @TypeConverter
    fun fromNullableUserToJson(user: User?) : String {
        // For a null user Gson writes the text "null", which jsonToNullableUser parses back to
        // null, so the column is never SQL NULL.
        return gson.toJson(user)
    }
    
    @TypeConverter
    fun jsonToNullableUser(json: String) : User? {
        val type = object : TypeToken<User?>() {}.type
        return gson.fromJson(json, type)
    }
    
    @TypeConverter
    fun fromNullablePostToJson(post: Post?) : String {
        return gson.toJson(post)
    }
    
    @TypeConverter
    fun jsonToNullablePost(json: String) : Post? {
        val type = object : TypeToken<Post?>() {}.type
        return gson.fromJson(json, type)
    }
}
