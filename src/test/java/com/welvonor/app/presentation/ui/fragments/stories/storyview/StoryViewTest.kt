/*
 * Exercises the full-screen story viewer through its controls and checks each effect on the server
 * state. The effects are the view, the pause while replying, the share link and target, reactions,
 * the details sheet, a paid comment, tap navigation, a report, the own story set as profile video
 * and deleted, a configuration change, and the drawing of the reaction badge. tapOption finds an
 * options row across the activity and dialog windows, and onScreen reads only texts that lie
 * within the screen. openAnnasMorningStory opens the seeded owner's "morning" story from the
 * board, and most tests start from it.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.touch
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesReactionsRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment
import com.welvonor.app.presentation.ui.fragments.stories.clip
import com.welvonor.app.presentation.ui.fragments.stories.openStories
import com.welvonor.app.presentation.ui.fragments.stories.playableClips
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment
import com.welvonor.app.presentation.ui.fragments.stories.seeded
import com.welvonor.app.presentation.ui.fragments.stories.shareSheet
import com.welvonor.app.presentation.ui.fragments.stories.sharedLink
import com.welvonor.app.presentation.ui.fragments.stories.tracked
import com.welvonor.app.presentation.ui.fragments.stories.shown
import com.welvonor.app.presentation.ui.fragments.stories.shownTexts
import com.welvonor.app.presentation.ui.fragments.stories.findRow
import com.welvonor.app.presentation.ui.fragments.stories.windows
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment
import com.welvonor.server.addStory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import java.time.Duration

class StoryViewTest : ServerTest() {

    /** Taps the row [id] of the story options sheet once it shows. */
    private fun MainActivity.tapOption(id: Int) {
        // The options sheet can be in the activity's own window or in a dialog's, so all windows
        // are searched. Waiting first guarantees that the first() below finds the row.
        waitFor { windows().any { it.findViewById<View>(id)?.isShown == true } }
        // windows() lists dialogs topmost first, so the row is tapped in the topmost window that
        // shows it.
        windows().first { it.findViewById<View>(id)?.isShown == true }.findViewById<View>(id).performClick()
    }

    /** The texts a view tree shows within the screen (a story scrolled off it shows none). */
    private fun View.onScreen(): List<String> = when {
        // getGlobalVisibleRect returns false when no part of the view lies on screen, so a story
        // moved off the screen shows no text even while isShown is true.
        !isShown || !getGlobalVisibleRect(Rect()) -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).onScreen() }
        else -> emptyList()
    }

    /**
     * Values in the server's story maps are read through unchecked casts, which is why the warning
     * is suppressed for this test.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun aStoryPlaysAndItsViewShareReactionsCommentAndReportReachTheServer() {
        val me = signedInUser()
        playableClips()
        val anna = seeded("Anna")
        // addStory returns the story's map, which is kept so its views, reactions and id can be
        // read after the app has acted on them.
        val first = server.state.addStory(anna, clip(), "morning")
        (first["reactions"] as MutableMap<Long, Int>)[seeded("Jonas")] = 6
        // A second story by another seeded user gives the right-half tap a story to move to.
        server.state.addStory(seeded("Mia"), clip())

        val main = startApp(MainActivity::class.java)
        val viewer = openAnnasMorningStory(main)
        // only watched: the story plays once it has scaled in from its tile, and its view goes out
        waitFor { me in (first["views"] as Set<Long>) }
        assertTrue("the view reached the server", me in (first["views"] as Set<Long>))

        // the user's finger in the reply box: the story holds while they type
        val reply = viewer.findViewById<EditText>(R.id.etMsg)
        // The reply box is touched rather than focused directly, and the focus assertion checks
        // that the touch took effect.
        main.touch(reply)
        assertTrue(reply.hasFocus())
        // Two seconds on the main looper give the viewer time to react to the focus before
        // playWhenReady is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The ?. chain gives null, not false, when no player is set, so a missing player also
        // fails this assertion.
        assertTrue("the story holds", viewer.findViewById<PlayerView>(R.id.player).player?.playWhenReady == false)
        // Focus is cleared so the reply box does not stay active during the later steps.
        reply.clearFocus()

        // share: the sheet offers the story's link, and the target the user picks in it is tracked
        viewer.findViewById<View>(R.id.btnShare).performClick()
        val sheet = shareSheet()
        // The shared text is a key into the server's links. That link's data must hold the story
        // id as a quoted JSON string field.
        val link = server.state.links[sheet.sharedLink]
        assertTrue("${sheet.sharedLink}: $link", "\"story_id\":\"${first["storyId"]}\"" in link?.get("data").orEmpty())
        sheet.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!.sendIntent(app, 0,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "com.example.chat.Share")), null, null)
        // Firing the chooser's result sender with a chosen component reports a pick. The tracked
        // event embeds that component's toString form, ComponentInfo{package/class}.
        waitFor { tracked("click_ShareStory_ComponentInfo{com.example.chat/com.example.chat.Share}") }
        assertTrue(tracked("click_ShareStory_ComponentInfo{com.example.chat/com.example.chat.Share}"))

        // react with love
        viewer.findViewById<View>(R.id.btnLike).performClick()
        var picker: StorySelectReactionsFragment? = null
        waitFor { main.shown(StorySelectReactionsFragment::class.java)?.also { picker = it }?.view != null }
        picker!!.requireView().findRow(main.getString(R.string.love)).performClick()
        // Picking love must set the viewer's entry in the story's reactions map to 5.
        waitFor { (first["reactions"] as Map<Long, Int>)[me] == 5 }
        assertEquals(5, (first["reactions"] as Map<Long, Int>)[me])

        // the details sheet lists who reacted
        viewer.findViewById<View>(R.id.txtLikes).performClick()
        // The details sheet must list both the reactor added at setup and the viewer.
        waitFor { main.shown(StoryDetailsDialogFragment::class.java)?.view?.shownTexts()?.containsAll(listOf("Jonas", "Sam")) == true }
        assertTrue(main.shown(StoryDetailsDialogFragment::class.java)!!.requireView().shownTexts().containsAll(listOf("Jonas", "Sam")))
        // Back closes the sheet, and the wait makes sure it is gone before the viewer's controls
        // are used again.
        main.onBackPressed()
        waitFor { main.shown(StoryDetailsDialogFragment::class.java) == null }

        // a comment to a user Sam hasn't matched is paid: the server refuses it and the promo shows
        viewer.findViewById<EditText>(R.id.etMsg).setText("Lovely lake!")
        viewer.findViewById<View>(com.welvonor.app.huawei.R.id.btnSend).performClick()
        waitFor { main.shown(DynamicPromoFragment::class.java) != null }
        // The comment request carried the typed text, yet no message was stored, so the refusal
        // came from the server.
        assertEquals("Lovely lake!", server.state.requests.last { it.path == "stories/comment" }.param("msg"))
        assertTrue(server.state.messages.isEmpty())
        // The promo that the refused comment opens must carry purchase context 32.
        assertEquals(32, main.shown(DynamicPromoFragment::class.java)!!.requireArguments().getInt("ARG_TAG_PURCHASE_CONTEXT"))
        main.onBackPressed()
        waitFor { main.shown(DynamicPromoFragment::class.java) == null }

        // a tap on the right half of the story moves to Mia's story, one on the left half back to Anna's
        // (a story that ends moves on by itself, but never back)
        val screen = main.window.decorView
        // The touch points are fractions of the decor view: 75% of the width is the right half and
        // 25% the left, both at mid-height. A 1080-wide window, for example, gives x values of 810
        // and 270.
        main.touch(screen.width * 0.75f, screen.height / 2f)
        // onScreen is used instead of shownTexts because the story just left can still count as
        // shown while it lies outside the screen.
        waitFor { viewer.onScreen().let { "Mia" in it && "morning" !in it } }
        assertTrue(viewer.onScreen().toString(), viewer.onScreen().let { "Mia" in it && "morning" !in it })
        main.touch(screen.width * 0.25f, screen.height / 2f)
        waitFor { viewer.onScreen().let { "morning" in it && "Mia" !in it } }
        assertTrue(viewer.onScreen().toString(), viewer.onScreen().let { "morning" in it && "Mia" !in it })
        // and her story plays again
        waitFor { viewer.findViewById<PlayerView>(R.id.player).player?.playWhenReady == true }
        assertTrue("the story plays again", viewer.findViewById<PlayerView>(R.id.player).player?.playWhenReady == true)

        // report
        viewer.findViewById<View>(R.id.btnMore).performClick()
        // The report comes from the block-user row of the options sheet and must store exactly one
        // complaint.
        main.tapOption(R.id.lineBlockUser)
        waitFor { server.state.complaints.isNotEmpty() }
        // The id is compared as a string because the complaint holds story_id as text.
        assertEquals(first["storyId"].toString(), server.state.complaints.single()["story_id"])
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aChosenReactionStaysInPlaceOfTheReactionButtonOnceTheReplyBoxIsLeft() {
        val me = signedInUser()
        playableClips()
        val first = server.state.addStory(seeded("Anna"), clip(), "morning")

        val main = startApp(MainActivity::class.java)
        val viewer = openAnnasMorningStory(main)
        viewer.findViewById<View>(R.id.btnLike).performClick()
        var picker: StorySelectReactionsFragment? = null
        waitFor { main.shown(StorySelectReactionsFragment::class.java)?.also { picker = it }?.view != null }
        picker!!.requireView().findRow(main.getString(R.string.love)).performClick()
        // The stored reaction and the shown selected-reaction background are awaited together, so
        // the focus steps start from a chosen reaction on screen.
        waitFor { (first["reactions"] as Map<Long, Int>)[me] == 5 && viewer.findViewById<View>(R.id.selected_reaction_bg).isShown }

        // the user's finger in the reply box, then out of it: the chosen reaction shows, the plain button stays away
        val reply = viewer.findViewById<EditText>(R.id.etMsg)
        main.touch(reply)
        assertTrue(reply.hasFocus())
        reply.clearFocus()
        // One second lets the viewer handle the lost focus before the visibilities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(viewer.findViewById<View>(R.id.selected_reaction_bg).isShown)
        // Both conditions must hold: the chosen reaction shows, and the plain like button stays
        // hidden.
        assertFalse("the plain reaction button is back", viewer.findViewById<View>(R.id.btnLike).isShown)
    }

    /** Opens the stories tab and, from Anna's row, her "morning" story; returns the viewer. */
    private fun openAnnasMorningStory(main: MainActivity): View {
        val board = openStories(main)
        // The owner's name is awaited on the board before findRow, which throws when no text
        // matches.
        waitFor { "Anna" in board.requireView().shownTexts() }
        board.requireView().findRow("Anna").performClick()
        var viewer: View? = null
        // The viewer is taken only once its shown texts contain the "morning" caption, so it is
        // the right story and its content is bound.
        waitFor { main.shown(StoryViewFragment::class.java)?.view?.also { viewer = it }?.shownTexts()?.contains("morning") == true }
        return viewer!!
    }

    @Test
    fun theReactionsClosedByTheirButtonAndTheDimAreaAtOnceLeaveTheStoryOpen() {
        signedInUser()
        playableClips()
        server.state.addStory(seeded("Anna"), clip(), "morning")

        val main = startApp(MainActivity::class.java)
        val viewer = openAnnasMorningStory(main)
        viewer.findViewById<View>(R.id.btnLike).performClick()
        var picker: StorySelectReactionsFragment? = null
        // Waiting for a click listener on the picker's root means the dim area can already take
        // the tap below.
        waitFor { main.shown(StorySelectReactionsFragment::class.java)?.also { picker = it }?.view?.hasOnClickListeners() == true }
        // the close button, then the dim area before the list has slid away: one screen closes
        val dim = picker!!.requireView() as ViewGroup
        (0 until dim.childCount).map { dim.getChildAt(it) }.first { it is ImageButton }.performClick()
        dim.performClick()
        // Only the picker may go away; the second dismissal must not also close the viewer.
        waitFor { main.shown(StorySelectReactionsFragment::class.java) == null }
        // A further second passes, so a late extra close would already have run before the viewer
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the story is still open", main.shown(StoryViewFragment::class.java) != null)
    }

    @Test
    fun anOwnStoryIsSetAsTheProfileVideoAndDeletedFromTheViewer() {
        val me = signedInUser()
        playableClips()
        val story = server.state.addStory(me, clip(), "mine")

        // The own stories screen opens through a link given as the start intent. Its tile is found
        // by an id the adapter defines, not by an R id.
        val main = startApp(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/my_stories?deepLinkType=IN_APP")))
        var tile: View? = null
        waitFor { main.window.decorView.findViewById<View>(MyStoriesReactionsRecyclerAdapter.ItemView.storyImage)?.also { tile = it }?.isShown == true }
        tile!!.performClick()
        var viewer: View? = null
        // The options button showing marks the viewer as ready for the options sheet.
        waitFor { main.shown(StoryViewFragment::class.java)?.view?.also { viewer = it }?.findViewById<View>(R.id.btnMore)?.isShown == true }

        viewer!!.findViewById<View>(R.id.btnMore).performClick()
        // Setting the story as profile video must store this story's id as profileStoryId on the
        // user record.
        main.tapOption(R.id.lineSetUsProfile)
        waitFor { server.state.user(me)!!["profileStoryId"] == story["storyId"] }
        assertEquals(story["storyId"], server.state.user(me)!!["profileStoryId"])

        viewer!!.findViewById<View>(R.id.btnMore).performClick()
        main.tapOption(R.id.lineDeleteMessage)
        // The delete confirmation is a separate window, so it is found across all windows by its
        // delete text.
        waitFor { main.windows().any { main.getString(R.string.delete) in it.shownTexts() } }
        main.windows().first { main.getString(R.string.delete) in it.shownTexts() }.findRow(main.getString(R.string.delete)).performClick()
        waitFor { server.state.stories.isEmpty() }
        // The deletion must go out as a DELETE on stories and must also clear the profile story id
        // on the user.
        assertTrue(server.state.requests.any { it.method == "DELETE" && it.path == "stories" })
        assertTrue(server.state.user(me)!!["profileStoryId"] == null)
    }

    @Test
    fun theOptionsSheetOpenAsThePhoneTurnsDoesNotStayWithRowsThatCrash() {
        signedInUser()
        playableClips()
        server.state.addStory(seeded("Anna"), clip(), "morning")

        val main = startApp(MainActivity::class.java)
        val viewer = openAnnasMorningStory(main)
        viewer.findViewById<View>(R.id.btnMore).performClick()
        waitFor { main.windows().any { it.findViewById<View>(R.id.lineBlockUser)?.isShown == true } }

        // the phone turns: Android restores the sheet, but not the viewer's listener that newInstance gave it
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(main)) as ActivityController<*>
        // The activity controller is read from the shadow's private field by reflection.
        // recreate() then runs the same teardown and restore as a rotation and returns a new
        // activity instance.
        val turned = controller.recreate().get() as MainActivity
        // One second lets any restored sheet settle before the new activity's windows are
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The test passes only if no window of the new activity shows the block-user row, so a
        // restored sheet without its listener must not remain visible.
        assertTrue("no sheet row is left whose tap would crash",
            turned.windows().none { it.findViewById<View>(R.id.lineBlockUser)?.isShown == true })
    }

    /**
     * NATIVE graphics mode makes draw() rasterize real pixels, which the pixel check at the end
     * needs.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReactionBadgeDrawsItsWhiteRing() {
        signedInUser()
        playableClips()
        val first = server.state.addStory(seeded("Anna"), clip(), "morning")
        (first["reactions"] as MutableMap<Long, Int>)[seeded("Jonas")] = 1

        val main = startApp(MainActivity::class.java)
        val board = openStories(main)
        waitFor { "Anna" in board.requireView().shownTexts() }
        board.requireView().findRow("Anna").performClick()
        // Collects shown img1 views with a non-zero width, so hidden or unmeasured badges are
        // skipped.
        fun View.badges(): List<View> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).badges() }
            else listOfNotNull(takeIf { id == R.id.img1 && isShown && width > 0 })
        var badge: View? = null
        // A reaction was seeded at setup, so at least one badge is expected, and the first one
        // found is used.
        waitFor { main.shown(StoryViewFragment::class.java)?.view?.badges()?.firstOrNull()?.also { badge = it } != null }
        // the like badge sits on a white disc that shows as a ring around its image
        val drawn = android.graphics.Bitmap.createBitmap(badge!!.width, badge!!.height, android.graphics.Bitmap.Config.ARGB_8888)
        badge!!.draw(android.graphics.Canvas(drawn))
        // The pixel one row below the top edge, centred horizontally, must be pure white, where
        // the white disc reaches past the badge's image.
        assertEquals(android.graphics.Color.WHITE, drawn.getPixel(badge!!.width / 2, 1))
    }
}
