// Stands for the code the kotlin-android-extensions plugin generated from this app's layout
// res/layout/item_idea.xml (synthetic view properties), written out as plain findViewById calls.
package kotlinx.android.synthetic.main.item_idea.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mad.emojikeyboard.keyboard.EmojiTextView
import com.welvonor.app.R

/**
 * Each property calls findViewById on every read, searching this view and its descendants, and
 * casts the result; a missing id or a widget of another type throws where the property is read.
 */
val View.upvote: CheckBox get() = findViewById<View>(R.id.upvote) as CheckBox
val View.downvote: CheckBox get() = findViewById<View>(R.id.downvote) as CheckBox
/**
 * title and content must be EmojiTextView in the layout, not a plain TextView, or the cast fails.
 */
val View.title: EmojiTextView get() = findViewById<View>(R.id.title) as EmojiTextView
val View.content: EmojiTextView get() = findViewById<View>(R.id.content) as EmojiTextView
val View.score: TextView get() = findViewById<View>(R.id.score) as TextView
val View.vote_rg: LinearLayout get() = findViewById<View>(R.id.vote_rg) as LinearLayout
val View.view: Button get() = findViewById<View>(R.id.view) as Button
val View.img_content: ImageView get() = findViewById<View>(R.id.img_content) as ImageView
val View.bg_state: FrameLayout get() = findViewById<View>(R.id.bg_state) as FrameLayout
/**
 * Every read repeats the lookup, so code that touches a widget often can keep the returned view.
 */
val View.state: TextView get() = findViewById<View>(R.id.state) as TextView
