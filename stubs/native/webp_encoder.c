/*
 * Stand-in for the app's native libwebp_encoder (JNI side of com.lorsavo.meida.webp.WebpEncoder):
 * writes an animated WebP from the frames it is given, handing the encoding on to libwebp's
 * animation encoder (WebPAnimEncoder of libwebpmux).
 *
 * initWebpEncoder(path, quality, lossy, method, maxSide, frameMs): quality 0..100, lossy 1/0,
 * method 0..6, maxSide is the sticker side the frames are made for (not checked), frameMs the
 * duration of a frame whose own duration is not positive. Returns a handle >= 0 or -1.
 * writeFrame(handle, bitmap, durationMs): adds an ARGB bitmap (read through Bitmap.getPixels);
 * the first frame sets the canvas size. close(handle): assembles and writes the file.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <webp/encode.h>
#include <webp/mux.h>

#define MAX_ENCODERS 16

typedef struct {
    int used;
    char *path;
    WebPAnimEncoder *enc;
    WebPConfig config;
    int width, height;
    int timestamp;
    int frameMs;
} Encoder;

static Encoder encoders[MAX_ENCODERS];

static Encoder *get(int handle) {
    if (handle < 0 || handle >= MAX_ENCODERS || !encoders[handle].used) return NULL;
    return &encoders[handle];
}

static void release(Encoder *e) {
    if (e->enc) WebPAnimEncoderDelete(e->enc);
    free(e->path);
    memset(e, 0, sizeof(*e));
}

JNIEXPORT jint JNICALL Java_com_lorsavo_meida_webp_WebpEncoder_initWebpEncoder(
        JNIEnv *env, jclass cls, jstring path, jint quality, jint lossy, jint method, jint maxSide, jint frameMs) {
    (void) cls; (void) maxSide;
    if (path == NULL) return -1;
    for (int i = 0; i < MAX_ENCODERS; i++) {
        Encoder *e = &encoders[i];
        if (e->used) continue;
        if (!WebPConfigInit(&e->config)) return -1;
        e->config.quality = (float) (quality < 0 ? 0 : quality > 100 ? 100 : quality);
        e->config.lossless = lossy ? 0 : 1;
        e->config.method = method < 0 ? 0 : method > 6 ? 6 : method;
        const char *p = (*env)->GetStringUTFChars(env, path, NULL);
        e->path = strdup(p);
        (*env)->ReleaseStringUTFChars(env, path, p);
        e->frameMs = frameMs > 0 ? frameMs : 100;
        e->used = 1;
        return i;
    }
    return -1;
}

JNIEXPORT jint JNICALL Java_com_lorsavo_meida_webp_WebpEncoder_writeFrame(
        JNIEnv *env, jclass cls, jint handle, jobject bitmap, jint durationMs) {
    (void) cls;
    Encoder *e = get(handle);
    if (e == NULL || bitmap == NULL) return -1;
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jmethodID getWidth = (*env)->GetMethodID(env, bc, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, bc, "getHeight", "()I");
    jmethodID getPixels = (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V");
    if (getWidth == NULL || getHeight == NULL || getPixels == NULL) return -1;
    int w = (*env)->CallIntMethod(env, bitmap, getWidth);
    int h = (*env)->CallIntMethod(env, bitmap, getHeight);
    if (w <= 0 || h <= 0) return -1;
    if (e->enc == NULL) {
        WebPAnimEncoderOptions opts;
        if (!WebPAnimEncoderOptionsInit(&opts)) return -1;
        opts.anim_params.loop_count = 0;
        e->enc = WebPAnimEncoderNew(w, h, &opts);
        if (e->enc == NULL) return -1;
        e->width = w;
        e->height = h;
    } else if (w != e->width || h != e->height) {
        return -1;
    }
    jintArray arr = (*env)->NewIntArray(env, w * h);
    if (arr == NULL) return -1;
    (*env)->CallVoidMethod(env, bitmap, getPixels, arr, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->DeleteLocalRef(env, arr);
        return -1;
    }
    WebPPicture pic;
    if (!WebPPictureInit(&pic)) return -1;
    pic.use_argb = 1;
    pic.width = w;
    pic.height = h;
    if (!WebPPictureAlloc(&pic)) return -1;
    jint *px = (*env)->GetIntArrayElements(env, arr, NULL);
    for (int y = 0; y < h; y++) {
        memcpy(pic.argb + y * pic.argb_stride, px + y * w, (size_t) w * 4);
    }
    (*env)->ReleaseIntArrayElements(env, arr, px, JNI_ABORT);
    (*env)->DeleteLocalRef(env, arr);
    int ok = WebPAnimEncoderAdd(e->enc, &pic, e->timestamp, &e->config);
    WebPPictureFree(&pic);
    if (!ok) return -1;
    e->timestamp += durationMs > 0 ? durationMs : e->frameMs;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_lorsavo_meida_webp_WebpEncoder_close(JNIEnv *env, jclass cls, jint handle) {
    (void) env; (void) cls;
    Encoder *e = get(handle);
    if (e == NULL) return -1;
    int ret = -1;
    if (e->enc != NULL && WebPAnimEncoderAdd(e->enc, NULL, e->timestamp, NULL)) {
        WebPData data;
        WebPDataInit(&data);
        if (WebPAnimEncoderAssemble(e->enc, &data)) {
            FILE *f = fopen(e->path, "wb");
            if (f != NULL) {
                if (fwrite(data.bytes, 1, data.size, f) == data.size) ret = 0;
                fclose(f);
            }
        }
        WebPDataClear(&data);
    }
    release(e);
    return ret;
}
