package proto.reflect;

import eq.e_2;

import er.h_2;

import vr.u_2;

import xp.p_2;

import yp.g_2;
import yp.x_2;

/**
 * Callable reference to loadFunction on u_2, taking the receiver and the proto as its two
 * arguments.
 */
public final class LoadFunctionReference extends g_2 implements p_2 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    @Override // yp.g_2
    public final e_2 A() {
        return x_2.a(u_2.class);
    }

    @Override // yp.g_2
    public final String getName() {
        return "loadFunction";
    }

    @Override // yp.g_2
    public final String G() {
        // JVM signature of the target method. It must match the method invoked below.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    public LoadFunctionReference() {
        // Arity 2: the receiver plus the function proto.
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Arguments of other types fail the cast with ClassCastException.
        u_2 deserializer = (u_2) o;
        h_2 proto = (h_2) o1;
        g8.g_2.k(deserializer, "p1");
        g8.g_2.k(proto, "p2");
        return deserializer.g(proto);
    }
}
