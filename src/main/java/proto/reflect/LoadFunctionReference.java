/*
 * Provides a Kotlin callable reference to MemberDeserializer.loadFunction that can be passed
 * wherever a two-argument function is expected. getOwner, getName and getSignature supply the
 * reflection metadata, and invoke performs the call. A single shared INSTANCE is enough because
 * the object holds no state.
 */
package proto.reflect;

import kotlin.reflect.KDeclarationContainer;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callable reference to loadFunction on MemberDeserializer, taking the receiver and the proto as its two
 * arguments.
 */
public final class LoadFunctionReference extends FunctionReference implements Function2 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    @Override // yp.g_2
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer.class);
    }

    @Override // yp.g_2
    public final String getName() {
        return "loadFunction";
    }

    @Override // yp.g_2
    public final String getSignature() {
        // JVM descriptor: the method takes a ProtoBuf$Function and returns a
        // SimpleFunctionDescriptor.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    public LoadFunctionReference() {
        // Arity 2 counts the receiver as well as the proto.
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Arguments of the wrong type throw ClassCastException here, while nulls pass the casts
        // and are rejected by the checks below.
        MemberDeserializer deserializer = (MemberDeserializer) o;
        ProtoBuf.Function proto = (ProtoBuf.Function) o1;
        Intrinsics.checkParameterIsNotNull(deserializer, "p1");
        Intrinsics.checkParameterIsNotNull(proto, "p2");
        return deserializer.loadFunction(proto);
    }
}
