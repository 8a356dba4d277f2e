package com.welvonor.app.presentation.ui.fragments.stories

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.nextStarted
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout

/** A small clip as a camera would write it: an MP4 file-type box and an empty media box. */
fun clip(): ByteArray = byteArrayOf(0, 0, 0, 16) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) +
    byteArrayOf(0, 0, 0, 8) + "mdat".toByteArray()

/** The id of a seeded user of the stand-in. */
fun ServerTest.seeded(name: String) = server.state.users.values.first { it["name"] == name }["id"] as Long

/** Whether a tracking call with [event] reached the stand-in. */
fun ServerTest.tracked(event: String) = server.state.tracked.any { event in it.values }

/** The share sheet the app opens next, once it opens. */
fun ServerTest.shareSheet(): Intent =
    nextStarted().also { org.junit.Assert.assertEquals(Intent.ACTION_CHOOSER, it?.action) }!!

/** The link a share sheet offers. */
val Intent.sharedLink: String get() = getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

/** The texts a view tree shows. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** The fragment of [type] the activity shows on top, if any. */
fun <T : Fragment> MainActivity.shown(type: Class<T>): T? =
    supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .lastOrNull { type.isInstance(it) && it.isAdded }?.let { type.cast(it) }

/** Taps the STORY tab of the bottom bar and waits for the board to show. */
fun ServerTest.openStories(main: MainActivity): StoryBoardFragment {
    main.findViewById<BottomBarLayout>(R.id.bottomBar).getTabItem(TabControl.STORY).performClick()
    var board: StoryBoardFragment? = null
    waitFor { main.shown(StoryBoardFragment::class.java)?.also { board = it }?.view != null }
    return board!!
}

/** The activity's window and every dialog window shown over it, topmost first. */
fun MainActivity.windows(): List<View> =
    org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
        window.decorView

/** Lets the platform player (which the ExoPlayer stand-in plays on) play any clip as a 3 s video. */
fun playableClips() = org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider {
    org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0)
}

/** The clickable row of a sheet that shows [text] (or the text itself when it is clickable). */
fun View.findRow(text: String): View {
    fun find(view: View): View? {
        if (view is android.widget.TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    var view = find(this) ?: error("no row shows $text")
    while (!view.isClickable && view.parent is View) view = view.parent as View
    return view
}
