/*
 * Shows the owner's own profile screen, with a collapsing header (avatar, name, share, settings
 * and edit controls) above a list whose adapter is supplied from outside. onViewCreated binds
 * every view, prepares the share helper with the owner user from the local database, then attaches
 * the fragment to the presenter. The MeView methods below fill the header, install the list
 * adapter, route to missing-field prompts and show a bottom sheet, and they need the views bound
 * first. The presenter's page-view tag starts as a skip value and becomes PAGE_VIEW on each
 * resume, and the presenter is detached when the views are destroyed.
 */
package com.welvonor.app.presentation.ui.fragments.me

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.model.pojo.profile.me.HeaderMeProfileView
import com.welvonor.app.data.model.pojo.user.prompt.Prompt
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.adapters.recycle.MeFragmentRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizActionSheet
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import org.jetbrains.anko.backgroundColor

class MeFragment : BaseFragment(), MeView {

    @Inject
    lateinit var mPresenter: MePresenter

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var appBar: AppBarLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var avatar: CircleImageView
    private lateinit var subtitle: TextView
    private lateinit var titleName: TextView
    private lateinit var title: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var settingsBtn: ImageButton
    private lateinit var shareBtn: ImageButton
    private lateinit var editContainer: LinearLayout
    private val shareHelper = ShareHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This tag holds only until the first onLifecycleResume, which overwrites it with
        // PAGE_VIEW.
        mPresenter.mPageView = "pageview_me_skip"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.recycler) as RecyclerView
        appBar = view.findViewById(R.id.appbar)
        collapsingToolbarLayout = view.findViewById(R.id.colTool)
        avatar = view.findViewById(R.id.avatar)
        subtitle = view.findViewById(R.id.subtitle)
        titleName = view.findViewById(R.id.titleName)
        title = view.findViewById(R.id.title)
        toolbar = view.findViewById(R.id.toolbar)
        shareBtn = view.findViewById(R.id.share)
        settingsBtn = view.findViewById(R.id.settings)
        editContainer = view.findViewById(R.id.editContainer)

        // Shows the toolbar name on a white toolbar when the header is fully collapsed, and hides
        // it over a transparent toolbar otherwise.
        appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        titleName.alpha = 1.0f
                        toolbar.backgroundColor = toolbar.colorRes(R.color.md_white)
                    }
                    AppBarStateChangeListener.State.IDLE,
                    AppBarStateChangeListener.State.EXPANDED -> {
                        // The reset runs only while the name is visible: after a collapse, alpha
                        // 1.0 is in range and is cleared to 0.0, while a later IDLE or EXPANDED
                        // event sees 0.0 and skips the work.
                        if (titleName.alpha in 0.1f..1.0f) {
                            titleName.alpha = 0.0f
                            toolbar.backgroundColor = toolbar.colorRes(R.color.trasparent)
                        }
                    }
                }
            }
        })

        // The helper needs its context and the owner user before it is passed to the presenter
        // below.
        shareHelper.setContext(context)
        shareHelper.updateSharedUser(mDatabaseHelper.getOwnerUser())

        // Attaching comes after every lateinit view is bound, so the view callbacks can use them.
        mPresenter.attachView(this)
        mPresenter.setShareHelper(this.shareHelper)
    }

    override fun onLifecycleResume() {
        mPresenter.mPageView = PAGE_VIEW
        // The tag is switched before loading, so it already reads PAGE_VIEW when loadUser runs.
        mPresenter.loadUser()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mPresenter.detachView()
    }

    override fun initHeader(value: HeaderMeProfileView) {
        Glide.with(this)
                .asBitmap()
                .load(value.avatarUrl)
                .into(avatar)

        title.text = value.user.name
        // The collapsed toolbar shows the same name as the expanded header.
        titleName.text = title.text

        shareBtn.onSingleClick {
            mPresenter.onShare()
        }

        avatar.onSingleClick {
            mPresenter.onEditProfile()
        }

        settingsBtn.onSingleClick {
            mPresenter.onSettings()
        }

        editContainer.onSingleClick {
            mPresenter.onEditProfile()
        }

        editContainer.setOnLongClickListener {
            // activity!! throws if the long press arrives while the fragment is not attached to an
            // activity.
            mPresenter.onDebugInfo(activity!!)
            // Returning true consumes the long press, so the view's normal click handling
            // does not run on release.
            true
        }

        // Only the "trial" and "subscribe" states get the decorated avatar, and any other value
        // leaves the avatar as it is.
        when (value.user.subscribeState) {
            "trial", "subscribe" -> {
                avatar.background = ContextCompat.getDrawable(context!!, R.drawable.bg_me_hearts_oval)
                avatar.borderColor = Color.parseColor("#FFFFFF")
                avatar.borderWidth = 3
                avatar.setPadding(4,4,4,4)
            }
        }
    }

    override fun initAdapter(meFragmentRecyclerAdapter: MeFragmentRecyclerAdapter) {
        // An adapter that already holds a request manager keeps it, and one is created from this
        // fragment only when none is set.
        if (meFragmentRecyclerAdapter.glide == null) {
            meFragmentRecyclerAdapter.glide = Glide.with(this)
        }

        // Item and layout animations are turned off, and setHasFixedSize tells the list that its
        // own size does not change with the adapter contents.
        mRecyclerView.layoutAnimation = null
        mRecyclerView.itemAnimator = null
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = meFragmentRecyclerAdapter
    }

    override fun checkUserFields(prompt: Prompt) {
        // Missing profile fields take priority over email confirmation: if isEmail and
        // isEmailConfirm are both set, only the confirm screen opens.
        if (prompt.isBirthday || prompt.isEmail || prompt.isName || prompt.isPhoto) {
            val data = Bundle()
            // Each flagged field adds a SystemConfirm under its own key, so a prompt with only
            // isName and isPhoto yields a bundle with just "name" and "photo".
            if (prompt.isBirthday)
                data.putSerializable("birthday", SystemConfirm(SystemConfirm.ConfirmType.TYPE_BDAY))
            if (prompt.isEmail)
                data.putSerializable("email", SystemConfirm(SystemConfirm.ConfirmType.TYPE_MAIL))
            if (prompt.isName)
                data.putSerializable("name", SystemConfirm(SystemConfirm.ConfirmType.TYPE_NAME))
            if (prompt.isPhoto)
                data.putSerializable("photo", SystemConfirm(SystemConfirm.ConfirmType.TYPE_PHOTO))

            FragmentContainerActivity.newInstanceConfirm(context!!, data)
        } else if (prompt.isEmailConfirm)
            mPresenter.openVerificationEmail(prompt.emailConfirmReward)
    }

    override fun showBottomSheet(sheetDialog: CompatQuizActionSheet) {
        // The sheet's class simple name serves as the fragment tag.
        sheetDialog.show(childFragmentManager, sheetDialog.javaClass.simpleName)
    }

    companion object {
        const val PAGE_VIEW = "pageview_me"
    }
}
