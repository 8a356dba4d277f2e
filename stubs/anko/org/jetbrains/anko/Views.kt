// Part of the stand-in for Anko written for this project (see org/jetbrains/anko/AnkoContext.kt).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Space
import android.widget.Switch
import android.widget.TextView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.ankoView as customAnkoView
import org.jetbrains.anko.internals.AnkoInternals

/*
 * Builders of the platform views. Each one makes the view in its parent's context, runs the block on it and adds
 * it to the parent (a ViewGroup or an AnkoContext).
 */

fun ViewManager.view(): View = view {}

inline fun ViewManager.view(init: View.() -> Unit): View = ankoView({ ctx: Context -> View(ctx) }, 0, init)

fun ViewManager.textView(): TextView = textView {}

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView =
    ankoView({ ctx: Context -> TextView(ctx) }, 0, init)

fun ViewManager.textView(text: CharSequence?): TextView = textView { setText(text) }

inline fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit): TextView = textView {
    setText(text)
    init()
}

fun ViewManager.textView(text: Int): TextView = textView { setText(text) }

inline fun ViewManager.textView(text: Int, init: TextView.() -> Unit): TextView = textView {
    setText(text)
    init()
}

fun ViewManager.button(): Button = button {}

inline fun ViewManager.button(init: Button.() -> Unit): Button = ankoView({ ctx: Context -> Button(ctx) }, 0, init)

inline fun ViewManager.button(text: CharSequence?, init: Button.() -> Unit): Button = button {
    setText(text)
    init()
}

inline fun ViewManager.button(text: Int, init: Button.() -> Unit): Button = button {
    setText(text)
    init()
}

inline fun ViewManager.editText(init: EditText.() -> Unit): EditText =
    ankoView({ ctx: Context -> EditText(ctx) }, 0, init)

fun ViewManager.imageView(): ImageView = imageView {}

inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView =
    ankoView({ ctx: Context -> ImageView(ctx) }, 0, init)

fun ViewManager.imageView(imageResource: Int): ImageView = imageView { setImageResource(imageResource) }

inline fun ViewManager.imageView(imageResource: Int, init: ImageView.() -> Unit): ImageView = imageView {
    setImageResource(imageResource)
    init()
}

inline fun ViewManager.imageButton(init: ImageButton.() -> Unit): ImageButton =
    ankoView({ ctx: Context -> ImageButton(ctx) }, 0, init)

inline fun ViewManager.checkBox(init: CheckBox.() -> Unit): CheckBox =
    ankoView({ ctx: Context -> CheckBox(ctx) }, 0, init)

inline fun ViewManager.radioButton(init: RadioButton.() -> Unit): RadioButton =
    ankoView({ ctx: Context -> RadioButton(ctx) }, 0, init)

inline fun ViewManager.switch(init: Switch.() -> Unit): Switch = ankoView({ ctx: Context -> Switch(ctx) }, 0, init)

inline fun ViewManager.seekBar(init: SeekBar.() -> Unit): SeekBar =
    ankoView({ ctx: Context -> SeekBar(ctx) }, 0, init)

fun ViewManager.space(): Space = space {}

inline fun ViewManager.space(init: Space.() -> Unit): Space = ankoView({ ctx: Context -> Space(ctx) }, 0, init)

fun ViewManager.progressBar(): ProgressBar = progressBar {}

inline fun ViewManager.progressBar(theme: Int = 0, init: ProgressBar.() -> Unit): ProgressBar =
    ankoView({ ctx: Context -> ProgressBar(ctx) }, theme, init)

fun ViewManager.horizontalProgressBar(): ProgressBar = horizontalProgressBar {}

inline fun ViewManager.horizontalProgressBar(init: ProgressBar.() -> Unit): ProgressBar =
    ankoView({ ctx: Context -> ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal) }, 0, init)

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout =
    ankoView({ ctx: Context -> _FrameLayout(ctx) }, 0, init)

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ ctx: Context -> _LinearLayout(ctx) }, 0, init)

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ ctx: Context -> _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL } }, 0, init)

inline fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): RelativeLayout =
    ankoView({ ctx: Context -> _RelativeLayout(ctx) }, 0, init)

inline fun ViewManager.scrollView(init: _ScrollView.() -> Unit): ScrollView =
    ankoView({ ctx: Context -> _ScrollView(ctx) }, 0, init)

inline fun ViewManager.radioGroup(init: _RadioGroup.() -> Unit): RadioGroup =
    ankoView({ ctx: Context -> _RadioGroup(ctx) }, 0, init)

/**
 * In this stub the block runs on a plain GridLayout, so no lparams helper is in scope for its
 * children, unlike Anko, whose gridLayout builds a _GridLayout with GridLayout.LayoutParams
 * helpers.
 */
inline fun ViewManager.gridLayout(init: GridLayout.() -> Unit): GridLayout =
    ankoView({ ctx: Context -> GridLayout(ctx) }, 0, init)

/* In an Activity, frameLayout and verticalLayout make the Activity's content view. */

inline fun Activity.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout {
    val view = _FrameLayout(this)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

inline fun Activity.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    val view = _LinearLayout(this)
    view.orientation = LinearLayout.VERTICAL
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/* Some files reach ankoView through `import org.jetbrains.anko.*`; it is the one in org.jetbrains.anko.custom. */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T =
    customAnkoView(factory, theme, init)
