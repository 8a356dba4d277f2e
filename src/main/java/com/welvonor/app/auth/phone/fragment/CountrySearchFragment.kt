/*
 * Shows a full-screen country picker for phone login: a search card with a back button, a text
 * field and a clear button, above a list of countries. The view is built in code with Anko. The
 * country list is fetched over HTTP once the fade-in finishes, sorted, and grouped under letter
 * titles. Debounced typing filters the list, and tapping a country passes it to the shared
 * LoginViewModel and closes the screen. countryItems is the master list: search results are taken
 * from it and clearSearch restores it. Background work runs in `scope` on IO, and every UI or list
 * change switches to `main`.
 */
package com.welvonor.app.auth.phone.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import com.google.gson.Gson
import com.welvonor.app.auth.domain.AuthTrackService
import com.welvonor.app.auth.domain.CountryEntity
import com.welvonor.app.auth.domain.CountryListModel
import com.welvonor.app.auth.login.LoginViewModel
import com.welvonor.app.auth.phone.adapter.CountrySearchAdapter
import com.welvonor.app.auth.phone.data.CountrySearchItem
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.data.remote.Hosts
import com.welvonor.app.data.util.IO
import com.welvonor.app.data.util.debounce
import com.welvonor.app.data.util.main
import com.welvonor.app.data.util.onTextChanged
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.welvonor.app.presentation.ui.views.widgets.eraseFocus
import com.seldenor.stickydecorator.ViewHolderStickyDecoration
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onTouch
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import com.welvonor.app.R

class CountrySearchFragment : BatyaFragment() {

    companion object {
        const val COUNTRY_ENDPOINT = "phone/countrycodes"
    }

    /**
     * Page name sent with the page-view event and with every click event on this screen.
     */
    private val pageView = "selectCountryCode"

    private lateinit var edit: FocusChangableEditText
    private lateinit var recycler: RecyclerView
    private lateinit var adapter: CountrySearchAdapter
    private lateinit var btnClear: ImageButton
    private lateinit var progress: ProgressBar


    @Inject
    lateinit var trackingService: AuthTrackService

    /**
     * The owner is the parent fragment when one exists, so the selected country reaches the
     * ViewModel that the parent screen also reads. Without a parent, the ViewModel is scoped to
     * this fragment.
     */
    private val viewModel by viewModels<LoginViewModel>({ parentFragment ?: this })

    private val okHttpClient = OkHttpClient.Builder().build()
    private val countryRequest = Request.Builder().url(Hosts.of("https://api.example/phone/countrycodes")).build()
    /**
     * Master list behind the adapter. It starts as four Skeleton placeholders, which stay until a
     * successful load replaces them on the main thread.
     */
    private val countryItems: ArrayList<CountrySearchItem> = arrayListOf(
        CountrySearchItem.Skeleton(),
        CountrySearchItem.Skeleton(),
        CountrySearchItem.Skeleton(),
        CountrySearchItem.Skeleton()
    )


    /**
     * IO-backed scope for the text stream, searches and network load. It is attached in
     * onViewCreated and detached in onDestroyView.
     */
    private val scope = CancelableCoroutineScope(CountrySearchFragment::class.java.simpleName, IO)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return UI {
            frameLayout {
                isTransitionGroup = true
                backgroundColor = Color.WHITE
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                isClickable = true
                isFocusable = true

                cardView {
                    radius = dip(2).toFloat()
                    cardElevation = dip(4).toFloat()
                    layoutParams = FrameLayout.LayoutParams(matchParent, dip(48)).apply {
                        topMargin = dip(8)
                        leftMargin = dip(8)
                        rightMargin = dip(8)
                    }

                    ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                        imageButton {
                            padding = dip(8)
                            imageResource = R.drawable.ic_arrow_back_black_24dp
                            backgroundResource = selectableItemBackgroundBorderlessResource
                            onClick {
                                trackingService.trackClick(pageView, "cancel")
                                // This screen lives in the parent's child back stack, so popping
                                // it returns to the previous screen.
                                parentFragment?.childFragmentManager?.popBackStack()
                            }
                        }.lparams(wrapContent, wrapContent) { leftMargin = dip(8); weight = 0f; gravity = Gravity.CENTER_VERTICAL }

                        ankoView({ FocusChangableEditText(it) }, 0) {
                            background = null
                            typeface = ResourcesCompat.getFont(context, R.font.roboto)
                            textSize = 16F
                            textColor = Color.parseColor("#de000000")
                            hint = string(R.string.search_hint)

                            singleLine = true
                            imeOptions = EditorInfo.IME_ACTION_DONE
                            // Text changes are debounced by 400 ms. Typing "Ger" quickly therefore
                            // runs one search for "Ger" after the pause instead of three. Empty
                            // text restores the full list rather than filtering by "".
                            scope.launch {
                                this@ankoView.onTextChanged()
                                    .debounce(400, TimeUnit.MILLISECONDS)
                                    .consumeEach { text ->
                                        when (text.isEmpty()) {
                                            true -> clearSearch()
                                            false -> proceedSearch(text)
                                        }
                                    }
                            }
                            // Pressing Done searches at once, without waiting for the debounce,
                            // but only when the field has text. Focus is then cleared on the main
                            // thread.
                            imeActionLister = object : FocusChangableEditText.OnImeActionListener {
                                override fun onAction(actionCode: Int) {
                                    if (actionCode == EditorInfo.IME_ACTION_DONE) {
                                        if (!this@ankoView.text.isNullOrEmpty()) {
                                            scope.launch {
                                                // `edit` is assigned right after this builder block
                                                // returns, so it is already set by the time the
                                                // listener can fire.
                                                proceedSearch(edit.text ?: "")
                                                withContext(main) { this@ankoView.eraseFocus() }
                                            }
                                        }
                                    }
                                }
                            }
                            // Back or Enter hides the keyboard and hands key handling back to the
                            // parent BatyaFragment.
                            mKeyDetector = object : FocusChangableEditText.KeyDetector {
                                override fun onKeyDetected(keyCode: Int) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ENTER) {
                                        closeKeyBoard(edit)
                                        (parentFragment as? BatyaFragment)?.subscribeOnKeyEvents()
                                    }
                                }
                            }
                            // Focuses the field as soon as the screen opens.
                            requestFocus()
                        }.lparams(wrapContent, matchParent) { leftMargin = dip(24); rightMargin = dip(4); weight = 1F; gravity = Gravity.CENTER_VERTICAL }
                            .also { edit = it }

                        frameLayout {
                            imageButton {
                                imageResource = R.drawable.ic_cancel_black_24dp
                                backgroundResource = selectableItemBackgroundBorderlessResource
                                padding = dip(8)
                                onClick {
                                    clearSearch()
                                }
                            }.also { btnClear = it }

                            progress = progressBar(android.R.attr.progressBarStyle) {
                                gone()
                            }.lparams(dip(16), dip(16)) { gravity = Gravity.CENTER; rightMargin = dip(4) }

                        }.lparams(wrapContent, wrapContent) { weight = 0F; gravity = Gravity.CENTER_VERTICAL }
                    }.lparams(matchParent, matchParent)
                }

                // The 72dp top margin keeps the list below the card, which ends at 8 + 48 = 56dp.
                // Touching the list clears focus from the search field.
                recycler = recyclerView {
                    onTouch { _, _ ->
                        edit.eraseFocus()
                    }
                }.lparams(matchParent, matchParent) { topMargin = dip(72) }
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingService.trackPageView("pageview_$pageView")
        scope.attachCoroutineScope()
        // Order on selection: track the chosen country code as JSON, hide the keyboard, close this
        // screen, then push the item into the shared ViewModel.
        adapter = CountrySearchAdapter(object : CountrySearchAdapter.ClickListener {
            override fun onItemClick(item: CountrySearchItem.CountryItem) {
                trackingService.trackClick(pageView, data = mapOf("country_code" to item.countryCode).toJson())
                closeKeyBoard(edit)
                parentFragment?.childFragmentManager?.popBackStack()
                viewModel.updateCountryCode(item)
            }
        })

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // toList submits a snapshot copy. Later clear/addAll calls on countryItems therefore never
        // change the list the adapter already holds.
        adapter.submitList(countryItems.toList())

    }

    override fun onDestroyView() {
        // Detaches the scope before the view goes away, so coroutines tied to this view are not
        // left attached.
        scope.detachCoroutineScope()
        super.onDestroyView()
    }

    /**
     * The country load is triggered by the end of the fade-in, not by view creation. The list
     * fills in only after the animation finishes, and skeletons show until then.
     */
    override fun getEnterTransition(): Any? {
        return Fade(Fade.MODE_IN).apply {
            addListener(object : Transition.TransitionListener {
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {
                    scope.launch {
                        try {
                            //parse country codes
                            val response = okHttpClient.newCall(countryRequest).execute()
                            // A non-success status closes the response and throws. The catch below
                            // then swallows the error, so the skeletons remain.
                            if (!response.isSuccessful) {
                                response.close()
                                throw Throwable("Bad request")
                            }
                            // A missing body, bad JSON or a null result from Gson ends up in the
                            // catch, and countryItems is left unchanged.
                            val json = response.body?.string()
                            val entity = Gson().fromJson(json, CountryListModel::class.java)

                            val loadedItems = arrayListOf<CountrySearchItem>()

                            // Sorts countries by name, then expands each country into one
                            // CountryItem per phone code. A country with two phone codes yields
                            // two rows with the same name and different codes. The lambda always
                            // returns a list, so mapNotNull drops nothing.
                            val entities: ArrayList<CountrySearchItem.CountryItem> = mutableListOf<CountryEntity>().apply {
                                addAll(entity.data)
                            }.sortedBy { it.countryName }.mapNotNull { entity ->
                                mutableListOf<CountrySearchItem.CountryItem>().apply {
                                    entity.phoneCodes.forEach {
                                        add(CountrySearchItem.CountryItem(entity.countryCode, entity.countryName, entity.codeE164, it))
                                    }
                                }
                            }.flatten() as ArrayList<CountrySearchItem.CountryItem>


                            // groupBy keeps first-seen order, and the input is already sorted, so
                            // the groups come out in name order. Each group gets a title with its
                            // uppercased first letter. For example, Albania, Algeria, Belgium
                            // becomes A, Albania, Algeria, B, Belgium. An empty name makes first()
                            // throw, which the catch swallows.
                            entities.groupBy { it.countryName.first().toUpperCase() }.forEach { (t, u) ->
                                mutableListOf<CountrySearchItem>(CountrySearchItem.CountryTitleItem("$t")).apply {
                                    addAll(u)
                                }.let { loadedItems.addAll(it) }
                            }

                            // countryItems and the RecyclerView are changed only here on the main
                            // thread, so searches running at the same time read a list that is
                            // either complete or untouched.
                            withContext(main) {
                                countryItems.clear()
                                countryItems.addAll(loadedItems)
                                // The sticky header and divider decorations are added only after a
                                // successful load, so skeleton rows are shown without them.
                                recycler.addItemDecoration(ViewHolderStickyDecoration(recycler, adapter))
                                recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                                adapter.submitList(countryItems.toList())

                            }

                        } catch (e: Throwable) {
                            // loading errors are ignored
                        }
                    }

                    // The listener removes itself after the first end event, so this Fade instance
                    // starts the load only once.
                    transition.removeListener(this)
                }

            })
        }
    }

    /**
     * Fades the screen out when it is popped.
     */
    override fun getReturnTransition(): Any {
        return Fade(Fade.MODE_OUT)
    }

    /**
     * Keeps only CountryItem rows whose name contains the query, ignoring case; titles and
     * skeletons are dropped. "ger" matches both "Germany" and "Algeria". Before the load finishes,
     * the list holds only skeletons, so any search shows an empty list.
     */
    private suspend fun proceedSearch(s: CharSequence) {
        withContext(main) {
            adapter.submitList(countryItems.asSequence().filter {
                it is CountrySearchItem.CountryItem && it.countryName.contains(s, true)
            }.toList())
        }

    }

    /**
     * Clears the field and resubmits the whole master list, titles included. The clear button and
     * empty debounced text both end up here.
     */
    private suspend fun clearSearch() {
        withContext(main) {
            edit.text?.clear()
            adapter.submitList(countryItems.toList())
        }
    }
}
