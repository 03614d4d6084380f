/*
 * Custom serializer for lists of UserDefinedRuntimeAttribute that reports the element serializer's
 * descriptor as its own. Decoding hands the decoder a OneOrMany serializer built around the
 * element serializer and returns that result unchanged. Encoding emits one string instead of
 * structured elements.
 */
package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RuntimeAttributeDecoder : KSerializer<List<UserDefinedRuntimeAttribute>> {
    override val descriptor: SerialDescriptor = UserDefinedRuntimeAttribute.serializer().descriptor

    override fun serialize(encoder: Encoder, value: List<UserDefinedRuntimeAttribute>) {
        // Written as the list's string representation
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): List<UserDefinedRuntimeAttribute> {
        return decoder.decodeSerializableValue(OneOrMany(UserDefinedRuntimeAttribute.serializer()))
    }
}
