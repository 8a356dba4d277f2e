/*
 * Builds a registration screen in code with Anko: a single-choice row for the user's own gender, a
 * multi-choice row for the genders they look for, and a continue button. Gender taps go through
 * genderSelectListener into gender. Looking-for taps flip their own selected state and go through
 * lookingForSelectListener into lookingFor. Both listeners call checkBtnNextEnable, so the button
 * works only when both choices are set. The button posts the gender and, only after a successful
 * response, saves the looking-for filter and leaves the screen according to the host activity.
 * isEdit carries the outcome to OnEditListener when the view is destroyed.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import com.welvonor.app.R
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.viper.Interactor
import com.mad.emojikeyboard.keyboard.EmojiTextView
import okhttp3.ResponseBody
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own AnkoComponent, so onCreateView can build the whole layout through createView
 * with the fragment as owner.
 */
class GenderPromptMultipleFragment : BaseFragment(), AnkoComponent<GenderPromptMultipleFragment> {

    /**
     * Set only through newInstance; it stays null when the fragment is created any other way, and
     * every use goes through a safe call.
     */
    private var listener: OnEditListener? = null

    /**
     * Outcome reported by onDestroyView. It is set true after a successful gender request, and set
     * false on failure and again when the host is a FragmentContainerActivity.
     */
    private var isEdit = false
    /**
     * String form of the chosen Gender's type, null until an identity option is tapped; a null or
     * empty value keeps the continue button disabled.
     */
    internal var gender: String? = null

    /**
     * Created on first access. It holds the Gender type numbers of every looking-for option
     * currently selected, and is sent joined into one string.
     */
    internal val lookingFor by lazy {
        ArrayList<Int>()
    }
    /**
     * Assigned while createView builds the button, so checkBtnNextEnable and anything else reading
     * it must run after createView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nextBtn: Button

    /**
     * Both containers are the vertical blocks assigned in createView; genderSelectListener reads
     * genderContainer to update the option highlights.
     */
    internal var lookingForContainer: LinearLayout? = null
    internal var genderContainer: LinearLayout? = null

    internal var shouldUseAutoselect = true

    // stores the chosen gender and marks the matching option as selected
    val genderSelectListener: (Gender) -> LinearLayout? = { selectedGender ->
        gender = selectedGender.type.toString()
        checkBtnNextEnable()
        genderContainer?.apply {
            (getChildAt(1) as? ViewGroup)?.let { row ->
                for (index in 0 until row.childCount) {
                    // Child 1 of genderContainer is the option row (child 0 is the title), so
                    // option here is one tappable identity view.
                    val option = row.getChildAt(index)
                    // Options are tagged with their Gender constant, so comparing tags highlights
                    // only the tapped one and clears the rest; tapping MALE after FEMALE leaves
                    // only MALE selected.
                    option.isSelected = option.tag == selectedGender
                }
            }
        }
    }

    /**
     * Stores Gender types, not the enums, so the request carries numbers in tap order.
     * Selecting male then female gives [MALE.type, FEMALE.type].
     */
    val lookingForSelectListener: (Boolean, Gender) -> Unit = { isSelected, selectedGender ->
        if (isSelected) {
            lookingFor.add(selectedGender.type)
        } else {
            // On a list of Int, Kotlin's remove takes the element, not the index, so this drops
            // the first matching type. Each option toggles its own isSelected, so adds and
            // removes come in pairs and no type is stored twice.
            lookingFor.remove(selectedGender.type)
        }
        checkBtnNextEnable()
    }

    /**
     * Callback to the creator. isEdited(true) is sent right after success inside a
     * FragmentContainerActivity, and onDestroyView sends the current isEdit each time the view is
     * torn down.
     */
    interface OnEditListener {

        fun isEdited(isSuccessful: Boolean)
    }

    companion object {

        /**
         * The listener is written to the instance field, not to the arguments Bundle, so it lives
         * only as long as this fragment object.
         */
        fun newInstance(listener: OnEditListener? = null): GenderPromptMultipleFragment {
            val fragment = GenderPromptMultipleFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when the fragment has no context. The false argument keeps AnkoContext from
        // setting the built view as content; the fragment returns the view instead.
        return context?.let { createView(AnkoContext.create(it, this, false)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page-view event is queued every time the view is created, so a fragment whose view is
        // rebuilt logs it again; the result goes to the shared default callback.
        mTrackService.trackEvent("pageview_registrationGenderPrompt").enqueue(Interactor.mDefaultCallback)
    }

    override fun createView(ui: AnkoContext<GenderPromptMultipleFragment>) = with(ui) {
        // The root is clickable and focusable, so touches on empty space are consumed here instead
        // of reaching views below it in the same container.
        frameLayout {
            isClickable = true
            isFocusable = true
            backgroundColor = Color.WHITE
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)

            // Column that gives the two selection blocks the spare height (weight 1) above the
            // continue button (weight 0), keeping the button at the bottom.
            verticalLayout {
                verticalLayout {
                    weightSum = 2f

                    // Identity block: a title, then a row of options where one tap sets the single
                    // gender value.
                    genderContainer = verticalLayout {
                        lparams(matchParent, wrapContent) {
                            topPadding = dip(42)
                            leftPadding = dip(24)
                            rightPadding = dip(24)
                        }

                        // Kept in a local so autoSizeTitle can shrink it once the block is built.
                        val identifyTitle = textView {
                            typeface = font(R.font.roboto_black)
                            textSize = 32f
                            text = string(R.string.landing_registration_step_multiple_gender_identify)
                            ellipsize = TextUtils.TruncateAt.END
                            textColor = Color.BLACK
                            maxLines = 1
                            gravity = Gravity.START
                        }.lparams(matchParent, wrapContent)

                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            // weightSum 3, with each option at width 0 and weight 1, gives each
                            // option a third of the row. When isChina is true only two options are
                            // added, and the last third stays empty.
                            weightSum = 3f

                            verticalLayout {
                                id = 2
                                gravity = Gravity.CENTER
                                backgroundResource = R.drawable.gender_button_selector
                                // A tap always selects. Tapping the selected option again keeps it
                                // selected, since genderSelectListener only turns on the tapped
                                // option.
                                onClick { genderSelectListener(Gender.MALE) }
                                // genderSelectListener compares this tag against the tapped Gender
                                // to decide which option is highlighted.
                                tag = Gender.MALE

                                ankoView({ EmojiTextView(it) }, theme = 0) {
                                    setEmojiSize(dip(48))
                                    gravity = Gravity.CENTER
                                    text = "\ud83d\ude4b\u200d\u2642\ufe0f"
                                }.lparams(wrapContent, wrapContent) {
                                    minimumHeight = dip(102)
                                }

                                textView {
                                    gravity = Gravity.CENTER
                                    typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                    textSize = 15f
                                    text = context.getString(R.string.male)
                                    textColor = Color.BLACK
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = dip(10)
                                }
                            }.lparams(0, wrapContent) {
                                topPadding = dip(12)
                                bottomPadding = dip(12)
                                weight = 1f
                            }

                            verticalLayout {
                                id = 2
                                gravity = Gravity.CENTER
                                backgroundResource = R.drawable.gender_button_selector
                                onClick { genderSelectListener(Gender.FEMALE) }
                                tag = Gender.FEMALE

                                ankoView({ EmojiTextView(it) }, theme = 0) {
                                    setEmojiSize(dip(48))
                                    gravity = Gravity.CENTER
                                    text = "\ud83d\ude4b\u200d\u2640\ufe0f"
                                }.lparams(wrapContent, wrapContent) {
                                    minimumWidth = dip(97)
                                    minimumHeight = dip(102)
                                }

                                textView {
                                    gravity = Gravity.CENTER
                                    typeface = font(R.font.roboto_bold)
                                    textSize = 15f
                                    text = context.getString(R.string.female)
                                    textColor = Color.BLACK
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = dip(10)
                                }
                            }.lparams(0, wrapContent) {
                                topPadding = dip(12)
                                bottomPadding = dip(12)
                                rightMargin = dip(15)
                                leftMargin = dip(15)
                                weight = 1f
                            }

                            // The non-binary option is built only when isChina is false, and the
                            // same check guards it in both rows.
                            if (!isChina) {
                                verticalLayout {
                                    id = 2
                                    gravity = Gravity.CENTER
                                    backgroundResource = R.drawable.gender_button_selector
                                    onClick { genderSelectListener(Gender.NON_BINARY) }
                                    tag = Gender.NON_BINARY

                                    ankoView({ EmojiTextView(it) }, theme = 0) {
                                        setEmojiSize(dip(48))
                                        gravity = Gravity.CENTER
                                        text = "\ud83e\udd84\ufe0f"
                                    }.lparams(wrapContent, wrapContent) {
                                        minimumWidth = dip(97)
                                        minimumHeight = dip(102)
                                    }

                                    textView {
                                        gravity = 97
                                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                        textSize = 15f
                                        text = context.getString(R.string.non_binary)
                                        textColor = Color.BLACK
                                    }.lparams(matchParent, wrapContent) {
                                        topMargin = dip(10)
                                    }
                                }.lparams(0, wrapContent) {
                                    topPadding = dip(12)
                                    bottomPadding = dip(12)
                                    weight = 1f
                                }
                            }
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(28)
                            topPadding = dip(12)
                        }

                        // Runs after the title's typeface and size are set, since autoSizeTitle
                        // measures the text with those values.
                        context?.let { autoSizeTitle(identifyTitle, it.screenWidthPx()) }
                    }.lparams(matchParent, wrapContent)

                    // Looking-for block with the same layout as the identity block, but each
                    // option toggles on its own, so several can be chosen.
                    lookingForContainer = verticalLayout {
                        lparams(matchParent, wrapContent) {
                            topPadding = dip(42)
                            leftPadding = dip(24)
                            rightPadding = dip(24)
                        }

                        val lookingForTitle = textView {
                            typeface = font(R.font.roboto_black)
                            textSize = 32f
                            text = string(R.string.landing_registration_step_multiple_gender_looking_for)
                            ellipsize = TextUtils.TruncateAt.END
                            textColor = Color.BLACK
                            maxLines = 1
                            gravity = Gravity.START
                        }.lparams(matchParent, wrapContent)

                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            weightSum = 3f

                            verticalLayout {
                                id = 3
                                gravity = Gravity.CENTER
                                backgroundResource = R.drawable.gender_button_selector
                                onClick {
                                    // The state is flipped before the listener call, so
                                    // lookingForSelectListener gets the new state: a first tap
                                    // passes true and adds, and a second tap passes false and
                                    // removes.
                                    isSelected = !isSelected
                                    lookingForSelectListener(isSelected, Gender.MALE)
                                }
                                tag = Gender.MALE

                                ankoView({ EmojiTextView(it) }, theme = 0) {
                                    setEmojiSize(dip(48))
                                    gravity = Gravity.CENTER
                                    text = "\ud83d\ude4b\u200d\u2642\ufe0f"
                                }.lparams(wrapContent, wrapContent) {
                                    minimumHeight = dip(102)
                                }

                                textView {
                                    gravity = Gravity.CENTER
                                    typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                    textSize = 15f
                                    text = context.getString(R.string.male)
                                    textColor = Color.BLACK
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = dip(10)
                                }
                            }.lparams(0, wrapContent) {
                                topPadding = dip(12)
                                bottomPadding = dip(12)
                                weight = 1f
                            }

                            verticalLayout {
                                id = 3
                                gravity = Gravity.CENTER
                                backgroundResource = R.drawable.gender_button_selector
                                onClick {
                                    isSelected = !isSelected
                                    lookingForSelectListener(isSelected, Gender.FEMALE)
                                }
                                tag = Gender.FEMALE

                                ankoView({ EmojiTextView(it) }, theme = 0) {
                                    setEmojiSize(dip(48))
                                    gravity = Gravity.CENTER
                                    text = "\ud83d\ude4b\u200d\u2640\ufe0f"
                                }.lparams(wrapContent, wrapContent) {
                                    minimumWidth = dip(97)
                                    minimumHeight = dip(102)
                                }

                                textView {
                                    gravity = Gravity.CENTER
                                    typeface = font(R.font.roboto_bold)
                                    textSize = 15f
                                    text = context.getString(R.string.female)
                                    textColor = Color.BLACK
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = dip(10)
                                }
                            }.lparams(0, wrapContent) {
                                topPadding = dip(12)
                                bottomPadding = dip(12)
                                rightMargin = dip(15)
                                leftMargin = dip(15)
                                weight = 1f
                            }

                            if (!isChina) {
                                verticalLayout {
                                    id = 3
                                    gravity = Gravity.CENTER
                                    backgroundResource = R.drawable.gender_button_selector
                                    onClick {
                                        isSelected = !isSelected
                                        lookingForSelectListener(isSelected, Gender.NON_BINARY)
                                    }
                                    tag = Gender.NON_BINARY

                                    ankoView({ EmojiTextView(it) }, theme = 0) {
                                        setEmojiSize(dip(48))
                                        gravity = Gravity.CENTER
                                        text = "\ud83e\udd84\ufe0f"
                                    }.lparams(wrapContent, wrapContent) {
                                        minimumWidth = dip(97)
                                        minimumHeight = dip(102)
                                    }

                                    textView {
                                        gravity = 97
                                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                        textSize = 15f
                                        text = context.getString(R.string.non_binary)
                                        textColor = Color.BLACK
                                    }.lparams(matchParent, wrapContent) {
                                        topMargin = dip(10)
                                    }
                                }.lparams(0, wrapContent) {
                                    topPadding = dip(12)
                                    bottomPadding = dip(12)
                                    weight = 1f
                                }
                            }
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(28)
                            topPadding = dip(12)
                        }

                        context?.let { autoSizeTitle(lookingForTitle, it.screenWidthPx()) }
                    }.lparams(matchParent, wrapContent)
                }.lparams(matchParent, wrapContent) {
                    weight = 1f
                }

                // Built with the ButtonPrimary style through a ContextThemeWrapper. It starts
                // disabled at half alpha, matching checkBtnNextEnable's branch for missing
                // selections.
                ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, theme = 0) {
                    // Captured here so the selection listeners can enable it later.
                    nextBtn = this
                    gravity = Gravity.CENTER
                    typeface = Typeface.create("sans-serif", Typeface.BOLD)
                    text = getString(R.string.prompt_gender_continue)
                    textColor = Color.WHITE
                    textSize = 17f
                    alpha = 0.5f
                    isEnabled = false
                    // A disabled view does not deliver clicks, so sendGenderAndLookingFor runs
                    // from here only once both selections are made.
                    onClick { sendGenderAndLookingFor() }
                }.lparams(matchParent, wrapContent) {
                    margin = dip(16)
                    weight = 0f
                }
            }.lparams(matchParent, matchParent) {
                topPadding = dip(42)
            }
        }
    }

    /**
     * Enables the button only when gender is non-empty and at least one looking-for type is
     * stored; otherwise it disables the button and dims it to half alpha. Example: with gender
     * set, untoggling the last looking-for option empties lookingFor and disables the button
     * again.
     */
    internal fun checkBtnNextEnable() {
        if (gender.isNullOrEmpty() || lookingFor.isEmpty()) {
            nextBtn.isEnabled = false
            nextBtn.alpha = 0.5f
        } else {
            nextBtn.isEnabled = true
            nextBtn.alpha = 1.0f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports isEdit on every view teardown, whether or not a request was made; with no
        // successful request it reports false.
        listener?.isEdited(isEdit)
    }

    internal fun sendGenderAndLookingFor() {
        // The gender is posted on its own first. The looking-for filter is saved only on the
        // success path of that call, so a failed gender request leaves the filter unsent.
        mApiService.sendNewUserData(mapOf("gender" to gender)).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) {
                    // Non-2xx responses reuse onFailure with the status code in the message, so
                    // they share its toast, logging and isEdit reset.
                    onFailure(call, Exception("HTTP ${response.code()}"))
                    return
                }
                //save lookingFor
                with(mapOf("looking_for_gender" to lookingFor.joinToString())) {
                    // Both calls use the default callback, so their outcome doesn't change what
                    // follows; navigation below proceeds without waiting for them.
                    mApiService.saveFilter(this).enqueue(Interactor.mDefaultCallback)
                    mTrackService.trackEvent("sympathy_filters_set", toJson()).enqueue(Interactor.mDefaultCallback)
                }

                // Retrofit calls onResponse for every HTTP response, including non-2xx status
                // codes; those are passed to onFailure above, so this branch runs only on success.
                isEdit = true
                // The exit depends on the host: AuthActivity goes back, FragmentContainerActivity
                // tells the listener directly, and any other host clears its stack only if it
                // implements Router. A detached fragment does nothing.
                activity?.let { activity ->
                    when (activity) {
                        is AuthActivity -> activity.onBackPressed()
                        is FragmentContainerActivity -> {
                            // Reset so the later onDestroyView reports false, after the listener
                            // has already received true here.
                            isEdit = false
                            listener?.isEdited(true)
                        }
                        else -> (activity as? Router)?.clearStackFragment()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The toast is skipped if the fragment has lost its context by the time the
                // callback runs.
                context?.let { Toast.makeText(it, it.getString(R.string.general_error), Toast.LENGTH_LONG).show() }
                AnalyticsLogger.logException(t)
                // After a failure both selections are kept, so the button follows them again
                // through checkBtnNextEnable.
                checkBtnNextEnable()
                isEdit = false
            }
        })

        // Queued right after the gender request and before any response, so this click is logged
        // whether or not saving succeeds; it records the raw gender string and the joined types.
        mTrackService.trackEvent(
            "click_registrationGenderPrompt_continue",
            mapOf("identify as" to gender, "looking for" to lookingFor.joinToString()).toJson()
        ).enqueue(Interactor.mDefaultCallback)
    }

    /**
     * Builds one titled block with three options where selection is exclusive: each tap marks its
     * own view selected, clears the other two and passes its Gender to whichever callbacks are
     * non-null. Unlike the rows built in createView, this block adds the non-binary option
     * regardless of isChina, and it returns the block's vertical layout.
     */
    private fun ViewManager.generateGenderBlock(
        title: String,
        onClickGender: ((Gender) -> Unit)? = null,
        onClickLooking: ((Gender) -> Unit)? = null
    ): View {
        // The option views are captured in locals while building, so each click handler can reach
        // its siblings; all of them are set before any tap can happen.
        var maleView: LinearLayout? = null
        var femaleView: LinearLayout? = null
        var nonBinaryView: LinearLayout? = null
        var titleText: TextView? = null

        return verticalLayout {
            lparams(matchParent, wrapContent) {
                topPadding = dip(42)
                leftPadding = dip(24)
                rightPadding = dip(24)
            }

            textView {
                typeface = Typeface.create("sans-serif-black", Typeface.BOLD)
                textSize = 32f
                text = title
                textColor = Color.BLACK
                gravity = Gravity.START
                maxLines = 1
                titleText = this
            }.lparams(matchParent, wrapContent)

            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                weightSum = 3f

                verticalLayout {
                    maleView = this
                    gravity = Gravity.CENTER
                    background = resources.getDrawable(R.drawable.gender_button_selector)
                    onClick {
                        maleView?.isSelected = true
                        femaleView?.isSelected = false
                        nonBinaryView?.isSelected = false
                        onClickGender?.invoke(Gender.MALE)
                        onClickLooking?.invoke(Gender.MALE)
                    }

                    ankoView({ EmojiTextView(it) }, theme = 0) {
                        setEmojiSize(dip(48))
                        gravity = Gravity.CENTER
                        text = "\ud83d\ude4b\u200d\u2642\ufe0f"
                    }.lparams(wrapContent, wrapContent) {
                        minimumHeight = dip(102)
                    }

                    textView {
                        gravity = Gravity.CENTER
                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        textSize = 15f
                        text = context.getString(R.string.male)
                        textColor = Color.BLACK
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(10)
                    }
                }.lparams(0, wrapContent) {
                    topPadding = dip(12)
                    bottomPadding = dip(12)
                    weight = 1f
                }

                verticalLayout {
                    femaleView = this
                    gravity = Gravity.CENTER
                    background = resources.getDrawable(R.drawable.gender_button_selector)
                    onClick {
                        maleView?.isSelected = false
                        femaleView?.isSelected = true
                        nonBinaryView?.isSelected = false
                        onClickGender?.invoke(Gender.FEMALE)
                        onClickLooking?.invoke(Gender.FEMALE)
                    }

                    ankoView({ EmojiTextView(it) }, theme = 0) {
                        setEmojiSize(dip(48))
                        gravity = Gravity.CENTER
                        text = "\ud83d\ude4b\u200d\u2640\ufe0f"
                    }.lparams(wrapContent, wrapContent) {
                        minimumWidth = dip(97)
                        minimumHeight = dip(102)
                    }

                    textView {
                        gravity = Gravity.CENTER
                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        textSize = 15f
                        text = context.getString(R.string.female)
                        textColor = Color.BLACK
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(10)
                    }
                }.lparams(0, wrapContent) {
                    topPadding = dip(12)
                    bottomPadding = dip(12)
                    rightMargin = dip(15)
                    leftMargin = dip(15)
                    weight = 1f
                }

                verticalLayout {
                    nonBinaryView = this
                    gravity = Gravity.CENTER
                    backgroundResource = R.drawable.gender_button_selector
                    onClick {
                        maleView?.isSelected = false
                        femaleView?.isSelected = false
                        nonBinaryView?.isSelected = true
                        onClickGender?.invoke(Gender.NON_BINARY)
                        onClickLooking?.invoke(Gender.NON_BINARY)
                    }

                    ankoView({ EmojiTextView(it) }, theme = 0) {
                        setEmojiSize(dip(48))
                        gravity = Gravity.CENTER
                        text = "\ud83e\udd84\ufe0f"
                    }.lparams(wrapContent, wrapContent) {
                        minimumWidth = dip(97)
                        minimumHeight = dip(102)
                    }

                    textView {
                        gravity = 97
                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        textSize = 15f
                        text = context.getString(R.string.non_binary)
                        textColor = Color.BLACK
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(10)
                    }
                }.lparams(0, wrapContent) {
                    topPadding = dip(12)
                    bottomPadding = dip(12)
                    weight = 1f
                }
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(28)
                topPadding = dip(12)
            }

            // The title is resized only after all options are built, and only when both the
            // context and the captured title view exist.
            context?.let { ctx ->
                titleText?.let { autoSizeTitle(it, ctx.screenWidthPx()) }
            }
        }
    }

    /**
     * Measures the title with a Paint that copies the view's typeface and pixel text size. It then
     * lowers the size one pixel at a time until the text's bounds fit within viewWidth minus
     * padding, and applies the result in pixels. Example: on a 1080 px wide screen at density 3,
     * padding is 144 px, so the text must measure at most 936 px.
     */
    private fun autoSizeTitle(textView: TextView, viewWidth: Int, padding: Int = textView.dip(48)) {
        val bounds = Rect()
        val paint = Paint()
        paint.typeface = textView.typeface
        // TextView.textSize is already in pixels, which is why the final value is applied with
        // COMPLEX_UNIT_PX rather than sp.
        paint.textSize = textView.textSize
        val text = textView.text.toString()
        paint.getTextBounds(text, 0, text.length, bounds)

        // Text that already fits keeps its size, because the loop only ever shrinks the text and
        // never grows it.
        while (bounds.width() > viewWidth - padding) {
            paint.textSize -= 1f
            paint.getTextBounds(text, 0, text.length, bounds)
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.textSize)
    }

    /**
     * Returns true regardless of the current selections or request state.
     */
    override fun onCloseClick(): Boolean {
        return true
    }

}
