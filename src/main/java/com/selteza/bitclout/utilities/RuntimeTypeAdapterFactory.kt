/*
 * Lets Gson read and write a base type as one of several subtypes, chosen by a string label.
 * registerSubtype fills two maps that mirror each other. When Gson asks for exactly the base type,
 * create builds a delegate adapter for each registered subtype and for the fallback. read buffers
 * the whole object as a tree, picks a delegate by label and reads from that tree; write goes the
 * other way and adds the label back. The delegates are captured when create runs, so subtypes
 * registered after Gson has built the adapter are not seen by it.
 */
package com.selteza.bitclout.utilities

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a polymorphic [baseType] by the string in [typeFieldName]: each registered label maps to
 * a subtype. A label that is missing or not registered reads as [fallbackSubtype], if given.
 * Unless [maintainType] is set, the type field is removed before the subtype is read.
 */
class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String,
    private val maintainType: Boolean,
    private val fallbackSubtype: Class<out T>?
) : TypeAdapterFactory {

    /**
     * The two maps hold the same pairs in opposite directions. Because duplicates are rejected,
     * neither map can overwrite an entry the other still points to.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // require throws IllegalArgumentException before either map changes, so a rejected
        // registration leaves both maps consistent.
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only an exact match on the base class is handled. A request for a subtype gets null, so
        // Gson uses its other factories for it.
        if (type.rawType != baseType) return null

        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter(this, ...) skips this factory, so a subtype's own adapter never loops
        // back into create.
        val labelToDelegate = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        val subtypeToDelegate: Map<Class<*>, TypeAdapter<*>> = labelToSubtype.values.associateWith { gson.getDelegateAdapter(this, TypeToken.get(it)) }
        val fallbackDelegate = fallbackSubtype?.let { gson.getDelegateAdapter(this, TypeToken.get(it)) }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                // asJsonObject throws if the value is not an object, for example an array. Reading
                // the whole tree first lets the label sit anywhere in the object.
                val jsonObject = elementAdapter.read(reader).asJsonObject
                val labelElement =
                    if (maintainType) jsonObject.get(typeFieldName) else jsonObject.remove(typeFieldName)
                // A label that is an object or an array counts as missing. A number primitive
                // becomes its string, so 3 is looked up as "3".
                val label = labelElement?.takeIf { it.isJsonPrimitive }?.asString
                // Example: with "a" mapped to A and a fallback F, both a label "b" and a missing
                // label read as F. Without a fallback, both cases throw.
                val delegate = label?.let { labelToDelegate[it] } ?: fallbackDelegate
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(jsonObject) as R
            }

            override fun write(out: JsonWriter, value: R?) {
                // Lookup uses the exact runtime class, so a subclass of a registered type gets the
                // fallback's adapter. nullSafe() deals with null before this line is reached,
                // which is why !! is not hit.
                val srcType: Class<*> = value!!.javaClass
                @Suppress("UNCHECKED_CAST")
                val delegate = (subtypeToDelegate[srcType] ?: fallbackDelegate) as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot serialize ${srcType.name}")
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                val label = subtypeToLabel[srcType]
                // When maintainType is true, no label is added here; one appears only if the
                // subtype's own adapter writes a field with that name. A value whose class is not
                // registered gets no label.
                if (!maintainType && label != null) jsonObject.add(typeFieldName, JsonPrimitive(label))
                elementAdapter.write(out, jsonObject)
            }
        }.nullSafe()
    }

    companion object {
        fun <T : Any> of(
            baseType: Class<T>,
            typeFieldName: String,
            maintainType: Boolean,
            fallbackSubtype: Class<out T>? = null
        ): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType, fallbackSubtype)
    }
}
