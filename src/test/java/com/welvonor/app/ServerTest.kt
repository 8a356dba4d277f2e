package com.welvonor.app

import android.provider.Settings
import android.os.Looper
import com.welvonor.server.StandInServer
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A test of a job that talks to the app's server: the server stand-in runs on loopback with the host setting
 * pointed at it before the app starts (each test gets its state afresh), and the device has an Android id, as a
 * phone always does.
 */
abstract class ServerTest : AppTest() {

    val server: StandInServer get() = running

    @Before
    fun device() {
        running.reset()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1ec7ed0a1d")
    }

    /** Lets the main looper and the app's background work run until [done] holds or 10 s pass. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    companion object {
        private lateinit var running: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            running = StandInServer().start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = running.stop()
    }
}
