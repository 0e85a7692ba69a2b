/*
 * Builds the ENABLE_STICKER_PACK intent that asks WhatsApp to add a pack, with the pack id, this
 * app's provider authority and the pack name as extras. addPackToApp targets that intent at one
 * package and launches it through the activity, so the result reaches the callback.
 */
package stickerpack;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.whatsapp.StickerContentProvider;

import app.storage.BoxStores;
import app.viewmodel.BaseActivity;

/**
 * Builds WhatsApp's "add sticker pack" intent for a pack served by StickerContentProvider.
 */
public final class StickerIntents {
    public static final String TAG = "StickerIntents";
    public static final String ACTION_ENABLE_STICKER_PACK = "com.whatsapp.intent.action.ENABLE_STICKER_PACK";
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";

    private StickerIntents() {
    }

    public static Intent createAddIntent(String identifier) {
        Intent intent = new Intent();
        intent.setAction(ACTION_ENABLE_STICKER_PACK);
        intent.putExtra(EXTRA_STICKER_PACK_ID, identifier);
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, StickerContentProvider.AUTHORITY);
        // identifier must be numeric, or Long.parseLong throws NumberFormatException. A pack
        // missing from the box sends a null name.
        Meme meme = BoxStores.INSTANCE.getMemeBox().get(Long.parseLong(identifier));
        intent.putExtra(EXTRA_STICKER_PACK_NAME, meme == null ? null : meme.getName());
        return intent;
    }

    /**
     * Sends the pack to one WhatsApp app; the callback gets the activity result.
     */
    public static void addPackToApp(BaseActivity activity, String identifier, String whatsappPackage,
                                    ActivityResultCallback<ActivityResult> callback) {
        Intent intent = createAddIntent(identifier);
        // Without a package, any app that handles the action could receive the intent; setting one
        // sends it only to the package given.
        intent.setPackage(whatsappPackage);
        activity.launchForResult(intent, callback);
    }
}
