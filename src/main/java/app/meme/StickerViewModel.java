/*
 * Base view model typed to Sticker that exposes its own Kotlin class reference as a static
 * constant.
 */
package app.meme;

import com.lorsavo.pictool.model.Sticker;

import app.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class StickerViewModel extends BaseViewModel<Sticker> {
    public static final KClass<StickerViewModel> stickerClass = Reflection.getOrCreateKotlinClass(StickerViewModel.class);
}
