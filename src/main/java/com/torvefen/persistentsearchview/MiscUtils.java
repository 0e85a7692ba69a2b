/*
 * Collects unrelated helpers: null-aware comparison, collection merging, ASCII case conversion,
 * MediaFormat setters, argument checks, file URI conversion and an executor factory. The methods
 * share no state and can be called in any order.
 */
package com.torvefen.persistentsearchview;

import android.media.MediaFormat;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.widget.k_2;

import com.lorsavo.pictool.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MiscUtils {
    public static WeakReference activityRef;
    public static final int[] attrs = {R.attr.areSuggestionsDisabled, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.clearInputButtonDrawable, R.attr.dimAmount, R.attr.dimColor, R.attr.dividerColor, R.attr.isClearInputButtonEnabled, R.attr.isDismissableOnTouchOutside, R.attr.isProgressBarEnabled, R.attr.isVoiceInputButtonEnabled, R.attr.leftButtonDrawable, R.attr.progressBarColor, R.attr.queryInputBarIconColor, R.attr.queryInputCursorColor, R.attr.queryInputCursorDrawable, R.attr.queryInputHint, R.attr.queryInputHintColor, R.attr.queryInputTextColor, R.attr.rightButtonDrawable, R.attr.shouldDimBehind, R.attr.suggestionIconColor, R.attr.suggestionRecentSearchIconColor, R.attr.suggestionSearchSuggestionIconColor, R.attr.suggestionSelectedTextColor, R.attr.suggestionTextColor, R.attr.voiceInputButtonDrawable};
    public static Toast toast;

    public MiscUtils() {}

    public MiscUtils(Object ignored) {}

    /**
     * Orders nulls before any value. The same reference, including two nulls, gives 0; a null
     * first argument gives -1; a null second argument gives 1; otherwise compareTo decides.
     * Example: compareNullable(null, 5) is -1.
     */
    public static final int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        return comparable2 == null ? 1 : comparable.compareTo(comparable2);
    }

    /**
     * Unions two collections without duplicates, keeping insertion order; the second argument must
     * not be null. If it is empty the first is returned as is, even when null. If the first is
     * null the second is returned itself, not copied. A LinkedHashSet first argument is changed in
     * place; anything else is copied into a new LinkedHashSet. Example: list [a, b, a] with [b, c]
     * gives a new set {a, b, c}.
     */
    public static final Collection mergeCollections(Collection collection, Collection collection2) {
        if (collection2.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            return collection2;
        }
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        AbstractCollection result = new LinkedHashSet<>(collection);
        result.addAll(collection2);
        return result;
    }

    /**
     * Stores each byte array of the list on the format as a byte buffer, passing "csd-" and the
     * entry's index to k_2.a for the key. ByteBuffer.wrap shares the array rather than copying it.
     */
    public static void setCsdBuffers(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            mediaFormat.setByteBuffer(k_2.a("csd-", i), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    public static void setIntegerIfValid(MediaFormat mediaFormat, String str, int i) {
        // -1 means no value, so the key is left unset; every other value, including other
        // negatives, is written.
        if (i != -1) {
            mediaFormat.setInteger(str, i);
        }
    }

    /**
     * Returns the same instance when there is no ASCII capital. Otherwise the copy is edited from
     * the first capital found, since earlier characters are already known to need no change.
     * Non-ASCII letters are left alone.
     */
    public static String toLowerCaseAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt2 = str.charAt(i);
            if ('A' <= charAt2 && charAt2 <= 'Z') {
                char[] charArray = str.toCharArray();
                for (int i2 = i; i2 < length; i2++) {
                    char c = charArray[i2];
                    if ('A' <= c && c <= 'Z') {
                        // XOR with the space character (0x20) flips the case bit of an ASCII
                        // letter, so 'A' (65) becomes 'a' (97).
                        charArray[i2] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Mirror of toLowerCaseAscii for a to z; a string with no ASCII lowercase letter is returned
     * unchanged as the same object.
     */
    public static String toUpperCaseAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt2 = str.charAt(i);
            if ('a' <= charAt2 && charAt2 <= 'z') {
                char[] charArray = str.toCharArray();
                for (int i2 = i; i2 < length; i2++) {
                    char c = charArray[i2];
                    if ('a' <= c && c <= 'z') {
                        charArray[i2] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Throws NullPointerException naming the entry when the key or the value is null. The key is
     * checked first, so when both are null the key is reported. Example: key "k" with a null value
     * gives "null value in entry: k=null".
     */
    public static void checkEntryNotNull(Object obj, Object obj2) {
        if (obj == null) {
            Objects.toString(obj2);
            String valueOf = String.valueOf(obj2);
            throw new NullPointerException("null key in entry: null=".concat(valueOf));
        }
        if (obj2 == null) {
            throw new NullPointerException("null value in entry: " + obj + "=null");
        }
    }

    // Single-thread executor whose thread is released when idle.
    public ExecutorService j(ThreadFactory threadFactory) {
        // Core and maximum size 1 with an unbounded queue means tasks run one at a time in
        // submission order and are never rejected for lack of room. The 60-second keep-alive sets
        // how long the idle thread lingers.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and change its
        // pool size.
        return Executors.unconfigurableExecutorService(executor);
    }

    public static final String fileToUriString(File file) {
        // Uri.fromFile gives a file-scheme URI built from the file's path.
        String uri = Uri.fromFile(file).toString();
        return uri;
    }

    /**
     * Returns the value unchanged when it is zero or more; -3 with name "count" throws "count
     * cannot be negative but was: -3".
     */
    public static int requireNonNegative(int i, String str) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException(str + " cannot be negative but was: " + i);
    }
}
