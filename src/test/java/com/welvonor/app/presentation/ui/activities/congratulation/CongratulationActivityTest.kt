package com.welvonor.app.presentation.ui.activities.congratulation

import android.view.View
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.nextStarted
import com.welvonor.app.shows
import com.welvonor.app.tree
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class CongratulationActivityTest : ServerTest() {

    @Test
    fun `the congratulation lists the unlocked features and shows a feature's details`() {
        signedInUser("Sam", "male", 30)
        CongratulationActivity.newInstance(app, "1month_sub_19_99")
        val screen = Robolectric.buildActivity(CongratulationActivity::class.java, nextStarted()).setup().get()
        val boost = app.getString(R.string.congratulation_profile_boost_x_1)
        waitFor { screen.shows(boost) }
        assertTrue(screen.shows(app.getString(R.string.congratulation_chat_request)))

        val row = screen.window.decorView.tree().filterIsInstance<TextView>().first { it.text.toString() == boost }.parent as View
        row.findViewById<View>(R.id.ivChevron).performClick()
        waitFor { screen.shows(app.getString(R.string.congratulation_boost_benefit1)) }
        assertTrue(screen.shows(app.getString(R.string.congratulation_boost_benefit1)))
        assertTrue(server.state.tracked.any { it["action"] == CongratulationActivity.TRACK_EVENT_OPEN_DETAILS })
    }
}
