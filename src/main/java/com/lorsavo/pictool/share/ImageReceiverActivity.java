package com.lorsavo.pictool.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageLayoutBinding;
import app.meme.MemeListSheet;
import app.share.StickerShareLambda;
import app.viewmodel.BaseActivity;

import com.lorsavo.pictool.R;

import image.ImageBindings;

import kotlin.Unit;

/**
 * Receives an image shared from another app (SEND image/*): shows it, lets the user pick a pack, and
 * adds it there as a sticker.
 */
public final class ImageReceiverActivity extends BaseActivity {
    public ImageLayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_receiver1);
        Intent intent = getIntent();
        Uri uri = Intent.ACTION_SEND.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_STREAM) : null;
        if (uri == null) {
            finish();
            return;
        }
        ImageBindings.loadImage(binding.image, uri.toString(), Boolean.TRUE, R.drawable.ic_placeholder, null, null, null);
        // Shown on every create: a sheet restored after recreation has lost its callbacks and
        // closes itself.
        MemeListSheet.Companion.show(this, getString(R.string.save_to), new StickerShareLambda(uri, this), () -> {
            finish();
            return Unit.INSTANCE;
        });
    }
}
