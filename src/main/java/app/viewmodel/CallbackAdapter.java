package app.viewmodel;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import encoding.StoreFormat;

import eventlog.DroppedEvent;

import java.util.regex.Pattern;

import parsing.PatternParser;
import parsing.Rule;

import selection.Selector;
import selection.Target;

import storage.TabsBaseBinding;

/**
 * Routes several single-method callbacks to the object it wraps.
 */
public final class CallbackAdapter implements
        ActivityResultCallback,
        TabsBaseBinding.CursorFunction,
        Selector.Check,
        PatternParser.Probe {

    /**
     * Its type depends on which callback is used, and a mismatched target throws
     * ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        BaseActivity activity = (BaseActivity) target;
        ActivityResult aResult = (ActivityResult) result;
        // A result with no pending callback is dropped, and clearing afterwards delivers each
        // callback at most once.
        if (activity.pendingResultCallback != null) {
            activity.pendingResultCallback.onActivityResult(aResult);
        }
        activity.pendingResultCallback = null;

    }

    /**
     * Reads column 0 as the id and column 1 as the data from the cursor's current position onward,
     * leaves the cursor open and returns null.
     */
    @Override
    public final Object apply(Object cursor) {
        TabsBaseBinding helper = (TabsBaseBinding) target;
        StoreFormat format = TabsBaseBinding.FORMAT;
        while (((Cursor) cursor).moveToNext()) {
            int id = ((Cursor) cursor).getInt(0);
            String data = ((Cursor) cursor).getString(1);
            helper.recordDropped(id, DroppedEvent.Reason.MESSAGE_TOO_OLD, data);
        }
        return null;
    }

    @Override
    public final int test(Object segment) {
        Target segments = (Target) target;
        Rule aSegment = (Rule) segment;
        Pattern pattern = PatternParser.PATTERN;
        // 1 for a match, 0 for none, -1 when the rule cannot be evaluated
        int matched;
        try {
            matched = aSegment.matches(segments) ? 1 : 0;
        } catch (PatternParser.ParseException ignored) {
            matched = -1;
        }
        return matched;
    }
}
