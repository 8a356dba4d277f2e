package com.welvonor.app

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.media.MediaRecorder
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.widget.Button
import com.welvonor.app.auth.views
import com.welvonor.app.presentation.ui.activities.camera.CameraActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowContentResolver
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/* Helpers of the media area's tests: the host's part of the camera (Robolectric has none) and of the crop screen. */

/** The activity of [type] that [host] starts for a result, once it does (what it started before is passed over). */
fun ServerTest.startedForResult(host: Activity, type: Class<out Activity>): ShadowActivity.IntentForResult {
    var started: ShadowActivity.IntentForResult? = null
    waitFor {
        while (started?.intent?.component?.className != type.name) started = shadowOf(host).nextStartedActivityForResult ?: break
        started?.intent?.component?.className == type.name
    }
    assertEquals(type.name, started?.intent?.component?.className)
    return started!!
}

/**
 * The host's part of a shot: [host] has started CameraActivity for a result (its `verif` extra is [verif]); a
 * 640×640 JPEG is written where CameraActivity saves a picture, and its path goes back as CameraActivity returns it.
 */
fun ServerTest.shoot(host: Activity, verif: Boolean = false): File {
    val camera = startedForResult(host, CameraActivity::class.java)
    assertEquals(verif, camera.intent.getBooleanExtra("verif", !verif))
    val file = picture()
    shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", file.path))
    return file
}

/** A 640×640 one-colour JPEG where the camera saves its pictures. */
fun ServerTest.picture(): File {
    val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "JPEG_shot.jpg")
    file.parentFile!!.mkdirs()
    ImageIO.write(BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().apply { color = java.awt.Color(0x3D85C6); fillRect(0, 0, 640, 640) }
    }, "jpg", file)
    return file
}

/** The host's media store, holding [file] as its one picture (what the gallery picker lists). */
fun inGallery(file: File) {
    ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                addRow(projection!!.map { mapOf("_id" to 1, "_data" to file.path, "mime_type" to "image/jpeg")[it] ?: 0 })
            }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    })
}

/**
 * The host's media store as Android 11 and later keep it, holding [file] as its one picture: it pages by the query's
 * limit and offset arguments and refuses a sort order that carries LIMIT ("Invalid token LIMIT").
 */
fun inPagedGallery(file: File) {
    ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?) =
            MatrixCursor(projection).apply {
                require(args?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)?.contains("LIMIT") != true) { "Invalid token LIMIT" }
                if ((args?.getInt(ContentResolver.QUERY_ARG_OFFSET) ?: 0) == 0)
                    addRow(projection!!.map { mapOf("_id" to 1, "_data" to file.path, "mime_type" to "image/jpeg")[it] ?: 0 })
            }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            query(uri, projection, Bundle().apply { putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sort) }, null)
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    })
}

/** [host] has opened the crop screen for the shot: it runs, its OK is tapped, and its result goes back to [host]. */
fun ServerTest.crop(host: Activity) {
    val started = startedForResult(host, UCropActivity::class.java)
    val crop = Robolectric.buildActivity(UCropActivity::class.java, started.intent).setup().get()
    val ok = crop.views().filterIsInstance<Button>().first { it.text == crop.getString(android.R.string.ok) }
    waitFor { ok.isEnabled }
    ok.performClick()
    waitFor { crop.isFinishing }
    shadowOf(host).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
}

/**
 * The host's part of a recording: Robolectric's MediaRecorder writes no file; this one writes audio bytes to its
 * output file once it records, as a device's recorder would (a test takes it with `@Config(shadows = …)`).
 */
@Implements(MediaRecorder::class)
class RecordingMediaRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun start() {
        super.start()
        File(outputPath).writeBytes(ByteArray(4096) { (it * 31).toByte() })
    }
}
