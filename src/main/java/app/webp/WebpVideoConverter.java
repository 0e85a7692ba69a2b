/*
 * Holds the settings and the media, EGL and WebP encoder objects of a video-to-WebP conversion.
 * The constructor resolves size, output path and the two offsets from the mode bits; the pipeline
 * fields start null and are assigned from outside. Each getter returns its field or throws
 * UninitializedPropertyAccessException while it is still null, so they may be read only after
 * assignment.
 */
package app.webp;

import appcontext.AppContextHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.net.Uri;

import com.lorsavo.meida.webp.WebpEncoder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import egl.EglCore;
import egl.EglWindowSurface;
import egl.GlHelper;

public final class WebpVideoConverter {

    public final String tag;

    public Uri uri;

    /**
     * 输出文件路径
     */
    public String outputPath;

    public MediaExtractor extractor;
    public MediaCodec decoderCodec;
    public GlHelper outputSurface;
    public Bitmap bitmap;

    /**
     * Fills the frame around the centred video; transparent by default.
     */
    public int bgColor;

    /**
     * 渲染器
     */
    public EglCore renderer;

    public WebpEncoder webpEncoder;

    /**
     * 离屏渲染
     */
    public EglWindowSurface offscreenSurface;

    public int width;
    public int height;
    public int totalFrames;

    /**
     * Each offset is 0 or 512, chosen by mode bits 1 and 2.
     */
    public final int startOffset, endOffset;

    public int cropWidth;
    public int cropHeight;

    /**
     * Fixed at 0 by the constructor.
     */
    public final int loopCount;

    public long lastTimestamp;
    public int frameIndex;

    /**
     * mode 的各个位表示对应参数改用默认值
     */
    public WebpVideoConverter(int width, int height, String outputPath, int mode) {
        // endOffset is 512 only when bit 2 is set; for example mode 1 leaves it at 0.
        int defaultEndOffset = 512;
        if ((mode & 2) == 0) {
            defaultEndOffset = 0;
        }
        // Bits 8 and 16 replace the given width and height with 1.
        if ((mode & 8) != 0) {
            width = 1;
        }
        if ((mode & 0x10) != 0) {
            height = 1;
        }
        // Bit 0x20 replaces outputPath with test/output.webp under the app cache directory and
        // creates the test directory if missing. AppContextHolder.context must be set first, or
        // this throws.
        if ((mode & 0x20) != 0) {
            Context context = AppContextHolder.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                // Never reached, because the preceding call always throws.
                throw null;
            }
            File file = new File(context.getCacheDir(), "test/output.webp");
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
            }
            outputPath = file.getAbsolutePath();
        }

        startOffset = (mode & 1) != 0 ? 512 : 0;
        endOffset = defaultEndOffset;
        loopCount = 0;
        this.width = width;
        this.height = height;
        this.outputPath = outputPath;

        tag = WebpVideoConverter.class.getSimpleName();

        // Crop sizes start as copies of the offsets, so mode 63 gives 512 by 512.
        cropWidth = startOffset;
        cropHeight = endOffset;
    }

    public WebpVideoConverter() {
        // Mode 63 sets bits 1 through 0x20, so all four arguments are replaced: a 1x1 size, the
        // cache output path, and both offsets at 512.
        this(0, 0, null, 63);
    }

    public final MediaExtractor getExtractor() {
        MediaExtractor extractor = this.extractor;
        if (extractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }
        return extractor;
    }

    /**
     * The exception names the property mBitmap, not the field name bitmap.
     */
    public final Bitmap getMBitmap() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBitmap");
            throw null;
        }
        return bitmap;
    }

    /**
     * The exception names the property mDecoderMediaCodec, not decoderCodec.
     */
    public final MediaCodec getMDecoderMediaCodec() {
        MediaCodec codec = this.decoderCodec;
        if (codec == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDecoderMediaCodec");
            throw null;
        }
        return codec;
    }

    public final EglWindowSurface getOffscreenSurface() {
        EglWindowSurface surface = this.offscreenSurface;
        if (surface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offscreenSurface");
            throw null;
        }
        return surface;
    }

    public final WebpEncoder getWebpEncoder() {
        WebpEncoder encoder = this.webpEncoder;
        if (encoder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webpEncoder");
            throw null;
        }
        return encoder;
    }
}
