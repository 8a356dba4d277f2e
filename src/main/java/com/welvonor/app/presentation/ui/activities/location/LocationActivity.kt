/*
 * Shows the location layout and wires its back button so that tapping it closes this screen.
 */
package com.welvonor.app.presentation.ui.activities.location

import android.os.Bundle
import android.widget.ImageButton
import com.welvonor.app.R
import com.welvonor.app.common.activity.BaseActivity

class LocationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_china_location)
        // The ?. skips the listener when the layout has no view with this id.
        findViewById<ImageButton>(R.id.back)?.setOnClickListener { finish() }
    }
}
