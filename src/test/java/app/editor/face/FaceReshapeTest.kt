/*
 * Checks that slimming deforms the face editor's mesh and that the reset button undoes it. A 200
 * by 200 gray PNG is written to the cache and passed as the intent data to FaceEditorActivity.
 * After the main looper idles, the mesh is copied. Applying a level must change it, and a reset
 * click must restore it.
 */
package app.editor.face

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.lorsavo.pictool.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceReshapeTest {

    @Test
    fun aSlimmedFaceIsDeformedAndResetRestoresIt() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "face.png")
        photo.outputStream().use {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(app, FaceEditorActivity::class.java).setData(Uri.fromFile(photo))
        val activity = Robolectric.buildActivity(FaceEditorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The copy keeps the starting values even if the array behind mesh() is later changed in
        // place.
        val untouched = activity.deformWrapper.mesh().clone()

        activity.applyLevel(8)
        // After applying the level, the mesh must differ from the copy in at least one value.
        assertFalse(untouched.contentEquals(activity.deformWrapper.mesh()))

        activity.findViewById<View>(R.id.face_reset)!!.performClick()
        // A tolerance of 0 means reset must restore every float exactly.
        assertArrayEquals(untouched, activity.deformWrapper.mesh(), 0f)
    }
}
