/*
 * Drives the extended-filters dialog. On attach it shows filters cached in preferences right away
 * and also fetches fresh ones through the interactor. The nested response is flattened into
 * `items`, which the lazily built adapter renders. Clicks, switches, ranges and distance changes
 * write into `filterParams`, a map from filter key to value, mostly from coroutines launched on
 * `cancelableScope`. On detach the presenter either reports a plain update or sends
 * `filterParams`, and only then cancels the scope, so that decision sees every change made so far.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.content.Context
import android.widget.SeekBar
import android.widget.Switch
import android.widget.Toast
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.FiltersInteractor
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.adapters.recycle.FinderFilterEventListener
import com.welvonor.app.presentation.ui.adapters.recycle.FinderFilterRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class FinderFilterPresenter @Inject
constructor(val context: Context, private val trackService: TrackService, val databaseHelper: DatabaseHelper, private val promoFactory: PromoFactory, val interactor: FiltersInteractor, private val localeHelper: LocaleHelper, private val funnelResponse: FunnelResponse, val preferencesHelper: PreferencesHelper) : BasePresenter<FinderFilterView, MainRouter>(), FinderFilterEventListener, InteractorCallback<ExtendedFiltersResponse>, ExtendedCoroutineScope {

    // Lazy, so it is computed on its first read, which is in detachView, from the state at that
    // moment; any later detach reuses that first result.
    private val isUpdate by lazy { filterParams.isEmpty() && isResetAll }
    internal var isResetAll: Boolean = false
    private var isLocalFiltersLoaded: Boolean = false
    internal var localExtendedFilters: ExtendedFiltersResponse? = null
    // Values stored here have different shapes: ranges as "start,end" strings, distances as Int,
    // and multi-select choices as comma-separated id strings.
    internal var filterParams: HashMap<String, Any> = HashMap()
    private val cancelableScope = CancelableCoroutineScope("FinderFilterPresenter")
    // The adapter holds the same `items` list, so code that changes `items` must notify the
    // adapter for the change to show.
    internal val filtersAdapter: FinderFilterRecyclerAdapter by lazy { FinderFilterRecyclerAdapter(items, this@FinderFilterPresenter, localeHelper) }
    val items: ArrayList<Any> = arrayListOf()
    var listener: OnExtendFiltersCloseListener? = null

    // The scope is attached before checkIsLocalFilters launches work, and the callback is set
    // before the fetch so that its result reaches onSuccess.
    override fun attachView(mvpView: FinderFilterView?) {
        super.attachView(mvpView)
        attachCoroutineScope()
        interactor.callback = this
        interactor.usesMetricSystem = localeHelper.isMetricSystem()
        interactor.analytics.trackPageView()
        checkIsLocalFilters()
    }

    // When a cached response exists, the list is built from it and the flag is set. The fetch
    // still runs, but its result then only refreshes the cache for a later opening.
    private fun checkIsLocalFilters() {
        localExtendedFilters = preferencesHelper.extendedFilterResponse
        localExtendedFilters?.let {
            isLocalFiltersLoaded = true
            launch {
                items.addAll(generateFiltersFromResponse(it))
                mvpView?.initFilters(filtersAdapter)
            }
        }
        interactor.fetch()
    }

    // A null model is ignored. If the cached filters are already on screen, the fresh model only
    // replaces the cache, so the visible list is not rebuilt under the user.
    override fun onSuccess(model: ExtendedFiltersResponse?, onMore: Boolean) {
        launch {
            model ?: return@launch
            if (isLocalFiltersLoaded) {
                preferencesHelper.extendedFilterResponse = model
            } else {
                localExtendedFilters = model
                localExtendedFilters?.let {
                    items.addAll(generateFiltersFromResponse(it))
                    mvpView?.initFilters(filtersAdapter)
                    preferencesHelper.extendedFilterResponse = model
                } ?: run { preferencesHelper.extendedFilterResponse = model }
            }
        }
    }

    // Any fetch failure is logged when present, shown as a general error toast, and the router
    // then clears the fragment stack.
    override fun onFailure(throwable: Throwable?) {
        throwable?.let { AnalyticsLogger.logException(it) }
        Toast.makeText(context, context.getString(R.string.general_error), Toast.LENGTH_LONG).show()
        router?.clearStackFragment()
    }

    // Flattens the response on the IO dispatcher into a new list and leaves `items` untouched.
    // Main sections with the ACTIVE id are skipped. A title row is added just before a section's
    // first subsection, and only if that subsection is non-null. For example, a section with three
    // non-null subsections yields four rows: the title plus three subsection rows.
    internal suspend fun generateFiltersFromResponse(filtersResponse: ExtendedFiltersResponse): ArrayList<Any> = withContext(Dispatchers.IO) {
        val items: ArrayList<Any> = arrayListOf()
        filtersResponse.filters?.forEach { mainSection ->
            mainSection?.let {
                it.subSections?.let { subSections ->
                    subSections.forEachIndexed { index, subSection ->
                        if (mainSection.id != FilterMainSection.ACTIVE) {
                            subSection?.let { section ->
                                if (index == 0) items.add(ExtendedFiltersResponse.MainTitleSection(mainSection.id, mainSection.title ?: "", mainSection.isReset))
                                items.add(section)
                            }
                        }
                    }
                }
            }
        }
        items
    }

    override fun initDistanceListener(distanceSeekBar: SeekBar) {
        if (isViewAttached)
            mvpView?.initDistanceListeners(distanceSeekBar)
    }

    // A premium section for a non-VIP user opens the promo first. Success activates the row, and
    // failure only restores the view's focus.
    override fun onSelectSectionClick(position: Int, holder: FinderFilterRecyclerAdapter.SelectionVH) {
        val onSuccess: (ExtendedFiltersResponse.SubSections) -> Unit = {
            updateIsActive(position, true)
        }
        (items.getOrNull(position) as? ExtendedFiltersResponse.SubSections)?.let { section ->
            section.key?.let { interactor.analytics.trackClickFilter(it) }
            if ((section.isPremium == true) && !databaseHelper.isVip())
                showFiltersPromo(
                        { onSuccess(section) }, { mvpView?.updateFocusView() }
                )
            else onSuccess(section)
        }
    }

    // Rows that are not a select section are ignored; otherwise the changed section is written
    // back and that single adapter position is refreshed.
    internal fun updateIsActive(position: Int, isActive: Boolean) {
        (items.getOrNull(position) as? ExtendedFiltersResponse.SubSections)?.let {
            (it.getValue() as? ExtendedFiltersResponse.SelectSection)?.run {
                this.isActive = isActive
                it.setValue(this)
                filtersAdapter.notifyItemChanged(position)
            }
        }
    }

    // Stops at the first active select section whose key already has a value in `filterParams`,
    // and turns reset-all on. If there is none, the result is the isReset of the last title row
    // scanned. For example, titles with false then true and no matching section give true.
    fun checkIsResetAll() {
        launch {
            var isReset = false
            items.forEachIndexed { _, item ->
                when (item) {
                    is ExtendedFiltersResponse.SubSections -> if (item.getValue() is ExtendedFiltersResponse.SelectSection && (item.getValue() as ExtendedFiltersResponse.SelectSection).isActive && item.key != null) {
                        filterParams[item.key!!]?.let {
                            isResetAll = true
                            updateResetAll(true)
                            return@launch
                        }
                    }
                    is ExtendedFiltersResponse.MainTitleSection -> isReset = item.isReset
                }
            }
            isResetAll = isReset
            updateResetAll(isReset)
        }
    }

    // Only the title row with id 2 shows the reset-all state, so it is the only row updated.
    internal fun updateResetAll(isReset: Boolean) {
        items.firstOrNull { it is ExtendedFiltersResponse.MainTitleSection && it.id == 2 }?.let {
            (it as ExtendedFiltersResponse.MainTitleSection).isReset = isReset
            items.indexOf(it).takeIf { it != -1 }?.let { position ->
                filtersAdapter.notifyItemChanged(position)
            }
        }
    }

    // Listeners are attached only when the row at this position holds switch sections; other rows
    // leave the switch unchanged.
    override fun onSwitchClick(switch: Switch, position: Int) {
        (items.getOrNull(position) as? ExtendedFiltersResponse.SubSections)?.let { section ->
            if (section.getValue() is ExtendedFiltersResponse.SwitchSections) {
                switch.setOnClickListener(SwitchClickListener(section, this, switch))
                switch.setOnCheckedChangeListener(SwitchCheckedListener(section, this, switch))
            }
        }
    }

    override fun trackSwitchClick(key: String) = interactor.analytics.trackClickFilter(key)

    // The range is stored as one string, for example start 18 and end 30 become "18,30".
    override fun onRangeChange(key: String, start: Long, end: Long) = updateLocalFilters(key, "$start,$end", isMultiSelect = false, isActive = true)

    override fun onDistanceChange(key: String, progress: Int) {
        updateLocalFilters(key, progress, isMultiSelect = false, isActive = true)
    }

    // Multi-select changes edit the stored id list as a set, so it keeps insertion order and holds
    // no duplicates. For example, "3,5" plus 7 gives "3,5,7", and then removing 3 gives "5,7".
    // Removing the last id leaves an empty string under the key rather than removing the key.
    fun updateLocalFilters(key: String, value: Any, isMultiSelect: Boolean, isActive: Boolean) {
        launch {
            if (isMultiSelect) {
                // Multi-select values are kept as a comma separated list of ids
                val values = (filterParams[key] as? String)?.split(",")?.filter { it.isNotEmpty() }?.toMutableSet() ?: mutableSetOf()
                if (isActive) values.add(value.toString()) else values.remove(value.toString())
                filterParams[key] = values.joinToString(",")
            } else updateLocalFiltersInternal(key, value, isMultiSelect, isActive)
        }
    }

    // The section is reported active at once, even when the item has no id and nothing is stored.
    fun addSelectItem(data: ExtendedFiltersResponse.Data, key: String, isMultiSelect: Boolean, checkIsActive: (Boolean) -> Unit) {
        data.id?.let { id -> updateLocalFilters(key, id, isMultiSelect, true) }
        checkIsActive(true)
    }

    // A single-select section keeps the value of its checked box, so only a multi-select removes an id.
    fun removeSelectedValue(id: Int, key: String, isMultiSelect: Boolean, position: Int, checkIsActive: (Boolean) -> Unit) {
        if (isMultiSelect) {
            updateLocalFilters(key, id, isMultiSelect, false)
            // yield lets the updates queued for the other boxes run first, so the section's final state is read.
            launch { yield(); checkIsActive(!(filterParams[key] as? String).isNullOrEmpty()) }
        }
    }

    fun removeSelectSection(key: String) {
        launch { filterParams.remove(key) }
    }

    // The filters themselves are sent when the view detaches.
    fun applyFilters() = interactor.analytics.trackSendFilters(filterParams.toJson())

    // With nothing selected no request is made, and the listener is asked to roll back instead.
    private fun sendFilters() {
        if (filterParams.isNotEmpty()) {
            interactor.sendFilter(filterParams, SendFiltersListener(this))
        } else {
            listener?.showRollBack()
        }
    }

    // Runs synchronously, not on the scope. It marks the row inactive, then finds the section with
    // this key in the cached response. It checks every option in that section, stores the section
    // back as JSON, and sets the key to all option ids. For example, ids 1, 4 and 9 become
    // "1,4,9".
    fun restoreSelectSection(position: Int, key: String? = null) {
        this@FinderFilterPresenter.updateIsActive(position, false)
        key?.let {
            localExtendedFilters?.let { localFilters ->
                localFilters.filters?.forEachIndexed { _, mainSection ->
                    mainSection?.subSections?.find { it.key == key }?.let { section ->

                        if (section.getValue() is ExtendedFiltersResponse.SelectSection) {
                            val selectSection = section.getValue() as ExtendedFiltersResponse.SelectSection
                            var checks = ""
                            selectSection.data?.let {
                                it.forEach {
                                    it.isChecked = true
                                    checks += if (checks.isEmpty()) it.id.toString() else ",${it.id}"
                                }
                            }
                            selectSection.isActive = false
                            section.setValue(Gson().toJson(selectSection))
                            filterParams[key] = checks
                        }
                    }
                }
            }
        }
    }

    // Clears the groups on the server first. On success the parameters and rows are dropped and
    // the local-loaded flag is cleared, so the next onSuccess rebuilds the list from the fresh
    // response.
    override fun onResetAllClick() {
        interactor.clearFilterGroup(null, object : RequestModelListener<ExtendedFiltersResponse> {
            override fun onSuccess(model: ExtendedFiltersResponse?) {
                filterParams = HashMap()
                isResetAll = true
                isLocalFiltersLoaded = false
                items.clear()
                interactor.fetch()
            }

            override fun onFailure(error: ErrorResponse) {
                Toast.makeText(context, context.getString(R.string.general_error), Toast.LENGTH_LONG).show()
            }
        })
    }

    fun showFiltersPromo(onSuccess: () -> Unit, onFailed: (() -> Unit)? = null) {
        promoFactory.showPromo(router, 16, "pageview_filter", null, null, FiltersPromoListener(onSuccess, onFailed))
    }

    override fun isHoliday() = funnelResponse.isHoliday

    // Runs before the scope is detached, so it sees the final `filterParams` and reset state. A
    // reset with no parameters reports success to the listener without sending anything.
    override fun detachView() {
        if (isUpdate)
            listener?.onSuccessUpdate()
        else
            sendFilters()
        detachCoroutineScope()
        super.detachView()
    }

    override fun attachCoroutineScope() {
        cancelableScope.attachCoroutineScope()
    }

    override fun detachCoroutineScope() {
        cancelableScope.detachCoroutineScope()
    }

    // Every `launch` in this presenter runs in the cancelable scope's context, so
    // detachCoroutineScope governs all of that work.
    override val coroutineContext: CoroutineContext
        get() = cancelableScope.coroutineContext
}
