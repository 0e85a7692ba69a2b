/*
 * Collects static helpers used across the rating code and elsewhere: theme-based color, drawable
 * and dimension lookups, padding updates, a permission check that also consults the app-op,
 * argument and index checks with formatted messages, and split-APK name mapping. packageName is a
 * shared static cache that RateDialogClickListener fills on first use. The only instance,
 * INSTANCE, backs resolveColorWithDefaults, which forwards to resolveColor after dropping the
 * arguments selected by its mask.
 */
package app.rate;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import xp.a_2;

public final class AndroidUtils {
    public static final AndroidUtils INSTANCE = new AndroidUtils();
    /**
     * Set lazily by RateDialogClickListener from Context.getPackageName and then reused.
     */
    public static String packageName;

    /**
     * Resolves a color from a theme attribute or a color resource; [fallback] supplies the color
     * when the attribute resolves to 0. Bits 2, 4 and 8 of the mask drop the matching argument.
     */
    public static int resolveColorWithDefaults(Context context, Integer colorRes, Integer colorAttr,
                                               a_2 fallback, int i) {
        // Each set mask bit replaces its argument with null; mask 10 (8|2) drops colorRes and
        // fallback but keeps colorAttr.
        return INSTANCE.resolveColor(context, (i & 2) != 0 ? null : colorRes, (i & 4) != 0 ? null : colorAttr, (i & 8) != 0 ? null : fallback);
    }

    public int resolveColor(Context context, Integer colorRes, Integer colorAttr, a_2 fallback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int i = 0;
        // A theme attribute takes precedence; colorRes is only looked at when colorAttr is null.
        if (colorAttr != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{colorAttr});
            try {
                int color = obtainStyledAttributes.getColor(0, 0);
                if (color == 0 && fallback != null) {
                    return ((Number) fallback.d()).intValue();
                }
                return color;
            } finally {
                // The TypedArray is recycled in finally, so it is returned even when the early
                // return for the fallback is taken.
                obtainStyledAttributes.recycle();
            }
        } else {
            if (colorRes != null) {
                // With colorRes null, resource id 0 is passed on to ContextCompat.getColor.
                i = colorRes;
            }
            return androidx.core.content.ContextCompat.getColor(context, i);
        }
    }

    /**
     * Returns the dimension in pixels for the given resource id.
     */
    public int getDimenPx(View view, int dimenRes) {
        Intrinsics.checkParameterIsNotNull(view, "$this$dimenPx");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // getDimensionPixelSize converts the dimension to whole pixels.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Retrieves a drawable by theme attribute.
     */
    public static Drawable getDrawableFromAttr(Context context, Integer attr) {
        Drawable drawable = null;
        // A null attribute skips the theme lookup and yields null.
        if (attr != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
            try {
                drawable = obtainStyledAttributes.getDrawable(0);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        return drawable;
    }

    /**
     * Extension to set text color using an Android theme attribute.
     */
    public static void setTextColorFromAttr(TextView textView, Context context, Integer textColorAttr) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int colorRes;
        if (!(textView == null || textColorAttr == null || textColorAttr == null)) {
            // Mask 10 clears colorRes and fallback, so only the theme attribute is resolved; a
            // result of 0 leaves the text color unchanged.
            colorRes = resolveColorWithDefaults(context, null, textColorAttr, null, 10);
            if (colorRes != 0) {
                textView.setTextColor(colorRes);
            }
        }
    }

    /**
     * Updates padding of [view] with optional overrides. Values whose mask bit is set take the current padding.
     */
    public static void setPaddingWithDefaults(View view, int left, int top, int right, int bottom, int mask) {
        // Mask bits 1, 2, 4 and 8 map to left, top, right and bottom; mask 5 keeps the current
        // left and right padding and applies the given top and bottom.
        if (!((mask & 1) == 0 || view == null)) {
            left = view.getPaddingLeft();
        }
        if (!((mask & 2) == 0 || view == null)) {
            top = view.getPaddingTop();
        }
        if (!((mask & 4) == 0 || view == null)) {
            right = view.getPaddingRight();
        }
        if (!((mask & 8) == 0 || view == null)) {
            bottom = view.getPaddingBottom();
        }
        // setPadding is skipped when all four values already match, and a null view makes the
        // whole method do nothing.
        boolean unchanged = (view != null && left == view.getPaddingLeft() && top == view.getPaddingTop() && right == view.getPaddingRight()
                && bottom == view.getPaddingBottom());
        if (!unchanged && view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Checks a permission together with its app-op: 0 if granted, -1 if denied, -2 if the app-op is not allowed.
     */
    public static int checkSelfPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String appPackage = context.getPackageName();
        int permissionResult = context.checkPermission(permission, pid, uid);
        int result = -1;
        // A denied runtime permission returns -1 at once; otherwise the app-op decides between 0
        // and -2.
        if (permissionResult != -1) {
            String op = AppOpsManager.permissionToOp(permission);
            // Permissions with no app-op count as granted once checkPermission passes.
            if (op != null) {
                if (appPackage == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    // With no package name, the first package registered for this uid is used; no
                    // packages at all returns -1.
                    appPackage = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackage = context.getPackageName();
                int opMode;
                if (currentUid == uid && androidx.core.util.ObjectsCompat.equals(currentPackage, appPackage)) {
                    // On API 29 and above the op is checked for the calling uid and, if that is
                    // allowed, again for this uid with the op package name.
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                        opMode = manager.checkOpNoThrow(op, Binder.getCallingUid(), appPackage);
                        if (opMode == 0) {
                            opMode = manager.checkOpNoThrow(op, uid, context.getOpPackageName());
                        }
                    } else {
                        opMode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, appPackage);
                    }
                } else {
                    opMode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, appPackage);
                }
                // Any mode other than 0, the allowed mode, is reported as -2.
                if (opMode != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Attaching a throwable to itself is skipped.
        if (throwable != exception) {
            kotlin.ExceptionsKt.addSuppressed(throwable, exception);
        }
    }

    public static void checkArgument(boolean scope) {
        if (!scope) {
            throw new IllegalArgumentException();
        }
    }

    public static Object requireNonNullWith(Object scope, Object scope2) {
        if (scope != null) {
            return scope;
        }
        throw new NullPointerException(String.valueOf(scope2));
    }

    public static int checkIndex(int scope, int scope2) {
        // Allows index == size, as for an insertion position; checkElementIndex below does not.
        if (scope < 0 || scope > scope2) {
            throw new IndexOutOfBoundsException(badIndexMessage(scope, scope2, "index"));
        }
        return scope;
    }

    public static void checkState(boolean scope) {
        if (!scope) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean scope, Object scope2) {
        if (!scope) {
            throw new IllegalStateException(String.valueOf(scope2));
        }
    }

    public static String badIndexMessage(int index, int size, String str) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", str, index);
        }
        // A negative size is treated as a caller error and throws IllegalArgumentException instead
        // of producing a message.
        if (size >= 0) {
            return String.format("%s (%s) must not be greater than size (%s)", str, index, size);
        }
        throw new IllegalArgumentException(k_2.b(26, "negative size: ", size));
    }

    public static int checkElementIndex(int index, int size) {
        String str;
        // Valid indexes run from 0 to size-1; for index 3 and size 3 the message reads index (3)
        // must be less than size (3).
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size >= 0) {
                    str = String.format("%s (%s) must be less than size (%s)", "index", index, size);
                } else {
                    throw new IllegalArgumentException(k_2.b(26, "negative size: ", size));
                }
            } else {
                str = String.format("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(str);
        }
        return index;
    }

    public static void checkFromToIndex(int start, int end, int size) {
        String str;
        if (start < 0 || end < start || end > size) {
            // The start index is reported first, then the end index, then their order; start 5,
            // end 3, size 10 gives end index (3) must not be less than start index (5).
            if (start < 0 || start > size) {
                str = badIndexMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                str = badIndexMessage(end, size, "end index");
            } else {
                str = String.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    public static final boolean isFlagEnabled() {
        return Intrinsics.areEqual(null, Boolean.TRUE);
    }

    /**
     * Returns the coroutine scope kept in the view model's tags, creating and storing it if absent.
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    public static String getSplitName(File file) {
        if (file.getName().endsWith(".apk")) {
            // Drops a trailing _digits suffix along with .apk, so base-xxhdpi_2.apk becomes
            // base-xxhdpi.
            String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            // The base split itself maps to no split name.
            if (name.equals("base-master") || name.equals("base-main")) {
                return "";
            }
            if (name.startsWith("base-")) {
                // base-xxhdpi becomes config.xxhdpi.
                return name.replace("base-", "config.");
            }
            // feature-fr becomes feature.config.fr, while feature-master becomes
            // feature.config.master and then feature.
            return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        throw new IllegalArgumentException("Non-apk found in splits directory.");
    }
}
