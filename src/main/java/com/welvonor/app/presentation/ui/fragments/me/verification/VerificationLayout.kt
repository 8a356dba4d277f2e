/*
 * Builds the verification screen in code with Anko: a white root RelativeLayout holding a header
 * bar with a back button and title, a shadow image under the header, an explanatory text, and a
 * scroll view of verification rows. Each row is a horizontal layout with an icon, a bold label and
 * a status text. As each row is built, its container, icon, status and divider are written into
 * fields of the passed VerificationFragment, so invoke must run before the fragment reads those
 * fields. The Facebook row and its divider are built only when fragment.isChina is false;
 * otherwise those fields are not assigned here.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.getHtmlString
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.mad.emojikeyboard.keyboard.EmojiTextView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimenAttr
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Implements the function type (AnkoContext<Fragment>) -> Unit, so an instance can be called like
 * a function with an Anko context to create the view tree; the fragment is kept to read strings
 * and the isChina flag and to receive the created views.
 */
internal class VerificationLayout(private val fragment: VerificationFragment) : (AnkoContext<Fragment>) -> Unit {

    override fun invoke(ui: AnkoContext<Fragment>) {
        with(ui) {
            // Ids are created at runtime because the RelativeLayout rules below (below(headerId),
            // below(shadowId), below(textId)) find siblings by id; View.generateViewId returns
            // values that do not collide with the build-time R.id values.
            val rootId = View.generateViewId()
            val headerId = View.generateViewId()
            val backButtonId = View.generateViewId()
            val shadowId = View.generateViewId()
            val textId = View.generateViewId()

            relativeLayout {
                id = rootId
                backgroundColor = Color.WHITE
                // A clickable root consumes touches on its empty areas, so they are not passed on
                // to whatever lies behind this view.
                isClickable = true

                // The header's children set weight in their layout params, which this factory's
                // layout accepts; weight 0 on both children lets each keep its own width.
                ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                    id = headerId
                    backgroundColor = Color.parseColor("#ffffff")

                    imageButton {
                        id = backButtonId
                        backgroundResource = selectableItemBackgroundBorderlessResource
                        imageResource = R.drawable.ic_arrow_back_black_24dp

                        // The handler is registered through the sdk27 coroutines onClick; activity
                        // is null while the fragment is detached, and the safe call then does
                        // nothing.
                        onClick {
                            fragment.activity?.onBackPressed()
                        }
                    }.lparams(width = dimenAttr(R.attr.actionBarSize), height = dimenAttr(R.attr.actionBarSize)) {
                        weight = 0f
                    }

                    textView {
                        text = fragment.getString(R.string.me_verification)
                        textAppearance = R.style.TextAppearance_AppCompat_Widget_ActionBar_Title
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = gravityCenterVertical
                        leftMargin = dip(16)
                        weight = 0f
                    }
                }.lparams(width = matchParent, height = wrapContent)

                // Placed directly under the header; FIT_XY stretches the shadow drawable across
                // the full width.
                imageView {
                    id = shadowId
                    imageResource = R.drawable.ic_menu_shadow
                    scaleType = ImageView.ScaleType.FIT_XY
                }.lparams(width = matchParent, height = wrapContent) {
                    alignParentLeft()
                    below(headerId)
                }

                // EmojiTextView is added through ankoView with a factory lambda, which lets a
                // custom view take part in the same builder block as the built-in views.
                ankoView({ EmojiTextView(it) }, theme = 0) {
                    id = textId
                    text = context.getHtmlString(R.string.verification_text)
                    textAppearance = R.style.TextGroupAppearance
                    textSize = 16F
                }.lparams(width = wrapContent, height = wrapContent) {
                    below(shadowId)
                    centerHorizontally()
                    // margin sets the same 16 dp on all four sides, keeping the text clear of the
                    // shadow above and the list below.
                    margin = dip(16)
                }

                // The scroll view is anchored under the explanatory text; with matchParent height
                // in a RelativeLayout it reaches down to the root's bottom edge, so only the rows
                // scroll.
                scrollView {
                    verticalLayout {
                        // Kept non-clickable so touches go to the individual rows, each of which
                        // is clickable with its own selectable background.
                        isClickable = false

                        // A 1 dp top rule inset 12 dp on each side; unlike the per-row dividers
                        // below, it is never set to gone here.
                        view {
                            backgroundColor = Color.parseColor("#E6E0E0")
                        }.lparams(matchParent, dip(1)) {
                            leftMargin = dip(12)
                            rightMargin = dip(12)
                        }

                        // When isChina is true, this whole block is skipped, and
                        // mFacebookContainer, mFacebookIcon, mFacebookStatus and mDividerFb are
                        // not set by this layout.
                        if (!fragment.isChina) {
                            fragment.mFacebookContainer = ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                                backgroundResource = selectableItemBackgroundResource
                                isClickable = true
                                gravity = gravityCenterVertical
                                visible()

                                // No image is set here, so the icon shows nothing until the
                                // fragment assigns one; the 16 dp vertical margins decide the row
                                // height.
                                fragment.mFacebookIcon = imageView().lparams(wrapContent, wrapContent) {
                                    leftMargin = dip(24)
                                    rightMargin = dip(24)
                                    topMargin = dip(16)
                                    bottomMargin = dip(16)
                                }

                                // The label is the only weighted child, so it takes the space the
                                // icon and status leave: in a 360 dp row, a 24 dp icon (72 dp with
                                // margins) and a 60 dp status (84 dp with margin) leave the label
                                // 204 dp.
                                textView(R.string.facebook) {
                                    textAppearance = R.style.SubTitleGroupAppearance
                                    setTypeface(typeface, Typeface.BOLD)
                                }.lparams(width = matchParent, height = wrapContent) {
                                    weight = 1f
                                }

                                // The status starts as the confirmed string in black; the fragment
                                // keeps the reference so it can change the text or color later.
                                fragment.mFacebookStatus = textView {
                                    text = fragment.getString(R.string.verification_confirmed)
                                    textColor = Color.BLACK
                                    textSize = 14f
                                    setTypeface(typeface, Typeface.BOLD)
                                }.lparams(wrapContent, wrapContent) {
                                    rightMargin = dip(24)
                                    weight = 0f
                                }
                            }.lparams(width = matchParent, height = wrapContent)

                            // Every row divider starts gone and appears only if the fragment makes
                            // it visible.
                            fragment.mDividerFb = view {
                                backgroundColor = Color.parseColor("#E6E0E0")
                                gone()
                            }.lparams(matchParent, dip(1)) {
                                leftMargin = dip(12)
                                rightMargin = dip(12)
                            }
                        }

                        // The photo row is always built, whatever the value of isChina.
                        fragment.mPhotoContainer = ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                            backgroundResource = selectableItemBackgroundResource
                            isClickable = true
                            gravity = gravityCenterVertical
                            visible()

                            fragment.mPhotoIcon = imageView().lparams(wrapContent, wrapContent) {
                                leftMargin = dip(24)
                                rightMargin = dip(24)
                                topMargin = dip(16)
                                bottomMargin = dip(16)
                            }

                            textView(R.string.photos) {
                                textAppearance = R.style.SubTitleGroupAppearance
                                setTypeface(typeface, Typeface.BOLD)
                            }.lparams(width = wrapContent, height = wrapContent) {
                                weight = 1f
                            }

                            fragment.mPhotoStatus = textView {
                                text = fragment.getString(R.string.verification_confirmed)
                                textColor = Color.BLACK
                                gravity = gravityRight
                                textSize = 14f
                                setTypeface(typeface, Typeface.BOLD)
                            }.lparams(width = 0, height = wrapContent) {
                                weight = 1f
                                rightMargin = dip(24)
                            }
                        }.lparams(width = matchParent, height = wrapContent)

                        fragment.mDividerPhoto = view {
                            backgroundColor = Color.parseColor("#E6E0E0")
                            gone()
                        }.lparams(matchParent, dip(1)) {
                            leftMargin = dip(12)
                            rightMargin = dip(12)
                        }

                        // The email row uses the login email hint string as its label and has the
                        // same structure as the Facebook row.
                        fragment.mEmailContainer = ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                            backgroundResource = selectableItemBackgroundResource
                            isClickable = true
                            gravity = gravityCenterVertical
                            visible()

                            fragment.mEmailIcon = imageView().lparams(wrapContent, wrapContent) {
                                leftMargin = dip(24)
                                rightMargin = dip(24)
                                topMargin = dip(16)
                                bottomMargin = dip(16)
                            }

                            textView(R.string.login_email_hint_email) {
                                textAppearance = R.style.SubTitleGroupAppearance
                                setTypeface(typeface, Typeface.BOLD)
                            }.lparams(width = matchParent, height = wrapContent) {
                                weight = 1f
                            }

                            fragment.mEmailStatus = textView {
                                text = fragment.getString(R.string.verification_confirmed)
                                textColor = Color.BLACK
                                textSize = 14f
                                setTypeface(typeface, Typeface.BOLD)
                            }.lparams(wrapContent, wrapContent) {
                                rightMargin = dip(24)
                                weight = 0f
                            }
                        }.lparams(width = matchParent, height = matchParent)

                        fragment.mEmailDivider = view {
                            backgroundColor = Color.parseColor("#E6E0E0")
                            gone()
                        }.lparams(matchParent, dip(1)) {
                            leftMargin = dip(12)
                            rightMargin = dip(12)
                        }

                        // The ID row is always built but starts in a different state from the
                        // other rows.
                        fragment.mIdContainer = ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                            backgroundResource = selectableItemBackgroundResource
                            isClickable = true
                            gravity = gravityCenterVertical
                            visible()

                            fragment.mIdIcon = imageView().lparams(wrapContent, wrapContent) {
                                leftMargin = dip(24)
                                rightMargin = dip(24)
                                topMargin = dip(16)
                                bottomMargin = dip(16)

                            }

                            textView(R.string.fragment_verification_id) {
                                textAppearance = R.style.SubTitleGroupAppearance
                                setTypeface(typeface, Typeface.BOLD)
                            }.lparams(width = matchParent, height = wrapContent) {
                                weight = 1f
                            }

                            // The ID status starts as the coming-soon string in light grey, not as
                            // the black confirmed text the other rows use.
                            fragment.mIdStatus = textView {
                                text = fragment.getString(R.string.verification_coming_soon)
                                textColor = Color.parseColor("#C5C5C5")
                                textSize = 14f
                                setTypeface(typeface, Typeface.BOLD)
                            }.lparams(wrapContent, wrapContent) {
                                rightMargin = dip(24)
                                weight = 0f
                            }
                        }.lparams(width = matchParent, height = matchParent)

                        // The last divider also starts gone, like the other row dividers.
                        fragment.mIdDivider = view {
                            backgroundColor = Color.parseColor("#E6E0E0")
                            gone()
                        }.lparams(matchParent, dip(1)) {
                            leftMargin = dip(12)
                            rightMargin = dip(12)
                        }
                    }.lparams(width = matchParent, height = wrapContent)
                }.lparams(matchParent, matchParent) {
                    // Leaves a 24 dp gap between the explanatory text and the list.
                    topMargin = dip(24)
                    below(textId)
                }
            }
        }
    }
}
