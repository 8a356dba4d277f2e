// Stands for the code the kotlin-android-extensions plugin generated from this app's layout
// res/layout/item_idea_coming_soon.xml (synthetic view properties), written out as plain findViewById calls.
package kotlinx.android.synthetic.main.item_idea_coming_soon.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R

val View.coming_soon_ideas_rv: RecyclerView get() = findViewById<View>(R.id.coming_soon_ideas_rv) as RecyclerView
