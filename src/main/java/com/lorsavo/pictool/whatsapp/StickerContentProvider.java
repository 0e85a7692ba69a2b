package com.lorsavo.pictool.whatsapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Sticker;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.storage.BoxStores;

/**
 * Serves the locally stored packs to WhatsApp: pack metadata, the sticker list of a pack and the
 * sticker and tray files downloaded into the cache. The pack identifier is the meme's localMid.
 */
public final class StickerContentProvider extends ContentProvider {
    /**
     * Every URI pattern registered in MATCHER and every cursor MIME type returned by getType is
     * built on this authority.
     */
    public static final String AUTHORITY = "com.lorsavo.pictool.stickercontentprovider";

    /**
     * Path segments after the authority: metadata for packs, stickers for a pack's sticker list,
     * stickers_asset for a single file.
     */
    public static final String METADATA = "metadata";
    public static final String STICKERS = "stickers";
    public static final String STICKERS_ASSET = "stickers_asset";

    /**
     * Column names of the metadata cursor; packCursor fills each row in exactly this order.
     */
    public static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    public static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    public static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    public static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    public static final String ANDROID_APP_DOWNLOAD_LINK_IN_QUERY = "android_play_store_link";
    public static final String IOS_APP_DOWNLOAD_LINK_IN_QUERY = "ios_app_download_link";
    public static final String PUBLISHER_EMAIL = "sticker_pack_publisher_email";
    public static final String PUBLISHER_WEBSITE = "sticker_pack_publisher_website";
    public static final String PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy";
    public static final String LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement";
    public static final String IMAGE_DATA_VERSION = "image_data_version";
    public static final String AVOID_CACHE = "whatsapp_will_not_cache_stickers";
    public static final String ANIMATED_STICKER_PACK = "animated_sticker_pack";

    /**
     * The two columns of the cursor built by stickerCursor.
     */
    public static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    public static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    /**
     * Codes returned by MATCHER; a URI matching none of them gets UriMatcher.NO_MATCH and falls to
     * the default branches.
     */
    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Each "*" matches exactly one segment, so stickers_asset/12/a.webp matches the asset
        // pattern while stickers_asset/12 matches nothing.
        MATCHER.addURI(AUTHORITY, METADATA, METADATA_CODE);
        MATCHER.addURI(AUTHORITY, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, STICKERS + "/*", STICKERS_CODE);
        MATCHER.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
    }

    @Override
    public boolean onCreate() {
        // Nothing is loaded here; each query reads the boxes through BoxStores.INSTANCE when it
        // runs.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                // Every meme in the box becomes a pack row, with no filtering.
                return packCursor(uri, BoxStores.INSTANCE.getMemeBox().getAll());
            case METADATA_CODE_FOR_SINGLE_PACK: {
                // An unknown or non-numeric identifier yields an empty cursor, not an error.
                Meme meme = findPack(uri.getLastPathSegment());
                List<Meme> packs = new ArrayList<>();
                if (meme != null) {
                    packs.add(meme);
                }
                return packCursor(uri, packs);
            }
            case STICKERS_CODE:
                // findPack returns null for a bad identifier, and stickerCursor then returns an
                // empty cursor.
                return stickerCursor(uri, findPack(uri.getLastPathSegment()));
            default:
                // A stickers_asset URI also lands here, because its files are served only through
                // openAssetFile.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKERS_ASSET_CODE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        // For stickers_asset/12/tray.png the segments are [stickers_asset, 12, tray.png], so index
        // 1 is the pack id and index 2 is the file name; the match above guarantees all three
        // exist.
        Meme meme = findPack(segments.get(1));
        String fileName = segments.get(2);
        if (meme == null) {
            throw new FileNotFoundException("No pack for " + uri);
        }
        // The tray and every sticker are served under their WhatsApp names from the cache files
        // their URIs point at.
        String localUri = null;
        // The tray name is compared first, so a requested name equal to the tray's always resolves
        // to the tray file.
        if (fileName.equals(meme.getWhatsAppName())) {
            localUri = meme.getTrayUri();
        } else {
            // The first sticker with a matching WhatsApp name wins; if that sticker has no local
            // URI yet, localUri stays null and the check below throws.
            for (Sticker sticker : meme.getStickers()) {
                if (fileName.equals(sticker.getWhatsAppName())) {
                    localUri = sticker.getLocalUri();
                    break;
                }
            }
        }
        // This covers both a name that matches nothing and a matched sticker or tray that has not
        // been downloaded.
        if (localUri == null || localUri.isEmpty()) {
            throw new FileNotFoundException("No file " + fileName + " in pack " + meme.getLocalMid());
        }
        Uri fileUri = Uri.parse(localUri);
        File file = new File("file".equals(fileUri.getScheme()) ? fileUri.getPath() : localUri);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // Offset 0 and file.length() expose the whole file.
        return new AssetFileDescriptor(descriptor, 0, file.length());
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // The MIME type is chosen by extension: "tray.png" gives image/png, and anything
                // else, including a name without an extension, gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * Called after a pack was downloaded; the data already sits in the boxes, so this only tells
     * observers that it changed.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Cursors from packCursor and stickerCursor registered their query URI for notification,
        // so a change on a matching URI makes observers query again. The return value of 0 reports
        // that no rows were written.
        getContext().getContentResolver().notifyChange(uri, null);
        return 0;
    }

    /**
     * A non-numeric, zero or negative identifier returns null before the box is read; for example
     * "abc" or "0" gives null and "12" looks up meme 12.
     */
    private static Meme findPack(String identifier) {
        long localMid;
        try {
            localMid = Long.parseLong(identifier);
        } catch (NumberFormatException e) {
            return null;
        }
        return localMid > 0 ? BoxStores.INSTANCE.getMemeBox().get(localMid) : null;
    }

    private Cursor packCursor(Uri uri, List<Meme> memes) {
        // The column order here must match the value order in each row added below.
        MatrixCursor cursor = new MatrixCursor(new String[]{
                STICKER_PACK_IDENTIFIER_IN_QUERY, STICKER_PACK_NAME_IN_QUERY, STICKER_PACK_PUBLISHER_IN_QUERY,
                STICKER_PACK_ICON_IN_QUERY, ANDROID_APP_DOWNLOAD_LINK_IN_QUERY, IOS_APP_DOWNLOAD_LINK_IN_QUERY,
                PUBLISHER_EMAIL, PUBLISHER_WEBSITE, PRIVACY_POLICY_WEBSITE, LICENSE_AGREEMENT_WEBSITE,
                IMAGE_DATA_VERSION, AVOID_CACHE, ANIMATED_STICKER_PACK});
        for (Meme meme : memes) {
            // Per pack: the id as text; name and author with null replaced by ""; the tray's
            // WhatsApp name as the icon; a Play Store details link for this app's package; five
            // empty strings for the iOS link, email, website, privacy policy and license; the
            // format version as the image data version; 0 for AVOID_CACHE; and the animated flag
            // folded to 0 or 1 (for example 2 becomes 1).
            cursor.addRow(new Object[]{
                    String.valueOf(meme.getLocalMid()),
                    meme.getName() == null ? "" : meme.getName(),
                    meme.getAuthor() == null ? "" : meme.getAuthor(),
                    meme.getWhatsAppName(),
                    "https://play.google.com/store/apps/details?id=" + getContext().getPackageName(),
                    "", "", "", "", "",
                    String.valueOf(meme.getFormatVersion()),
                    0,
                    meme.getAnimated() != 0 ? 1 : 0});
        }
        // The queried URI becomes the notification URI, so notifyChange from update on the same
        // URI refreshes this cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private Cursor stickerCursor(Uri uri, Meme meme) {
        // The emoji column is always an empty string, and a null meme gives a cursor with columns
        // but no rows.
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
        if (meme != null) {
            for (Sticker sticker : meme.getStickers()) {
                // Only stickers already downloaded into the cache have a file to serve.
                if (sticker.getLocalUri() != null) {
                    cursor.addRow(new Object[]{sticker.getWhatsAppName(), ""});
                }
            }
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }
}
