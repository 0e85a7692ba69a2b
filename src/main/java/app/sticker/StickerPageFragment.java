/*
 * Declares a final subclass of BaseViewModel2 with no members.
 */
package app.sticker;

import app.viewmodel.BaseViewModel2;

public final class StickerPageFragment extends BaseViewModel2 {
}
