/*
 * Jackson serializer that writes a BitSet as an ascending JSON array of its set-bit indices,
 * readable by BitSetDeserializer; the typed variant writes the same array with no type id.
 */
package com.lorsavo.pictool.lib.util;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.BitSet;

@Keep
public final class BitSetSerializer extends JsonSerializer<BitSet> {

    @Override
    public void serialize(BitSet value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonProcessingException {
        Intrinsics.checkNotNullParameter(jsonGenerator, "jsonGenerator");
        Intrinsics.checkNotNullParameter(serializerProvider, "serializerProvider");
        jsonGenerator.writeStartArray();
        // A null BitSet still produces an empty array rather than JSON null.
        if (value != null) {
            // Visits only set bits through nextSetBit, which returns -1 after the last one, so
            // bits {1,4} give [1,4].
            for (int i = value.nextSetBit(0); i != -1; i = value.nextSetBit(i + 1)) {
                jsonGenerator.writeNumber(i);
            }
        }
        jsonGenerator.writeEndArray();
    }

    @Override
    public void serializeWithType(BitSet value, JsonGenerator jsonGenerator, SerializerProvider provider, TypeSerializer serializer) throws IOException, JsonProcessingException {
        Intrinsics.checkNotNullParameter(jsonGenerator, "jsonGenerator");
        // Throws NullPointerException on a null provider before anything is written.
        Intrinsics.checkNotNull(provider);
        serialize(value, jsonGenerator, provider);
    }
}
