/*
 * Takes a picture by clicking the camera fragment's view. It checks that the activity finishes
 * with a result whose JSON, parsed into a BaseResult, names an existing file in the cache's camera
 * folder.
 */
package com.lorsavo.pictool.camera

import android.Manifest
import android.app.Activity
import app.viewmodel.BaseActivity
import com.lorsavo.pictool.lib.base.BaseResult
import fragment.CameraFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraCaptureTest {

    @Test
    fun aTapTakesAPictureAndReturnsItsFile() {
        // The camera permission is granted on the application before the activity is built, so
        // set-up runs with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()

        fragment.requireView().performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val json = shadowOf(activity).resultIntent.getStringExtra(BaseActivity.RESULT_DATA_KEY)!!
        val result = BaseActivity.serializer.json2Object(json, BaseResult::class.java) as BaseResult<*>
        val picture = File(result.data as String)
        assertTrue(picture.exists())
        assertEquals(File(activity.cacheDir, "camera"), picture.parentFile)
    }
}
