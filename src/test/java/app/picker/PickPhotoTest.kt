/*
 * Exercises PickerPermissions.requestPermissions from a bare BaseActivity host, collecting each
 * emission into picked and noting completion. Three paths are covered. The first is the system
 * GET_CONTENT picker returning a URI. The second is the in-app PhotoPickerActivity listing rows
 * from a registered MediaStore provider and returning the tapped one. The third is a denied CAMERA
 * and READ_EXTERNAL_STORAGE request that starts no picker. Each test grants or withholds the
 * permissions, replays the picker's or the permission request's result to the host, then checks
 * what the stream emitted and whether it completed.
 */
package app.picker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.remote.AppPrefs
import app.viewmodel.BaseActivity
import com.ralsanor.photoeditor.features.picker.PhotoPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Picking one image for the editor: system picker, in-app picker over the MediaStore, and a denied
 * permission.
 */
@RunWith(RobolectricTestRunner::class)
class PickPhotoTest {
    /**
     * A concrete subclass so Robolectric can build and start a BaseActivity host.
     */
    class HostActivity : BaseActivity()

    /** The device's MediaStore images: ids 11 (newest) and 10. */
    class Images : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query, whatever its URI, projection or selection, with two _ID rows, 11
         * then 10, so the picker's position 0 is id 11.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { addRow(arrayOf(11L)); addRow(arrayOf(10L)) }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes are unsupported: insert returns null, delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Plain fields are enough, since JUnit builds a new test instance per method.
     */
    private val picked = mutableListOf<Any?>()
    private var completed = false

    private fun pick(systemPicker: Boolean, granted: Boolean): HostActivity {
        // Left ungranted when granted is false, so the host must request them instead of opening a
        // picker.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The error callback rethrows, so any error from the stream fails the test.
        PickerPermissions.requestPermissions(host, systemPicker)
            .subscribe({ picked.addAll(it as List<*>) }, { throw it as Throwable }, { completed = true })
        // Runs the permission check and picker launch queued on the main thread before tests
        // inspect started activities.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun theSystemPickerReturnsThePickedImage() {
        val host = pick(systemPicker = true, granted = true)
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals("image/*", request.type)

        val image = Uri.parse("content://media/external/images/media/7")
        // No idle follows before the asserts, so the emission and completion are expected to
        // happen during this call.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().setData(image))

        assertEquals(listOf(image), picked)
        assertTrue(completed)
    }

    @Test
    fun theInAppPickerListsTheMediaStoreAndReturnsTheTappedImage() {
        // Registers Images under the MediaStore authority, so the in-app picker reads its two
        // rows.
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
        // false is passed on as systemPicker, selecting PhotoPickerActivity rather than
        // GET_CONTENT.
        AppPrefs.useSystemPicker = false
        val host = pick(AppPrefs.useSystemPicker, granted = true)
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(PhotoPickerActivity::class.java.name, request.component!!.className)

        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, request).setup().get()
        val grid = picker.findViewById<FrameLayout>(com.lorsavo.pictool.R.id.container)!!.getChildAt(0) as RecyclerView
        // An explicit 720×1280 measure and layout makes the RecyclerView bind view holders;
        // without it findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 720, 1280)
        assertEquals(2, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertTrue(picker.isFinishing)
        // Hands the picker's result back to the host; the tapped position 0 is id 11, hence
        // media/11.
        shadowOf(host).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(listOf(Uri.parse("content://media/external/images/media/11")), picked)
        assertTrue(completed)
    }

    @Test
    fun aDeniedPermissionOpensNoPickerAndReturnsNothing() {
        val host = pick(systemPicker = true, granted = false)
        val asked = shadowOf(host).lastRequestedPermission
        // Without the grants, the host starts the permission request instead of a picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(host).nextStartedActivityForResult.intent.action)
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())

        // Answers with both permissions denied, using the request code the shadow recorded.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        // A denial still completes the stream, with no emission and no picker started.
        assertNull(shadowOf(host).nextStartedActivityForResult)
        assertTrue(picked.isEmpty())
        assertTrue(completed)
    }
}
