/*
 * Lays out one large main-photo card and five smaller picker tiles, and routes taps on them to
 * photo editing. Slots are keyed 0 to 5 across three parallel SparseArrays holding progress views,
 * image views and plus icons. Callers fill the slots with createPhotos, drive an upload through
 * addPhoto, updatePhoto and uploadPhotoFinish, and clear or reorder slots with removePhoto and
 * swapImages. A tap picks an edit mode from the slot's current drawable, then either calls the
 * listener or opens a bottom sheet dialog. setFragmentManager and setOnEditListener must both be
 * called before the first tap, or editPhoto throws.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.presentation.ui.dialogs.EditPhotoBottomSheetDialog
import com.welvonor.app.presentation.ui.dialogs.EditPhotoBottomSheetDialog.OnEditPhotoListener
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.utils.ui.UiUtils

class EditPhotoPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var supportFragmentManager: FragmentManager? = null

    private val mainPhotoCard: CardView

    /**
     * Key 0 is the main card and keys 1 to 5 are pickerItem1 to pickerItem5; every method indexes
     * these arrays with the same slot number.
     */
    private val progresses = SparseArray<CircleHilyProgress?>()
    private val imageViews = SparseArray<ImageView>()
    private val plusViews = SparseArray<ImageView>()
    private val pickerItem1: View
    private val pickerItem2: View
    private val pickerItem3: View
    private val pickerItem4: View
    private val pickerItem5: View

    private var editPhotoListener: OnEditPhotoListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_photo_picker, this, true)
        mainPhotoCard = findViewById(R.id.card1)
        pickerItem1 = findViewById(R.id.pickerItem1)
        pickerItem2 = findViewById(R.id.pickerItem2)
        pickerItem3 = findViewById(R.id.pickerItem3)
        pickerItem4 = findViewById(R.id.pickerItem4)
        pickerItem5 = findViewById(R.id.pickerItem5)

        val onClickListener = OnClickListener { v -> onItemClick(v) }

        mainPhotoCard.setOnClickListener(onClickListener)
        pickerItem1.setOnClickListener(onClickListener)
        pickerItem2.setOnClickListener(onClickListener)
        pickerItem3.setOnClickListener(onClickListener)
        pickerItem4.setOnClickListener(onClickListener)
        pickerItem5.setOnClickListener(onClickListener)

        mainPhotoCard.layoutParams = LinearLayout.LayoutParams(bigSize, bigSize)

        pickerItem1.layoutParams = LinearLayout.LayoutParams(smallSize, smallSize)
        // pickerItem2 gets a top margin, and pickerItem4 and pickerItem5 share one params object
        // with a left margin.
        var layoutParams = LinearLayout.LayoutParams(smallSize, smallSize)
        layoutParams.topMargin = UiUtils.pxFromDp(context, 16f)
        pickerItem2.layoutParams = layoutParams
        pickerItem3.layoutParams = LinearLayout.LayoutParams(smallSize, smallSize)
        layoutParams = LinearLayout.LayoutParams(smallSize, smallSize)
        layoutParams.leftMargin = UiUtils.pxFromDp(context, 16f)
        pickerItem4.layoutParams = layoutParams
        pickerItem5.layoutParams = layoutParams

        // The main photo card has no upload progress indicator
        progresses.put(0, null)
        progresses.put(1, pickerItem1.findViewById(R.id.progress))
        progresses.put(2, pickerItem2.findViewById(R.id.progress))
        progresses.put(3, pickerItem3.findViewById(R.id.progress))
        progresses.put(4, pickerItem4.findViewById(R.id.progress))
        progresses.put(5, pickerItem5.findViewById(R.id.progress))

        imageViews.put(0, mainPhotoCard.findViewById(R.id.imgMain))
        imageViews.put(1, pickerItem1.findViewById(R.id.imgMain))
        imageViews.put(2, pickerItem2.findViewById(R.id.imgMain))
        imageViews.put(3, pickerItem3.findViewById(R.id.imgMain))
        imageViews.put(4, pickerItem4.findViewById(R.id.imgMain))
        imageViews.put(5, pickerItem5.findViewById(R.id.imgMain))


        // Key 0 holds the main card's imgMain view, because the main card's plus icon is not
        // looked up.
        plusViews.put(0, mainPhotoCard.findViewById(R.id.imgMain))
        plusViews.put(1, pickerItem1.findViewById(R.id.imgPlus))
        plusViews.put(2, pickerItem2.findViewById(R.id.imgPlus))
        plusViews.put(3, pickerItem3.findViewById(R.id.imgPlus))
        plusViews.put(4, pickerItem4.findViewById(R.id.imgPlus))
        plusViews.put(5, pickerItem5.findViewById(R.id.imgPlus))

        // Each label shows the slot index plus one, so slot 1 reads "2" and the main card counts
        // as photo 1.
        pickerItem1.findViewById<TextView>(R.id.txtNumber).text = "2"
        pickerItem2.findViewById<TextView>(R.id.txtNumber).text = "3"
        pickerItem3.findViewById<TextView>(R.id.txtNumber).text = "4"
        pickerItem4.findViewById<TextView>(R.id.txtNumber).text = "5"
        pickerItem5.findViewById<TextView>(R.id.txtNumber).text = "6"
    }

    /**
     * Null entries are skipped and leave their slot as it was, so a list such as [a, null, c]
     * fills only slots 0 and 2.
     */
    fun createPhotos(imageList: List<Image?>) {
        if (imageList.isNotEmpty()) {
            for (i in imageList.indices) {
                if (imageList[i] != null) {
                    // Stops at the first non-null entry past index 5, because only six slots
                    // exist.
                    if (i > 5) return
                    var str: String? = null
                    val image = imageList[i]
                    // The main slot loads the urlB image and the smaller tiles load urlS.
                    if (i == 0) {
                        image?.let { str = it.urlB }

                    } else {
                        image?.let { str = it.urlS }
                    }

                    val imageView = imageViews.get(i)
                    imageView.glide(str, true)
                    imageViews.get(i).visible()
                }
            }
        }
    }

    /**
     * Shows a local preview as soon as an upload starts and resets that slot's progress to 0; for
     * slot 0 there is no progress view, so only the image changes.
     */
    fun addPhoto(index: Int, temp: Image) {
        val view = imageViews.get(index)
        view?.let {
            it.glide(temp.urlS, true)
            it.visible()
        }

        val progressView = progresses.get(index)
        progressView?.let {
            it.setProgress(0)
            it.visible()
        }
    }

    /**
     * Called repeatedly between addPhoto and uploadPhotoFinish; has no effect on slot 0 or on
     * unknown indexes.
     */
    fun updatePhoto(index: Int, progress: Int) {
        val progressView = progresses.get(index)
        progressView?.let {
            it.setProgress(progress)
        }
    }

    /**
     * Hides the progress view and replaces the preview with the uploaded image's urlS.
     */
    fun uploadPhotoFinish(index: Int, image: Image) {
        progresses.get(index)?.let {
            it.gone()
        }


        val view = imageViews.get(index)
        view?.let {
            it.glide(image.urlS, true)
            it.visible()
        }
    }

    /**
     * Progress is made invisible, not gone, so the tile keeps its layout space.
     */
    fun removePhoto(index: Int) {
        progresses.get(index)?.invisible()
        // Clearing the drawable makes onItemClick treat the slot as empty and choose UPLOAD on the
        // next tap.
        imageViews.get(index)?.setImageDrawable(null)
        plusViews.get(index)?.visible()
        imageViews.get(index)?.gone()
    }

    /**
     * Moves the old main image into the tapped slot, then loads the new main photo from its urlB.
     */
    fun swapImages(position: Int, mainPhoto: Image) {
        // This copy must come before the main image is reloaded, or the slot would get the new
        // main picture.
        imageViews.get(position)?.setImageDrawable(imageViews.get(0).drawable)
        imageViews.get(0)?.glide(mainPhoto.urlB, true)
    }

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        supportFragmentManager = fragmentManager
    }

    fun setOnEditListener(listener: OnEditPhotoListener?) {
        editPhotoListener = listener
    }

    /**
     * Throws a NullPointerException when either the fragment manager or the listener is missing.
     */
    private fun editPhoto(pos: Int, editMode: EditPhotoBottomSheetDialog.EditMode) {
        supportFragmentManager?.let { fm ->
            if (editPhotoListener == null) {
                throw NullPointerException("@editPhotoListener might not be null. Please set up it first!")
            }
            // Uploads skip the dialog and go straight to the listener with the slot index.
            if (editMode === EditPhotoBottomSheetDialog.EditMode.UPLOAD) {
                editPhotoListener?.onUploadPhoto(pos)
            } else {
                // The dialog gets the mode, slot index and the same listener, and is shown with
                // the class simple name as its tag.
                EditPhotoBottomSheetDialog().apply {
                    setUploadMode(editMode)
                    setIndex(pos)
                    setOnFacebookPhotoListener(editPhotoListener!!)
                }.show(fm, EditPhotoBottomSheetDialog::class.java.simpleName)
            }
        } ?: kotlin.run { throw NullPointerException("@supportFragmentManager might not be null. Please set up it first!") }
    }

    /**
     * Fits three small tiles and four 16dp gaps across the screen; at 1080px wide with 16dp =
     * 48px, this is (1080 - 192) / 3 = 296.
     */
    private val smallSize: Int
        get() = (UiUtils.getWidthPixels(context) - (UiUtils.pxFromDp(context, 16f) * 4)) / 3

    /**
     * The main card takes the width left after one small tile and three gaps; with the same
     * numbers, 1080 - 144 - 296 = 640.
     */
    private val bigSize: Int
        get() = UiUtils.getWidthPixels(context) - (UiUtils.pxFromDp(context, 16f) * 3) - smallSize

    private fun onItemClick(view: View) {
        when (view.id) {
            // The main card always opens the dialog in DELETE_AVATAR mode, whatever it shows.
            R.id.card1 -> editPhoto(0, EditPhotoBottomSheetDialog.EditMode.DELETE_AVATAR)
            R.id.pickerItem1 -> {
                // A tile with no drawable, or only a ColorDrawable, counts as empty and gets
                // UPLOAD; any other drawable gets EDIT. The other four tiles repeat this check for
                // their own slot.
                val mode = if (imageViews.get(1).drawable != null)
                    (if (imageViews.get(1).drawable is ColorDrawable) EditPhotoBottomSheetDialog.EditMode.UPLOAD else EditPhotoBottomSheetDialog.EditMode.EDIT)
                else
                    EditPhotoBottomSheetDialog.EditMode.UPLOAD
                editPhoto(1, mode)
            }
            R.id.pickerItem2 -> {
                val mode1 = if (imageViews.get(2).drawable != null)
                    (if (imageViews.get(2).drawable is ColorDrawable) EditPhotoBottomSheetDialog.EditMode.UPLOAD else EditPhotoBottomSheetDialog.EditMode.EDIT)
                else
                    EditPhotoBottomSheetDialog.EditMode.UPLOAD
                editPhoto(2, mode1)
            }
            R.id.pickerItem3 -> {
                val mode2 = if (imageViews.get(3).drawable != null)
                    (if (imageViews.get(3).drawable is ColorDrawable) EditPhotoBottomSheetDialog.EditMode.UPLOAD else EditPhotoBottomSheetDialog.EditMode.EDIT)
                else
                    EditPhotoBottomSheetDialog.EditMode.UPLOAD
                editPhoto(3, mode2)
            }
            R.id.pickerItem4 -> {
                val mode3 = if (imageViews.get(4).drawable != null)
                    (if (imageViews.get(4).drawable is ColorDrawable) EditPhotoBottomSheetDialog.EditMode.UPLOAD else EditPhotoBottomSheetDialog.EditMode.EDIT)
                else
                    EditPhotoBottomSheetDialog.EditMode.UPLOAD
                editPhoto(4, mode3)
            }
            R.id.pickerItem5 -> {
                val mode4 = if (imageViews.get(5).drawable != null)
                    (if (imageViews.get(5).drawable is ColorDrawable) EditPhotoBottomSheetDialog.EditMode.UPLOAD else EditPhotoBottomSheetDialog.EditMode.EDIT)
                else
                    EditPhotoBottomSheetDialog.EditMode.UPLOAD
                editPhoto(5, mode4)
            }
        }
    }
}
