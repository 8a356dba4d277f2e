/*
 * Feeds a ViewPager with photo pages built from a list of Image objects and loads each full image
 * with Glide. For images that allow comments, it also wires up a comment input. Each page is
 * created in instantiateItem, bound, added to the container and returned as its own key.
 * destroyItem clears the Glide target before removing the view. Sending a comment, closing the
 * keyboard and supplying the keyboard height are delegated to EventListener, which receives the
 * page's clear-input lambda to run after sending.
 */
package com.welvonor.app.presentation.ui.adapters.pagers.photoView

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.RequestManager
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

class PhotoViewPagerAdapter(val glide: RequestManager,
                            private var eventListener: EventListener) : PagerAdapter() {
    private var userId: Long = 0
    private val mPhotos = ArrayList<Image>()

    fun getPhotos(): List<Image> = mPhotos

    /**
     * Replaces rather than appends: the list is cleared before the new items are copied in and the
     * pages are refreshed.
     */
    fun addItems(items: List<Image>) {
        mPhotos.clear()
        mPhotos.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Also clears the list first, so exactly one photo remains.
     */
    fun addItem(item: Image) {
        mPhotos.clear()
        mPhotos.add(item)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return (if (mPhotos.isEmpty()) 0 else mPhotos.size)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = PhotoViewItem(container.context, eventListener)
        bindView(container, view, mPhotos[position])
        container.addView(view)
        return view
    }

    private fun bindView(container: ViewGroup, view: PhotoViewItem, image: Image) {
        val urlO = image.urlO

        glide.load(urlO)
                .into(view.imageView)

        // Tapping the photo dismisses the keyboard only when the image allows comments.
        view.imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (image.canComment)
                    view.closeKeyboardAndClearFocus()
            }
        })

        // Each binding starts with empty text and no send icon.
        view.clearInputListener.invoke()

        if (image.canComment) {
            view.vgCommentContainer.visible()

            val inputPlaceholder = image.inputPlaceholder

            // Without a placeholder, the layout's own hint stays in place.
            if (inputPlaceholder != null) {
                view.etMsg.hint = inputPlaceholder
            }

            view.etMsg.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    view.animateFocusChange(hasFocus)
                }
            }

            // On Done, non-empty text is sent; the keyboard closes even when the text is empty.
            view.etMsg.imeActionLister = object : FocusChangableEditText.OnImeActionListener {
                override fun onAction(actionCode: Int) {
                    if (actionCode == EditorInfo.IME_ACTION_DONE) {
                        if (view.etMsg.text.toString().length != 0) {
                            eventListener.sendComment(image, view.etMsg.text.toString(), view.clearInputListener)
                        }
                        view.closeKeyboardAndClearFocus()
                    }
                }
            }
            // Back and volume keys close the keyboard and clear focus, which in turn lowers the
            // bar through the focus listener above.
            view.etMsg.mKeyDetector = object : FocusChangableEditText.KeyDetector {
                override fun onKeyDetected(keyCode: Int) {
                    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                            || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        view.closeKeyboardAndClearFocus()
                    }
                }
            }
            view.etMsg.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
                // The active send icon is shown only while the field holds at least one character.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null && s.length > 0) {
                        view.btnSend.setImageResource(R.drawable.ic_input_send_active_white)
                    } else {
                        view.btnSend.setImageResource(0)
                    }
                }
            })
            // Uses the same send rule as the Done action; an empty field also clears the icon.
            view.btnSend.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (view.etMsg.text.toString().length != 0) {
                        eventListener.sendComment(image, view.etMsg.text.toString(), view.clearInputListener)
                    } else {
                        view.btnSend.setImageResource(0)
                    }
                    view.closeKeyboardAndClearFocus()
                }
            })
        } else {
            view.vgCommentContainer.gone()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Clearing the Glide target stops any pending load into the removed page's image view.
        this.glide.clear((obj as View).findViewById<View?>(R.id.imageView) as View)
        container.removeView(obj)
    }

    fun getItems(currentItem: Int): Image? {
        // Returns null for an index at or past the end, e.g. position 3 with 3 photos.
        return if (mPhotos.size <= currentItem) null else mPhotos[currentItem]
    }

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    interface EventListener {
        fun closeKeyboard()
        fun sendComment(image: Image?, commentMessage: String?, clearInputListener: () -> Unit)
        val softKeyboardHeight: Int
    }
}
