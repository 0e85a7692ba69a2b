package app.viewmodel2

import com.bumptech.glide.Glide
import appcontext.AppContextHolder

// Must be called on a background thread
fun ClearGlideCacheCoroutine() {
    // Glide's clearDiskCache must not run on the main thread.
    Glide.get(AppContextHolder.context).clearDiskCache()
}
