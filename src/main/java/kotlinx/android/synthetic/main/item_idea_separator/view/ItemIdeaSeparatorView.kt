// Stands for the code the kotlin-android-extensions plugin generated from this app's layout
// res/layout/item_idea_separator.xml (synthetic view properties), written out as plain findViewById calls.
package kotlinx.android.synthetic.main.item_idea_separator.view

import android.view.View
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.views.widgets.CircleIndicators

val View.idea_title_separator: TextView get() = findViewById<View>(R.id.idea_title_separator) as TextView
val View.indicator: CircleIndicators get() = findViewById<View>(R.id.indicator) as CircleIndicators
