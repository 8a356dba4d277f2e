package com.welvonor.app

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import com.welvonor.app.auth.domain.AuthInteractor
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.service.WebSocketService
import com.welvonor.app.presentation.AppDelegateImpl
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity
import com.welvonor.server.Account
import com.welvonor.server.BranchRoute
import com.welvonor.server.StandInServer
import io.branch.referral.Branch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * A test of a job that talks to the app's server: the server stand-in runs on loopback with the host setting
 * pointed at it before the app starts (each test gets its state afresh), the Branch SDK's calls reach it in place
 * of Branch's own host, and the device has an Android id, as a phone always does, and grants the app its
 * install-time permissions (INTERNET), as Android does; the manifest's content providers are created, as when
 * Android starts the app's process.
 */
abstract class ServerTest : AppTest() {

    val server: StandInServer get() = running
    val app: AppDelegateImpl get() = RuntimeEnvironment.getApplication() as AppDelegateImpl

    @Before
    fun device() {
        running.reset()
        Branch.getInstance()?.setBranchRemoteInterface(BranchRoute())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1ec7ed0a1d")
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        // Android creates the manifest's providers (Facebook's init provider) as the process starts; Robolectric does not
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Lets the main looper and the app's background work run until [done] holds or 10 s pass. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // read under the stand-in's lock, so that a condition on its state never meets a request half-recorded
        while (!synchronized(server.state) { done() } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** A user of the stand-in with an email account, signed in on this device as after an email login; returns its id. */
    fun signedInUser(name: String = "Sam", gender: String = "male", age: Int = 30): Long {
        val id = server.state.addUser(name, gender, age)["id"] as Long
        server.state.accounts += Account(id, "${name.lowercase()}@mail.test", "secret123")
        val tokens = server.state.signIn(id)
        val auth = AuthResponse().apply {
            userId = id
            accessToken = tokens["accessToken"] as String
            refreshToken = tokens["refreshToken"] as String
            expires = tokens["expires"] as Long
        }
        runBlocking { app.mDataBaseHelper.saveAuth(auth, AuthInteractor.sourceConverter(0)) }
        return id
    }

    /**
     * Starts the app as the launcher does (or with [intent]) and follows each activity it starts, as Android
     * would, until one of [until] shows; returns it.
     */
    fun <T : Activity> startApp(until: Class<T>, intent: Intent = Intent(Intent.ACTION_MAIN)): T {
        var current: Activity = Robolectric.buildActivity(SplashActivity::class.java,
            intent.setClass(app, SplashActivity::class.java)).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (!until.isInstance(current) && System.currentTimeMillis() < deadline) {
            var next: Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            val started = next?.takeIf { it.component != null } ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(started.component!!.className) as Class<Activity>
            bindSocketService()
            current = Robolectric.buildActivity(type, started).setup().get()
        }
        assertTrue("the app shows ${current::class.java.simpleName}, not ${until.simpleName}; the server got " +
            server.state.requests.map { it.path }, until.isInstance(current))
        return until.cast(current)!!
    }

    private var socketService: ServiceController<WebSocketService>? = null

    /**
     * The host's part for the socket service the screens bind: Android creates WebSocketService and hands its
     * binder to whoever binds it (Robolectric creates no service of its own).
     */
    fun bindSocketService() {
        if (socketService != null) return
        val service = Robolectric.buildService(WebSocketService::class.java).create()
        socketService = service
        val intent = Intent(app, WebSocketService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, service.get().onBind(intent))
    }

    /** The service ends with the test's app, as with its process; its socket would otherwise meet later tests' stand-ins. */
    @After
    fun destroySocketService() {
        socketService?.destroy()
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
