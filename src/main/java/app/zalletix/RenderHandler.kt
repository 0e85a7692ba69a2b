/*
 * Runs the renderer's commands on its looper thread, chosen by msg.what. Message 100 creates the
 * surface and 103 binds a PreviewTarget's pending surface to a new EGL window. Message 102
 * releases the renderer, and 200 also releases it and stops the looper. For each frame (101), the
 * newest camera image is latched into the texture and drawn three ways: to the offscreen surface,
 * into glFramebuffer for the FrameProcessors, and into each listener's window. The face boxes a
 * processor produces are given to the listeners before their windows are drawn, so each preview
 * can be cropped.
 */
package app.zalletix

import android.opengl.EGL14
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import egl.EglWindowSurface2

/**
 * Runs the renderer's commands on the render thread.
 *
 * @param renderer The renderer.
 * @param looper The renderer thread looper.
 */
class RenderHandler(@JvmField val renderer: RenderController, looper: Looper) : Handler(looper)
{


    override fun handleMessage(msg: Message)
    {
        super.handleMessage(msg)

        when (msg.what)
        {
            100 ->
            {
                renderer.createSurface()
            }
            101 ->
            {

                // Latch the newest frame into the texture
                renderer.outputSurface.vertexBuffer.checkGlError("before updateTexImage")
                renderer.outputSurface.surfaceTexture.updateTexImage()
                // The latched frame's timestamp is passed to every processor as its position.
                renderer.lastPosition = renderer.outputSurface.surfaceTexture.timestamp

                // Draw it to the offscreen surface
                renderer.offscreenSurface.makeCurrent()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                GLES20.glViewport(
                    0,
                    0,
                    renderer.offscreenSurface.width(),
                    renderer.offscreenSurface.height()
                )

                renderer.outputSurface.draw(true)

                if(!android.opengl.EGL14.eglSwapBuffers(renderer.offscreenSurface.eglCore.display, renderer.offscreenSurface.eglSurface)) {
                    android.util.Log.d("Grafika", "WARNING: swapBuffers() failed")
                }

                // Draw it again into the framebuffer for the frame processors
                renderer.glFramebuffer.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                GLES20.glViewport(0, 0, renderer.glFramebuffer.width, renderer.glFramebuffer.height)

                renderer.outputSurface.draw(true)

                // Binding framebuffer 0 restores the default target, so later draws don't land in
                // glFramebuffer.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)

                for (processor in renderer.renderers)
                {
                    if (processor !is FrameProcessor) continue

                    processor.render(renderer.glFramebuffer, renderer.offscreenSurface, renderer.lastPosition)

                    // Box index m goes to listener m + 1. For example, box 0 goes to listener 1
                    // and box 1 to listener 2. Listener 0 never gets a box, and boxes without a
                    // matching listener are dropped.
                    for ((m, nn) in processor.faceBoxes.withIndex())
                    {
                        // Face box m goes to sub-surface m + 1
                        val n = m + 1
                        if (n < renderer.listeners.size)
                        {
                            (renderer.listeners[n] as PreviewTarget).landmarkBox = nn as FaceBox
                        }
                    }
                }

                // Draw every sub-surface, cropped to its face box when it has one

                for(o in renderer.listeners)
                {
                    val glHelper = renderer.outputSurface


                    // Listeners without an EGL window are skipped.
                    o.eglWindow?.apply {

                        makeCurrent()
                        GLES20.glClearColor(0f, 0f, 0f, 0f)

                        GLES20.glViewport(0, 0, this.width(), this.height())

                        (o.landmarkBox)?.let {

                            // The box corners overwrite the shared vertex coordinates. position(0)
                            // rewinds the buffer so GL reads it from the start.
                            glHelper.vertexBuffer.coords.put(it.corners).position(0)

                            glHelper.draw(false)

                            // Restore the default coordinates
                            glHelper.vertexBuffer.coords.put(glHelper.vertexBuffer.defaultCoords).position(0)
                        } ?: run {
                            // Without a face box, the whole frame is drawn with the default
                            // coordinates.
                            glHelper.draw(false)
                        }
                        if(!android.opengl.EGL14.eglSwapBuffers(eglCore.display, eglSurface)) {
                            android.util.Log.d("Grafika", "WARNING: swapBuffers() failed")
                        }
                    }

                }
            }
            103 ->
            {
                // msg.obj must be a PreviewTarget, and eglCore must already exist or this throws.
                val t = msg.obj as PreviewTarget
                val eglCore = renderer.eglCore!!
                Log.i(t.tag, "createSurface ${t.surfaceTexture?.hashCode() ?: 0}")

                // A pending Surface or SurfaceTexture replaces the existing window, destroying the
                // old EGL surface first. If both are set, the SurfaceTexture is handled second, so
                // its window is the one kept.
                t.surface?.let {
                    t.eglWindow?.let { w -> EGL14.eglDestroySurface(w.eglCore.display, w.eglSurface) }
                    t.eglWindow = EglWindowSurface2(eglCore, it)
                }

                t.surfaceTexture?.let {
                    t.eglWindow?.let { w -> EGL14.eglDestroySurface(w.eglCore.display, w.eglSurface) }
                    t.eglWindow = EglWindowSurface2(eglCore, it)
                }

                // Both are cleared so the same pending surface isn't bound a second time.
                t.surface = null
                t.surfaceTexture = null

            }
            102 ->
            {
                // The renderer is released here, but the looper keeps running.
                RenderController.releaseAll(renderer)
            }
            200 ->
            {
                RenderController.releaseAll(renderer)
                Log.i(renderer.tag, "shutdown :${renderer.videoSize.width}x${renderer.videoSize.height}")

                // handleMessage runs on this handler's looper, so quitting it stops all later
                // messages.
                Looper.myLooper()!!.quit()
            }
            else ->
            {

            }
        }
    }
}
