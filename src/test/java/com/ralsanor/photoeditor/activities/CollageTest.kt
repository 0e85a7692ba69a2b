/*
 * Builds PNG photos in the cache, opens the collage screen on their paths and works its tools by
 * clicks: choosing a layout, setting border padding, picking a square ratio and saving to the
 * public pictures folder. Other tests check that three photos get only distinct three-area layouts
 * and that a preview with more areas than photos cycles the photos. They also check that saving
 * without storage permission only asks for it, and how the notch and keyboard heights combine
 * under the text dialog. Most steps are followed by a half-second idle of the main looper so
 * posted work runs.
 */
package com.ralsanor.photoeditor.activities

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.editor.ui.NotchOffsetListener
import app.puzzle.export.AppPrefs
import app.puzzle.ui.PuzzleLayoutAdapter
import com.lorsavo.pictool.R
import grid.PuzzleLayoutGrid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun photo(name: String, color: Int, width: Int, height: Int): String {
        val file = File(app.cacheDir, "$name.png")
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    private fun open(vararg colors: Int): PuzzleViewActivity {
        // Photo i is 300 + 100i wide and 400 - 100i high, giving 300x400, 400x300 and 500x200, so
        // each photo has its own shape; a fifth photo would be 0 pixels high.
        val paths = ArrayList(colors.mapIndexed { i, c -> photo("p$i", c, 300 + 100 * i, 400 - 100 * i) })
        val intent = Intent(app, PuzzleViewActivity::class.java).putStringArrayListExtra(PuzzleViewActivity.EXTRA_PHOTOS, paths)
        val activity = Robolectric.buildActivity(PuzzleViewActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Clicks the wrapTool view inside the tool panel row at that adapter position; in these tests,
     * position 0 opens the layout list.
     */
    private fun tool(activity: PuzzleViewActivity, position: Int) =
        (activity.toolPanel as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.wrapTool)!!.performClick()

    /**
     * A set of the save folder's files, so a save shows up as the difference between two calls; a
     * missing folder counts as empty.
     */
    private fun savedCollages() = PuzzleViewActivity.saveFolder(app).listFiles().orEmpty().toSet()

    @Test
    fun twoPhotosAreLaidOutBorderedSquaredAndSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open(Color.RED, Color.BLUE)
        val view = activity.puzzleView
        assertEquals(2, view.puzzlePieces.size)

        tool(activity, 0)
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.puzzleList)!!
        val chosen = (list.adapter as PuzzleLayoutAdapter).layouts[1]
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Picking layout 1 is expected to apply a fresh layout of the same theme rather than the
        // adapter's own instance, and to keep both pieces.
        assertNotSame(chosen, view.puzzleLayout)
        assertEquals(chosen.info.theme, view.puzzleLayout.info.theme)
        assertEquals(2, view.puzzlePieces.size)

        activity.findViewById<View>(R.id.tv_change_border)!!.performClick()
        activity.findViewById<SeekBar>(R.id.seekbarPadding)!!.progress = 20
        activity.findViewById<View>(R.id.tv_change_ratio)!!.performClick()
        // Child 1 of the ratio list is the option the test expects to make the view square.
        activity.findViewById<LinearLayout>(R.id.ratioList)!!.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.imgSaveLayout)!!.performClick()
        settle()
        assertEquals(20f, view.puzzleLayout.padding, 0f)
        assertEquals(view.width, view.height)

        val before = savedCollages()
        activity.findViewById<View>(R.id.puzzleSave)!!.performClick()
        var added = emptySet<File>()
        // The save is awaited by polling up to 50 times, each a 500 ms looper idle plus a 100 ms
        // sleep, until a new file and a toast both exist.
        for (i in 0 until 50) {
            settle()
            added = savedCollages() - before
            if (added.isNotEmpty() && ShadowToast.getLatestToast() != null) break
            Thread.sleep(100)
        }
        val file = added.single()
        assertTrue(file.name, file.name.matches(Regex("Collage_\\d+\\.jpg")))
        assertEquals(File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
            app.getString(R.string.app_name)), file.parentFile)
        assertEquals(app.getString(R.string.collage_saved, file.absolutePath), ShadowToast.getTextOfLatestToast())
        val saved = BitmapFactory.decodeFile(file.path)
        assertEquals(1920, saved.width)
        assertEquals(1920, saved.height)
        // Samples every 40th pixel both ways, 48 by 48 points, which is enough to land on both the
        // red and the blue piece.
        val pixels = (0 until 1920 step 40).flatMap { x -> (0 until 1920 step 40).map { y -> saved.getPixel(x, y) } }
        assertTrue(pixels.any { Color.red(it) > 200 && Color.green(it) < 60 && Color.blue(it) < 60 })
        assertTrue(pixels.any { Color.blue(it) > 200 && Color.red(it) < 60 && Color.green(it) < 60 })
        // The border shows at the edge, in the view's white.
        val edge = saved.getPixel(3, 960)
        assertTrue(Color.red(edge) > 230 && Color.green(edge) > 230 && Color.blue(edge) > 230)
    }

    @Test
    fun threePhotosAreOfferedOnlyDistinctThreeAreaLayouts() {
        val activity = open(Color.RED, Color.GREEN, Color.BLUE)
        assertEquals(3, activity.puzzleView.puzzleLayout.areaCount)
        assertEquals(3, activity.puzzleView.puzzlePieces.size)
        tool(activity, 0)
        settle()
        val layouts = (activity.findViewById<RecyclerView>(R.id.puzzleList)!!.adapter as PuzzleLayoutAdapter).layouts
        assertTrue(layouts.all { it.areaCount == 3 })
        // Each layout becomes a set of its areas, each area a set of its corners rounded to three
        // decimals. Two layouts then compare equal only when they cut the frame the same way,
        // whatever their area order.
        val cuts = layouts.map { layout ->
            (0 until 3).map { area -> layout.getCorners(area).map { "%.3f,%.3f".format(it.x, it.y) }.toSet() }.toSet()
        }
        assertEquals(cuts.size, cuts.toSet().size)
    }

    @Test
    fun aPreviewWithMoreAreasThanPhotosRepeatsThemInOrder() {
        val photos = listOf(Color.RED, Color.BLUE).map { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(it) } }
        val adapter = PuzzleLayoutAdapter()
        adapter.bitmaps = photos
        adapter.layouts = listOf(PuzzleLayoutGrid(5, 0))
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0) as PuzzleLayoutAdapter.PieceViewHolder
        adapter.onBindViewHolder(holder, 0)
        val shown = holder.puzzleView.puzzlePieces.map { (it.drawable as BitmapDrawable).bitmap }
        // Five areas and two photos give photo indices 0, 1, 0, 1, 0, with area i taking photo i
        // mod 2.
        assertEquals(listOf(0, 1, 0, 1, 0).map { photos[it] }, shown)
    }

    @Test
    fun withoutStoragePermissionSaveAsksForItAndWritesNothing() {
        val activity = open(Color.RED, Color.BLUE)
        val before = savedCollages()
        activity.findViewById<View>(R.id.puzzleSave)!!.performClick()
        // The sleep and then the idle let any work the click posts reach the permission request.
        Thread.sleep(300)
        settle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(3, request.requestCode)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        assertEquals(before, savedCollages())
    }

    @Test
    fun theNotchIsKeptAndAddedToTheKeyboardHeightUnderTheTextDialog() {
        val activity = open(Color.RED, Color.BLUE)
        val listener = NotchOffsetListener(activity)
        // A negative height of -80 is expected to be kept as an 80-pixel notch. The later 600 then
        // yields 680 in the prefs, in the keyboard height state and in the text dialog's bottom
        // padding.
        listener.onKeyboardHeightChanged(-80)
        activity.findViewById<View>(R.id.addNewText)!!.performClick()
        settle()
        assertNotNull(activity.addTextFragment)
        listener.onKeyboardHeightChanged(600)
        val prefs = app.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0)
        assertEquals(80, prefs.getInt("height_of_notch", -1))
        assertEquals(680, AppPrefs.getKeyboardHeight(app))
        assertEquals(680, AppPrefs.keyboardHeightState.value)
        assertEquals(680, activity.addTextFragment.view!!.paddingBottom)
    }
}
