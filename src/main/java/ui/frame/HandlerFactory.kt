package ui.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory
{
    /**
     * @param looper The looper.
     * @return An asynchronous Handler, or a plain one when the hidden constructor is missing.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler
    {
        // Handler.createAsync is public from API 28; it is static, so it is invoked with a null
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // Creates an asynchronous handler.
            val method: Method = Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }

        // Creates an asynchronous handler through the hidden constructor.
        val constructor: Constructor<Handler> = try
        {
            // Before API 28 the async flag is only reachable through the hidden (Looper, Callback,
            // boolean) constructor.
            Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException)
        {
            // The hidden constructor is missing. Fallback to the default behavior.
            return Handler(looper)
        }
        // A null callback and true make every message from this handler asynchronous.
        return constructor.newInstance(looper, null, true)
    }

    @Volatile
    private var choreographer: Choreographer? = null

    init
    {
        // Dispatcher on the main looper; null when it can't be created
        val mainDispatcher: HandlerDispatcher? = try
        {
            // Any failure while building the handler leaves the dispatcher null.
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (e: Throwable)
        {
            null
        }
    }

}
