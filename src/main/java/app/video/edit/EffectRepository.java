package app.video.edit;

import android.content.Context;
import android.util.Log;

import com.cgfay.video.bean.EffectMimeType;
import com.cgfay.video.bean.EffectType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appcontext.AppContextHolder;

/**
 * The video effects of each category, read once from the app's assets: every image under
 * effect/&lt;category&gt;/ is one effect, named after its file and shown with it as thumbnail.
 */
public final class EffectRepository {
    private static final String TAG = "EffectRepository";
    private static EffectRepository instance;

    public final List<EffectType> filterEffects;
    public final List<EffectType> multiFrameEffects;
    public final List<EffectType> transitionEffects;

    private EffectRepository(Context context) {
        filterEffects = load(context, EffectMimeType.FILTER, "effect/filter");
        multiFrameEffects = load(context, EffectMimeType.MULTIFRAME, "effect/multiframe");
        transitionEffects = load(context, EffectMimeType.TRANSITION, "effect/transition");
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance.
     * AppContextHolder.attach must already have run, because reading its lateinit context before
     * that throws.
     */
    public static synchronized EffectRepository getInstance() {
        if (instance == null) {
            instance = new EffectRepository(AppContextHolder.context);
        }
        return instance;
    }

    /**
     * A failed listing is logged and yields an empty list, so that category comes up empty without
     * affecting the other two.
     */
    private static List<EffectType> load(Context context, EffectMimeType type, String dir) {
        List<EffectType> effects = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(dir);
            if (files != null) {
                // Sorting fixes the effects in file-name order, whatever order the asset listing
                // returns them in.
                Arrays.sort(files);
                for (String file : files) {
                    int dot = file.lastIndexOf('.');
                    // Only the last extension is dropped, so "glow.blur.png" is named "glow.blur".
                    // A name whose only dot is at index 0, such as ".png", keeps its full name.
                    effects.add(new EffectType(type, "assets://" + dir + "/" + file, dot > 0 ? file.substring(0, dot) : file));
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot list " + dir, e);
        }
        return effects;
    }
}
