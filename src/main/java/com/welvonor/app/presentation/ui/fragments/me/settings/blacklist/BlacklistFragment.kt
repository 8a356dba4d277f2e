/*
 * Shows the user's blacklist in a RecyclerView and keeps it in step with block changes posted on
 * the app event bus. onCreate registers on the bus and builds the adapter once over the users
 * list. onViewCreated binds the views, attaches that adapter and requests the list from the API,
 * refilling the same list on success. onRemoveDialogsEvent drops entries by id, and onDestroy
 * unregisters from the bus, pairing with the registration in onCreate.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.blacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.model.pojo.blacklist.BlacklistResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.adapters.recycle.BlacklistRecyclerAdapter
import com.welvonor.app.presentation.ui.routing.Router
import com.squareup.otto.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlacklistFragment: BaseFragment() {

    companion object {
        const val PAGE_VIEW = "pageview_blackList"
        fun newInstance() = BlacklistFragment()
    }

    /**
     * Backing list shared by reference with the adapter; after the adapter is built it is only
     * changed in place, so the adapter always sees the current rows.
     */
    private var users: ArrayList<User> = ArrayList()
    private lateinit var adapter: BlacklistRecyclerAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDelegate.bus.register(this)
        // With the instance retained, onCreate and onDestroy run once across configuration
        // changes, so the bus registration and the adapter survive while the views are rebuilt in
        // onViewCreated.
        retainInstance = true

        users = ArrayList()
        adapter = BlacklistRecyclerAdapter(Glide.with(this), users,PAGE_VIEW)
        adapter.setApiService(mApiService)
        // Requires the host activity to implement Router; any other host throws ClassCastException
        // here.
        adapter.setMainRouter(activity as Router)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_blacklist, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)
        progressBar = view.findViewById(R.id.progressBar)

        view.findViewById<View>(R.id.ic_menu).setOnClickListener {
            (activity as? Router)?.clearStackFragment()
        }
        val manager = LinearLayoutManager(activity)
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        adapter.setMainRouter(activity as Router)

        mApiService.getBlacklist(PAGE_VIEW).enqueue(object : Callback<BlacklistResponse> {

            override fun onResponse(call: Call<BlacklistResponse>, response: Response<BlacklistResponse>) {
                // The progress bar is hidden on both success and failure; a non-successful
                // response or a null body leaves the current list untouched.
                progressBar.visibility = View.GONE
                if (response.isSuccessful && response.body() != null) {

                    // Clearing and refilling keeps the list object the adapter holds, rather than
                    // assigning a new list the adapter would never see.
                    users.clear()
                    users.addAll(response.body()!!.users!!)
                    adapter.notifyDataSetChanged()

                }

            }

            override fun onFailure(call: Call<BlacklistResponse>, t: Throwable) {
                progressBar.visibility = View.GONE
            }
        })

    }

    @Subscribe
    fun onRemoveDialogsEvent(event: ProfileEvents.UpdateBlock?) {

        event?.blockId?.let {

            // Each position is read before removal, so it matches the row the adapter still shows;
            // e.g. ids [5, 7, 9] with blockId 7 gives indexOf 1, removes it and notifies item 1.
            // Removing through the iterator avoids a ConcurrentModificationException while
            // looping.
            val iterator = users.iterator()
            while (iterator.hasNext()) {
                val user = iterator.next()
                val position = users.indexOf(user)
                if (user.id == it) {
                    iterator.remove()
                    if (position != -1)
                        adapter.notifyItemRemoved(position)
                }
            }
        }

    }

    override fun onDestroy() {
        // Unregisters before super so the bus stops delivering events to a fragment being
        // destroyed.
        AppDelegate.bus.unregister(this)
        super.onDestroy()
    }


}
