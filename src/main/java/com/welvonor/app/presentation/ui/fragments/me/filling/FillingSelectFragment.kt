/*
 * Shows one profile question as a two-column grid of answer values, marks the current answer, and
 * saves a tapped answer through the router. newInstance puts the FillingProfile into the
 * arguments, and onViewCreated reads it lazily and binds the adapter, which calls onItemClick. The
 * profile's values list is the same object the adapter shows. Selection flags are changed in place
 * on it and then redrawn, and this happens only after the router's save callback reports success.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.profile.filling.FillingProfile
import com.welvonor.app.data.model.pojo.profile.filling.Value
import com.welvonor.app.presentation.ui.adapters.recycle.FillingSelectRecyclerAdapter
import com.welvonor.app.presentation.ui.routing.FillingRouter
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.views.recycler.decorators.MarginItemDecoration

class FillingSelectFragment : BaseFragment(), FillingSelectRecyclerAdapter.OnFillingSelectAdapterEvents {

    private lateinit var recyclerView: RecyclerView
    /**
     * Read on first use; with no arguments or no "item" it falls back to an empty FillingProfile.
     */
    private val profileItem: FillingProfile by lazy {
        arguments?.getParcelable("item") ?: FillingProfile()
    }
    /**
     * Assigned only in newInstance; onItemClick checks isInitialized, so a fragment built another
     * way ignores taps.
     */
    lateinit var router: FillingRouter

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_filling_select, container, false)
    }

    companion object {
        fun newInstance(fillingProfile: FillingProfile, router: FillingRouter, ctx: String): FillingSelectFragment {
            val fillingSelectFragment = FillingSelectFragment()
            val args = Bundle()
            args.putParcelable("item", fillingProfile)
            args.putString("ctx", ctx)
            fillingSelectFragment.arguments = args
            fillingSelectFragment.router = router
            return fillingSelectFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        val txtEmoji = view.findViewById<TextView>(R.id.txtEmoji)
        val txtName = view.findViewById<TextView>(R.id.txtName)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Without an "item" argument the header keeps its layout text and the grid gets no
        // adapter.
        if (arguments?.containsKey("item") == true) {
            txtEmoji.text = profileItem.emoji
            txtName.text = profileItem.text

            val values = profileItem.values
            // Marks the value whose id equals enumValue; if none matches, no value starts
            // selected.
            changeSelectedStateForItems(values, profileItem.enumValue)
            recyclerView.layoutManager = GridLayoutManager(context, 2)
            recyclerView.addItemDecoration(MarginItemDecoration(context.dpToPx(4f)))
            recyclerView.adapter = FillingSelectRecyclerAdapter(values, this)
        }
    }

    override fun onItemClick(item: Value) {
        if (!this::router.isInitialized) return
        // Freezes layout and dims the grid to 0.6 while the save is pending; the callback undoes
        // both.
        recyclerView.suppressLayout(true)
        recyclerView.animAlpha(recyclerView.alpha, 0.6f)
        val cValue = item.id

        // Example: values with ids 3 and 5, with 3 selected. Tapping 5 with isSaved true clears 3
        // and marks 5, while false leaves 3 marked.
        router.saveData(profileItem.key, cValue) { isSaved ->
            if (isSaved) {
                changeSelectedStateForItems(profileItem.values, cValue)
                // A full refresh, because both the old and the new selected item change.
                recyclerView.adapter?.notifyDataSetChanged()
            }
            recyclerView.suppressLayout(false)
            recyclerView.animAlpha(recyclerView.alpha, 1f)
        }
    }

    /**
     * Every value whose id equals selectedId is marked, so duplicate ids would all show as
     * selected.
     */
    private fun changeSelectedStateForItems(values: ArrayList<Value>, selectedId: Int) {
        for (v in values) {
            v.selected = v.id == selectedId
        }
    }
}
