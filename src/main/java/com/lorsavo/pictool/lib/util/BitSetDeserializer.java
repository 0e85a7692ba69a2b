/*
 * Jackson deserializer that rebuilds a BitSet from a JSON array of set-bit indices, the format
 * BitSetSerializer writes. deserialize pulls values until the closing bracket, setting one bit for
 * each integer and skipping every other token. deserializeWithType reads no type id and hands off
 * to deserialize.
 */
package com.lorsavo.pictool.lib.util;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.BitSet;

@Keep
public final class BitSetDeserializer extends JsonDeserializer<BitSet> {

    @Override
    public BitSet deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        Intrinsics.checkNotNullParameter(jsonParser, "jsonParser");
        Intrinsics.checkNotNullParameter(deserializationContext, "deserializationContext");
        final BitSet result = new BitSet();
        // Expects the parser to be on the opening bracket, so the first nextValue gives the first
        // element; for example, [0,3,5] sets bits 0, 3 and 5, and [] gives an empty BitSet.
        for (JsonToken node = JsonToken.END_ARRAY, it = jsonParser.nextValue(); node != it; it = jsonParser.nextValue()) {
            if (JsonToken.VALUE_NUMBER_INT == it) {
                // A negative index makes BitSet.set throw IndexOutOfBoundsException.
                result.set(jsonParser.getIntValue());
            }
        }
        return result;
    }

    @Override
    public BitSet deserializeWithType(JsonParser p, DeserializationContext ctxt, TypeDeserializer typeDeserializer) throws IOException {
        Intrinsics.checkNotNullParameter(p, "p");
        Intrinsics.checkNotNullParameter(ctxt, "ctxt");
        Intrinsics.checkNotNullParameter(typeDeserializer, "typeDeserializer");
        return deserialize(p, ctxt);
    }

}
