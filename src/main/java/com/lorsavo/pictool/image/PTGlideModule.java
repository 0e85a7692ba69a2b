package com.lorsavo.pictool.image;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Extends Glide's AppGlideModule without overriding any of its configuration hooks.
 */
public final class PTGlideModule extends AppGlideModule {

}
