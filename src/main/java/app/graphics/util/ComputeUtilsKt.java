/*
 * Static helpers with no shared mutable state, grouped in one class. jvmSignature turns a class
 * member's Kotlin descriptor into a JVM signature. It asks computeJvmDescriptor for the name,
 * parameter list and return type, and computeJvmDescriptor calls mapTypeToDescriptor for each type
 * it writes. capacityFor sizes the maps that newHashMapFor creates. The other methods stand alone:
 * they load the two native libraries, set a ThreadLocal flag around a callback, check the device
 * maker, compact lists, build CSS selector and rgba text, and look up a class, returning null
 * instead of throwing.
 */
package app.graphics.util;

import android.graphics.Color;
import android.os.Build;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.lorsavo.pictool.R;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureBuildingUtilsKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;

import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;

import kotlin.collections.CollectionsKt;

public final class ComputeUtilsKt {

    public ComputeUtilsKt() {
        super();
    }

    /**
     * System.loadLibrary throws UnsatisfiedLinkError when a library cannot be found; if CGE fails,
     * CGEExt is not attempted and the error reaches the caller.
     */
    public static void loadNativeLibraries() {
        System.loadLibrary("CGE");
        System.loadLibrary("CGEExt");
    }

    /**
     * Eight alliance_ attribute ids in a fixed order; any code that reads values from this array
     * by index depends on that order staying as listed.
     */
    public static final int[] dotsAttrs = new int[]{R.attr.alliance_animDuration, R.attr.alliance_distanceMultiplier, R.attr.alliance_dotsRadius, R.attr.alliance_drawOnlyStroke, R.attr.alliance_firstDotsColor, R.attr.alliance_secondDotsColor, R.attr.alliance_strokeWidth, R.attr.alliance_thirdDotsColor};

    /**
     * A null element is dropped; any other value goes to the collection's own add, so that
     * collection's rules on duplicates and capacity apply.
     */
    public static final void addIfNotNull(Collection $this_addIfNotNull, Object element) {
        if (element != null) {
            $this_addIfNotNull.add(element);
        }
    }

    /**
     * Builds the JVM descriptor; bit 1 of {@code mask} appends the return type, bit 2 the name.
     */
    public static String computeJvmDescriptor(FunctionDescriptor $this$computeJvmDescriptor, int mask) {
        // Worked mask values: 3 gives name(params)return, 1 gives (params)return, 2 gives
        // name(params), and 0 gives only the parenthesised parameter list.
        boolean withReturnType = (mask & 1) != 0;
        boolean withName = (mask & 2) != 0;
        Intrinsics.checkParameterIsNotNull($this$computeJvmDescriptor, "$this$computeJvmDescriptor");


        String rawString;
        List parameters = $this$computeJvmDescriptor.getValueParameters();
        StringBuilder builder = new StringBuilder();
        if (withName) {
            // JVM descriptors name constructors <init>, so the descriptor's own name is not used
            // for them.
            if ($this$computeJvmDescriptor instanceof ConstructorDescriptor) {
                rawString = "<init>";
            } else {
                Name name = $this$computeJvmDescriptor.getName();
                rawString = name.asString();
                Intrinsics.checkExpressionValueIsNotNull(rawString, "name.asString()");


            }
            builder.append(rawString);
        }

        builder.append("(");
        // Each parameter's mapped type is appended in declaration order with no separator, so a
        // function with no parameters yields just ().
        Iterator iterator = parameters.iterator();
        while (iterator.hasNext()) {
            // The cast throws ClassCastException if the parameter list holds anything other than a
            // ValueParameterDescriptor.
            VariableDescriptor parameter = (ValueParameterDescriptor) iterator.next();
            KotlinType type = parameter.getType();
            Intrinsics.checkExpressionValueIsNotNull(type, "parameter.type");
            JvmType mapTypeToDescriptor = mapTypeToDescriptor(type);

            // StringBuilder.append(Object) writes the JvmType through its toString.
            builder.append(mapTypeToDescriptor);

        }
        builder.append(")");
        if (withReturnType) {
            // Constructors always end in V. Any other callable ends in V only if its return type is
            // Unit, not nullable, and it is not a property getter.
            // Otherwise the mapped return type is appended.
            boolean returnsVoid = true;
            if (!($this$computeJvmDescriptor instanceof ConstructorDescriptor)) {
                KotlinType returnType = $this$computeJvmDescriptor.getReturnType();
                // A callable with no return type ends in a NullPointerException from throwNpe
                // instead of producing a partial descriptor.
                if (returnType == null) {
                    Intrinsics.throwNpe();
                }

                if (KotlinBuiltIns.isUnit(returnType)) {
                    returnType = $this$computeJvmDescriptor.getReturnType();
                    if (returnType == null) {
                        Intrinsics.throwNpe();
                    }

                    // Example: a getter whose type is Unit, or a function returning Unit?, keeps
                    // returnsVoid false and so gets the mapped Unit type instead of V.
                    if (TypeUtils.isNullableType(returnType) || $this$computeJvmDescriptor instanceof PropertyGetterDescriptor) {
                        returnsVoid = false;
                    }
                } else {
                    returnsVoid = false;
                }
            }

            if (returnsVoid) {
                builder.append("V");
            } else {
                KotlinType returnType = $this$computeJvmDescriptor.getReturnType();
                if (returnType == null) {
                    Intrinsics.throwNpe();
                }

                JvmType mapTypeToDescriptor = mapTypeToDescriptor(returnType);

                builder.append(mapTypeToDescriptor);
            }
        }

        return builder.toString();
    }

    /**
     * The flag is TRUE while the callback runs and is set to FALSE afterwards, even when the
     * callback throws. The earlier value is not restored, so a nested call leaves the flag FALSE
     * while the outer callback is still running.
     */
    public static final void runWithFlag(ThreadLocal<Boolean> $this$runWithFlag, Function0 callback) {
        $this$runWithFlag.set(Boolean.TRUE);

        try {
            callback.invoke();
        } finally {
            $this$runWithFlag.set(Boolean.FALSE);
        }
    }


    /**
     * Lowercasing with Locale.ENGLISH keeps the comparison independent of the device locale; for
     * example "Samsung" and "SAMSUNG" both match, and so does "LGE".
     */
    public static boolean isLgeOrSamsung() {
        String manufacturer = Build.MANUFACTURER;
        Locale locale = Locale.ENGLISH;
        return manufacturer.toLowerCase(locale).equals("lge") || manufacturer.toLowerCase(locale).equals("samsung");
    }


    public static final String jvmSignature(CallableDescriptor $this$computeJvmSignature) {
        Intrinsics.checkParameterIsNotNull($this$computeJvmSignature, "$this$computeJvmSignature");
        SignatureBuildingComponents components = SignatureBuildingComponents.INSTANCE;
        // Returns null for a local declaration, when the container is not a class, when the class
        // name is special, or when the original is not a SimpleFunctionDescriptor.
        if (DescriptorUtils.isLocal($this$computeJvmSignature)) {
            return null;
        }
        DeclarationDescriptor container = $this$computeJvmSignature.getContainingDeclaration();
        ClassDescriptor classDescriptor = container instanceof ClassDescriptor ? (ClassDescriptor) container : null;
        if (classDescriptor != null) {
            Name name = classDescriptor.getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "classDescriptor.name");
            if (name.isSpecial()) {
                return null;
            }
            CallableDescriptor original = $this$computeJvmSignature.getOriginal();
            SimpleFunctionDescriptor function = original instanceof SimpleFunctionDescriptor ? (SimpleFunctionDescriptor) original : null;
            if (function != null) {
                // Mask 3 asks computeJvmDescriptor for both the name and the return type, and
                // signature joins that text with the class.
                return MethodSignatureBuildingUtilsKt.signature(components, classDescriptor, computeJvmDescriptor(function, 3));
            }
        }
        return null;
    }

    public static final JvmType mapTypeToDescriptor(KotlinType $this$mapTypeToDescriptor) {
        return MethodSignatureMappingKt.mapToJvmType($this$mapTypeToDescriptor);
    }

    /**
     * Below 3 the result is 3; otherwise it is n + n/3 + 1. For example, 6 gives 9 and 30 gives
     * 41, which keeps n within HashMap's default 0.75 load factor, so the map need not grow before
     * it holds n entries. Inputs above about three quarters of Integer.MAX_VALUE overflow to a
     * negative int.
     */
    public static final int capacityFor(int $this$capacityFor) {
        return $this$capacityFor < 3 ? 3 : 1 + $this$capacityFor + $this$capacityFor / 3;

    }


    public static final HashMap newHashMapFor(int numberOfElements) {
        return new HashMap(capacityFor(numberOfElements));
    }


    /**
     * Lists of size 0 and 1 are replaced by a read-only list that does not share the input's
     * storage. For two or more elements, the backing array is trimmed and the same ArrayList is
     * returned, so later changes to the input show in the result.
     */
    public static final List compactList(ArrayList $this_compactList) {
        List result;
        Intrinsics.checkParameterIsNotNull($this_compactList, "$this$compact");
        switch (((List) $this_compactList).size()) {
            case 0:
                result = CollectionsKt.emptyList();
                break;
            case 1:
                result = CollectionsKt.listOf(CollectionsKt.first($this_compactList));
                break;
            default:
                ((ArrayList) $this_compactList).trimToSize();
                result = (List) $this_compactList;
        }

        return result;
    }


    /**
     * For "dark" the result is ".dark,.dark *", which matches elements with that class and every
     * element inside them; the value is inserted as given, without escaping.
     */
    public static String cssSelector(String $this$cssSelector) {
        return "." + $this$cssSelector + ",." + $this$cssSelector + " *";
    }

    /**
     * Locale.US keeps '.' as the decimal mark. Alpha is scaled from 0–255 to 0–1 with three
     * decimals, so 0x80FF0000 gives rgba(255,0,0,0.502).
     */
    public static String rgbaString(int $this$rgbaString) {
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red($this$rgbaString), Color.green($this$rgbaString), Color.blue($this$rgbaString), Color.alpha($this$rgbaString) / 255.0);

    }



    /**
     * Passing false for initialize loads the class without running its static initializers. A
     * missing class yields null, while other errors from Class.forName, such as LinkageError,
     * still propagate.
     */
    public static final Class tryLoadClass(ClassLoader $this$tryLoadClass, String fqName) {
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");

        try {
            return Class.forName(fqName, false, $this$tryLoadClass);
        } catch (ClassNotFoundException e) {
        }

        return null;
    }
}
