/*
 * Collects unrelated static helpers used across the app: span replacement, Context unwrapping,
 * ASCII-only case changes, dp-to-pixel conversion, theme drawable lookup, gated logging, system
 * property parsing with range checks, and helpers over Kotlin reflection type descriptors. The
 * descriptor helpers build on each other: replaceArgumentsAndAnnotations splits flexible types
 * into bounds that replaceSimpleType handles, while isBuiltinClass and isNullableOrBuiltin call
 * each other to follow type parameter bounds. The property readers go through getSystemProperty
 * and getSystemLong. The only mutable shared state is the cached screen density.
 */
package util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;

import app.rate.AndroidUtils;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Objects;

import kotlin.reflect.KClass;


import kotlin.text.StringsKt;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt;
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import xp.a_2;

public final class Utils {

    /**
     * Attribute ids for obtainStyledAttributes; the returned TypedArray indexes follow this
     * array's positions, so siBorderColor is read at index 2.
     */
    public static final int[] siAttrs = {
            R.attr.siArrowPosition,
            R.attr.siBorderAlpha,
            R.attr.siBorderColor,
            R.attr.siBorderType,
            R.attr.siBorderWidth,
            R.attr.siForeground,
            R.attr.siRadius,
            R.attr.siShape,
            R.attr.siSquare,
            R.attr.siStrokeCap,
            R.attr.siStrokeJoin,
            R.attr.siStrokeMiter,
            R.attr.siTriangleHeight
    };

    /**
     * Cached by dpToPx on first use; 0 means not read yet, and the first Context's density is kept
     * for every later call.
     */
    public static float density = 0.0F;

    /**
     * Attribute ids whose TypedArray indexes follow their positions here, so srlNormalColor is
     * read at index 2.
     */
    public static final int[] srlAttrs = new int[] {R.attr.srlAnimatingColor, R.attr.srlClassicsSpinnerStyle, R.attr.srlNormalColor};

    public Utils() {}

    public static void replaceSpan(Spannable spannable, Object span, int start, int end) {
        // Collects every span of the new span's class that overlaps the range.
        Object[] spans = spannable.getSpans(start, end, span.getClass());
        for (Object item : spans) {
            // Removes only spans with exactly the same bounds and the exclusive-exclusive flag;
            // others of the same class stay, so the new span never stacks on an identical one.
            if(spannable.getSpanStart(item) == start && spannable.getSpanEnd(item) == end && spannable.getSpanFlags(item) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannable.removeSpan(item);
            }
        }

        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static final Drawable transparentDrawable() {
        // Builds a new drawable on each call, so callers never share its state.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * Method returns [BaseActivity] from hierarchy of [Context].
     *
     * @return a [BaseActivity], or the `context` itself as a [BaseActivity]
     * @throws IllegalStateException Throws an exception if the chain of wrapped contexts reaches
     * a context that is neither a base activity nor a known wrapper.
     */
    public static final app.viewmodel.BaseActivity getBaseActivity(Context context) {
        if(context instanceof app.viewmodel.BaseActivity) return (app.viewmodel.BaseActivity) context;
        else if(context instanceof ContextThemeWrapper) {
            // Unwraps one layer and recurses; the chain ends at a BaseActivity or throws, and a
            // null context reaches the throw branch and fails with NullPointerException on
            // getClass.
            Context base = ((ContextThemeWrapper) context).getBaseContext();

            return getBaseActivity(base);
        }
        else if(context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            Context base = ((androidx.appcompat.view.ContextThemeWrapper) context).getBaseContext();

            return getBaseActivity(base);
        }
        else throw new IllegalStateException(context.getClass().getName() + " is not BaseActivity");
    }

    public static final app.viewmodel.BaseActivity getActivity(Context context) {
        // Same lookup and same exceptions as getBaseActivity.
        return getBaseActivity(context);
    }

    public static final String capitalizeAsciiOnly(String $this$capitalizeAsciiOnly) {
        if(($this$capitalizeAsciiOnly.length() == 0)) {

            return $this$capitalizeAsciiOnly;
        } else {

            // Only a first letter in a to z is uppercased: "abc" becomes "Abc", while "éa", "1a"
            // and "" come back unchanged.
            if(('a' <= $this$capitalizeAsciiOnly.charAt(0)) && ('z' >= $this$capitalizeAsciiOnly.charAt(0))) {
                char firstChar = $this$capitalizeAsciiOnly.charAt(0);
                char upperChar = Character.toUpperCase(firstChar);
                String rest = $this$capitalizeAsciiOnly.substring(1);
                String capitalized = String.valueOf(upperChar) + rest;

                return capitalized;
            } else {
                return $this$capitalizeAsciiOnly;
            }
        }

    }

    public static final Annotations plus(Annotations first, Annotations second) {
        // If either side is empty the other is returned as is; when both are empty, second is
        // returned.
        return first.isEmpty() ? second : (second.isEmpty() ? first : (new CompositeAnnotations(first, second)));
    }

    public static int dpToPx(float dp, Context context) {

        if(density == 0.0f) {
            // Density is read only while the cache is 0.
            density = context.getResources().getDisplayMetrics().density;
        }

        // The cast truncates: 10dp at density 2.625 gives 26.25, which becomes 26 pixels.
        return (int) (dp * density);
    }

    public static final Integer getChildAdapterPositionOrNull(RecyclerView recyclerView, View view) {
        int position = recyclerView.getChildAdapterPosition(view);

        // NO_POSITION, for a view not bound to an adapter item, maps to null.
        return position == RecyclerView.NO_POSITION ? null : position;
    }

    public static final Drawable getThemeDrawable(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.recyclerViewDividerDrawable});
        Drawable drawable = typedArray.getDrawable(0);

        if(drawable == null) {
            // Falls back to the platform list divider when the theme leaves
            // recyclerViewDividerDrawable unset; the result is null if neither is present.
            TypedArray fallbackArray = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});

            drawable = fallbackArray.getDrawable(0);
            fallbackArray.recycle();
        }

        // Recycled only after getDrawable, because reading from a recycled TypedArray is not
        // allowed.
        typedArray.recycle();
        return drawable;
    }

    public static final boolean isBuiltinClass(KotlinType $this$isBuiltinClass) {
        ClassifierDescriptor classifier = $this$isBuiltinClass.getConstructor().getDeclarationDescriptor();
        // Any classifier that is not a type parameter, including null, gives false.
        if (!(classifier instanceof TypeParameterDescriptor)) {
            classifier = null;
        }

        TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) classifier;
        if(typeParameter != null) {
            // Follows the parameter's representative upper bound back into isNullableOrBuiltin, so
            // a parameter bounded by another parameter keeps recursing until a non-parameter bound
            // is reached.
            return isNullableOrBuiltin(TypeUtilsKt.getRepresentativeUpperBound(typeParameter));
        }
        return false;
    }

    public static void logVerbose(String message) {
        // isLoggable gates output by the level currently set for this tag.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    public static void logWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    public static final KotlinType replaceArgumentsAndAnnotations(KotlinType $this$replace, List newArguments, Annotations newAnnotations) {
        // The shortcut compares by identity: the receiver comes back only when the annotations are
        // the same object and the arguments are either empty or the very same list.
        if((newArguments.isEmpty()) || newArguments == $this$replace.getArguments()) {
            if(newAnnotations == $this$replace.getAnnotations()) {
                return $this$replace;
            }
        }

        KotlinType replaced;
        UnwrappedType unwrapped = $this$replace.unwrap();
        if(unwrapped instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType)unwrapped;
            // Both bounds of a flexible type get the same arguments and annotations before being
            // joined again.
            replaced = KotlinTypeFactory.flexibleType(replaceSimpleType(flexible.getLowerBound(), newArguments, newAnnotations), replaceSimpleType(flexible.getUpperBound(), newArguments, newAnnotations));
        } else {
            if(!(unwrapped instanceof SimpleType)) {
                // Only flexible and simple unwrapped types are handled; anything else throws.
                throw new kotlin.NoWhenBranchMatchedException();
            }

            replaced = replaceSimpleType((SimpleType)unwrapped, newArguments, newAnnotations);
        }

        return replaced;
    }

    public static final SimpleType replaceSimpleType(SimpleType $this$replace, List newArguments, Annotations newAnnotations) {
        if((newArguments.isEmpty()) && newAnnotations == $this$replace.getAnnotations()) {
            return $this$replace;
        } else {
            SimpleType result;
            // An empty list means keep the existing arguments and swap only the annotations, not
            // clear the arguments.
            if(newArguments.isEmpty()) {
                result = $this$replace.replaceAttributes(TypeAttributesKt.replaceAnnotations($this$replace.getAttributes(), newAnnotations));
            } else {
                // Rebuilds the type with the receiver's constructor and nullability but the new
                // arguments.
                result = KotlinTypeFactory.simpleType(TypeAttributesKt.replaceAnnotations($this$replace.getAttributes(), newAnnotations), $this$replace.getConstructor(), newArguments, $this$replace.isMarkedNullable(), null);
            }
            return result;
        }
    }

    // Each set bit of mask makes the matching parameter fall back to its default.
    public static SimpleType replaceSimpleTypeDefault(SimpleType arguments, List list, Annotations annotations, int mask) {
        // Bit 1 takes the receiver's own arguments and bit 2 its own annotations; with mask 3, a
        // type with no arguments comes back unchanged.
        if ((mask & 1) != 0) {
            list = arguments.getArguments();
        }
        if ((mask & 2) != 0) {
            annotations = arguments.getAnnotations();
        }

        return Utils.replaceSimpleType(arguments, list, annotations);
    }

    public static final boolean isNullableOrBuiltin(KotlinType $this$isNullableOrBuiltin) {
        ClassifierDescriptor classifier = $this$isNullableOrBuiltin.getConstructor().getDeclarationDescriptor();
        boolean matches;
        if(classifier != null) {
            // Inline classes count, except kotlin.Result, which is matched by its fully qualified
            // name.
            if(InlineClassesUtilsKt.isInlineClass(classifier) && !Objects.equals(DescriptorUtilsKt.getFqNameSafe((ClassDescriptor)classifier), StandardNames.RESULT_FQ_NAME)) {
                matches = true;
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }

        if(matches) {
            return true;
        } else {
            // Anything else is delegated to isBuiltinClass, which is true only for type parameters
            // with a qualifying bound.
            return isBuiltinClass($this$isNullableOrBuiltin);
        }
    }

    // Each set bit of mask makes the matching parameter fall back to null.
    public static int resolveColor(com.afollestad.materialdialogs.MaterialDialog $this$resolveColor, Integer defaultColor, a_2 resolver, int mask) {
        // Bit 2 clears defaultColor and bit 4 clears resolver; the attribute argument is always
        // passed as null, and the dialog's window context is used.
        if ((mask & 2) != 0) {
            defaultColor = null;
        }
        if ((mask & 4) != 0) {
            resolver = null;
        }

        return AndroidUtils.INSTANCE.resolveColor($this$resolveColor.getWindowContext(), null, defaultColor, resolver);
    }

    public static final long getSystemLong(String key, long default_, long min, long max) {
        String value = getSystemProperty(key);
        // An unset property returns the default without a range check.
        if(value != null) {
            // Parses in base 10 and throws for text like "abc"; a value outside min to max also
            // throws, so "0" with min 1 fails.
            Long parsed = StringsKt.toLongOrNull(value, 10);
            if(parsed == null) {
                throw new IllegalStateException("System property \'" + key + "\' has unrecognized value \'" + value + "\'");
            }
            default_ = parsed;
            if(!(min <= default_ && default_ <= max)) {
                throw new IllegalStateException("System property \'" + key + "\' should be in range " + min + ".." + max + ", but is \'" + default_ + "\'");
            }
        }

        return default_;
    }

    public static final String getSystemProperty(String key) {
        // Reading the field makes sure its holder class is initialized first
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        try {
            return System.getProperty(key);
        } catch(SecurityException e) {
            // Access denied by a security manager reads as unset, so callers fall back to their
            // defaults.
            return null;
        }

    }

    public static final String toLowerAsciiOnly(String $this$toLowerAsciiOnly) {
        StringBuilder builder = new StringBuilder($this$toLowerAsciiOnly.length());
        int index = 0;

        for(int length = $this$toLowerAsciiOnly.length(); index < length; ++index) {
            char original = $this$toLowerAsciiOnly.charAt(index);
            char converted = original;
            // Only A to Z change: "ÄBc" becomes "Äbc".
            if('A' <= original && 'Z' >= original){
                converted = Character.toLowerCase(converted);
            }

            builder.append(converted);
        }
        String result = builder.toString();

        return result;
    }

    public static final SimpleType asSimpleType(KotlinType $this$asSimpleType) {
        UnwrappedType unwrapped = $this$asSimpleType.unwrap();
        // Flexible types unwrap to something other than SimpleType and so throw below.
        SimpleType simpleType = unwrapped instanceof SimpleType ? (SimpleType) unwrapped : null;

        if(simpleType == null) {
            String message = "This is should be simple type: " + $this$asSimpleType;
            throw new IllegalStateException(message.toString());
        } else {
            return simpleType;
        }
    }

    public static final kotlin.Lazy viewModels(Fragment $this$viewModels, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // ViewModelLazy takes the factory before the extras, so the last two arguments are passed
        // in the reverse of this method's order.
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public static final KotlinJvmBinaryClass findKotlinClass(KotlinClassFinder $this$findKotlinClass, ClassId classId) {
        // Returns null when the finder has no result for the class id.
        KotlinClassFinder.Result some = $this$findKotlinClass.findKotlinClassOrContent(classId, MetadataVersion.INSTANCE);
        return some != null ? some.toKotlinJvmBinaryClass() : null;
    }

    public static final boolean isJavaField(PropertyDescriptor $this$isJavaField) {
        // A property with no getter counts as a Java field.
        return ($this$isJavaField.getGetter() == null);
    }

    public static final boolean isUpperAt(String $this$isUpperAt, int index) {
        // Checks ASCII A to Z only; an index outside the string throws
        // StringIndexOutOfBoundsException.
        return 'A' <= $this$isUpperAt.charAt(index) && 'Z' >= $this$isUpperAt.charAt(index);
    }

    public static final boolean getBooleanProperty(String key, boolean default_) {
        String s = getSystemProperty(key);
        // Only "true", in any case, gives true; any other set value, such as "yes", gives false
        // rather than the default.
        return s != null ? Boolean.parseBoolean(s) : default_;
    }

    // Each set bit of mask makes the matching bound fall back to its default.
    public static int getIntProperty(String key, int default_, int min, int max, int mask) {
        // Bit 4 sets min to 1 and bit 8 sets max to Integer.MAX_VALUE.
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        // The cast cannot overflow, because a parsed value must lie within int bounds and the
        // default is already an int.
        return (int)Utils.getSystemLong(key, default_, min, max);
    }

    public static long getLongProperty(String key, long default_) {
        // Zero and negative values throw, since the allowed range starts at 1.
        return Utils.getSystemLong(key, default_, 1L, Long.MAX_VALUE);
    }
}
