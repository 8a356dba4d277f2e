package com.welvonor.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's runner, not a test (README: `mvn -B test -Dtest=Start`). It does the host's part: Robolectric
 * creates AppDelegateImpl from the manifest and (through ServerTest) the manifest's content providers; the server
 * stand-in runs on loopback with the host setting pointed at it; the device has an Android id and a phone-sized screen. It launches SplashActivity as the launcher does, lets
 * the main looper run in real time, and follows each activity the app starts: for each it prints the name and
 * saves what the screen shows as target/start/<n>-<activity>.png.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : ServerTest() {

    @Test
    fun run() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var step = 1
        while (true) {
            println("Started: ${activity::class.java.name}")
            var next: Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            waitFor { false } // the last screen settles: its calls answered, its images loaded
            save(activity, step++)
            val started = next?.takeIf { it.component != null } ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        }
    }

    private fun save(activity: Activity, step: Int) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/start/$step-${activity::class.java.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved: $file")
    }
}
