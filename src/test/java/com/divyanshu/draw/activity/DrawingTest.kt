/*
 * Drives the drawing screen by touch and button taps: it picks red and draws a stroke, then picks
 * blue and draws another. It checks the colours held in the view's a and c after an undo and a
 * redo. A last undo leaves only the red stroke before save. The saved PNG comes back in the result
 * intent and must show red on the first stroke's row and white on the second's.
 */
package com.divyanshu.draw.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.divyanshu.draw.widget.DrawView
import com.lorsavo.pictool.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingTest {

    @Test
    fun twoColouredStrokesAnUndoARedoAndAnUndoSaved() {
        val activity = Robolectric.buildActivity(DrawingActivity::class.java).setup().get()
        val canvas = activity.findViewById<DrawView>(R.id.draw_view)!!
        // Each stroke is a down, move and up at x 10, 60 and 90 on one row, all stamped with the
        // same time and fed straight to onTouchEvent, so no dispatch or layout is needed.
        fun stroke(y: Float) {
            val t = SystemClock.uptimeMillis()
            for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)) {
                canvas.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            }
        }
        fun tap(id: Int) = activity.findViewById<View>(id)!!.performClick()

        tap(R.id.image_color_red)
        stroke(20f)
        tap(R.id.image_color_blue)
        stroke(40f)
        val red = ContextCompat.getColor(activity, R.color.color_red)
        val blue = ContextCompat.getColor(activity, R.color.color_blue)
        assertEquals(listOf(red, blue), canvas.a.values.map { it.color })

        tap(R.id.image_draw_undo)
        assertEquals(listOf(red), canvas.a.values.map { it.color })
        assertEquals(listOf(blue), canvas.c.values.map { it.color })

        tap(R.id.image_draw_redo)
        assertEquals(listOf(red, blue), canvas.a.values.map { it.color })
        assertEquals(0, canvas.c.size)

        tap(R.id.image_draw_undo)
        tap(R.id.image_draw_save)
        val result = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val png = result.resultIntent.getByteArrayExtra(DrawingActivity.EXTRA_BITMAP)!!
        val saved = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(canvas.width, saved.width)
        // Pixel (50, 20) lies on the kept red stroke, and (50, 40) lies on the undone blue
        // stroke's row, so that one must be the background white.
        assertEquals(red, saved.getPixel(50, 20))
        assertEquals(Color.WHITE, saved.getPixel(50, 40))
    }
}
