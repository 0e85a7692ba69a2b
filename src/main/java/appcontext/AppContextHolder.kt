/*
 * Holds the application as both app and context. attach must run before either is read, or the
 * lateinit access throws.
 */
package appcontext

import android.app.Application
import android.content.Context

object AppContextHolder {
    lateinit var context: Context

    lateinit var app: Application

    @JvmStatic
    fun get(): Context = context

    fun attach(application: Application) {
        app = application
        context = application
    }
}
