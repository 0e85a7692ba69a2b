/*
 * Converts an entity property to and from a Gson JSON string so ObjectBox can keep it in a string
 * column. Writing serializes by the value's runtime class. Reading resolves a target type on each
 * call and parses with a lenient JsonReader. It treats an empty or whitespace-only string as null
 * and rejects text left over after the value. Subclasses usually only fix T; for example,
 * ElementStyleObjectBoxConverter resolves to Element.
 */
package com.lorsavo.pictool.db;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;

import io.objectbox.converter.PropertyConverter;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public class ObjectBoxConverter<T> implements PropertyConverter<T, String> {
    /**
     * Target type for reading; null means it is found from the class hierarchy on every read.
     */
    private final Type type;

    public ObjectBoxConverter(Type type) {
        this.type = type;
    }

    /**
     * The subclasses' implicit constructors land here, so their type is worked out when a value is
     * read.
     */
    public ObjectBoxConverter() {
        this(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String convertToDatabaseValue(T entityProperty) {
        final Gson gson = new Gson();
        final String json;
        if (entityProperty == null)
            json = gson.toJson(null);
        else {
            // Using the runtime class rather than T keeps fields declared in a subclass in the
            // JSON.
            final Class<? extends T> clazz = (Class<? extends T>) entityProperty.getClass();
            json = gson.toJson(entityProperty, clazz);
        }
        // Throws NullPointerException if Gson returned null, so a returned string is never null.
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(entityProperty)");
        return json;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            Type t = type;
            // Without a constructor type, use the subclass's type argument, else the TypeTokenHolder type.
            if (t == null) {
                final Type superType = getClass().getGenericSuperclass();
                if (superType instanceof ParameterizedType) {
                    t = ((ParameterizedType) superType).getActualTypeArguments()[0];
                } else {
                    t = new TypeTokenHolder<T>().getType();
                    Intrinsics.checkNotNullExpressionValue(t, "object : TypeToken<T>() {}.type");
                }
            }
            final Gson gson = new Gson();
            final StringReader reader = new StringReader(databaseValue);
            final JsonReader jsonReader = new JsonReader(reader);
            // read leniently while parsing
            jsonReader.setLenient(true);
            // Stays true only when the first peek hits end of input, which separates an empty
            // string (result null) from JSON cut off mid-value (a syntax error).
            boolean isEmpty = true;
            Object object = null;
            try {
                jsonReader.peek();
                isEmpty = false;
                object = gson.getAdapter(TypeToken.get(t)).read(jsonReader);
            } catch (EOFException e) {
                // For example, "" or "   " ends here with null, while "{" fails after the peek and
                // becomes a JsonSyntaxException.
                if (!isEmpty) throw new JsonSyntaxException(e);
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                AssertionError error = new AssertionError("AssertionError (GSON 2.9.0): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                // Lenient mode is switched off even when parsing throws, so the trailing-text
                // check below runs strictly.
                jsonReader.setLenient(false);
            }
            // A JSON null or empty input skips this check; text after the value, such as "{} x",
            // raises an exception here.
            if (object != null) {
                try {
                    // 10 stands for the end of the document
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
            return (T) object;
        }
    }
}
