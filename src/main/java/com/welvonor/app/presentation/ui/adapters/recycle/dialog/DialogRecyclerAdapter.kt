/*
 * Shows a mixed, diffed list of conversation rows in a RecyclerView: each row shows a user's name,
 * avatar, last message or draft, unread badge and read state, and the list can also hold titles,
 * chat requests, tutorials, horizontal strips, a puzzle card, a progress row and an
 * expiring-matches strip. The ViewTypes enum is the dispatch table. For each item, get(item) picks
 * the first constant whose isItem accepts it, and that constant supplies the view type (its layout
 * id), the stable id, the holder factory and the bind step. onCreateViewHolder maps the view type
 * back to a constant and builds the holder, handing it the adapter's glide and preferencesHelper
 * when glide is set. Holders report user actions through the one OnDialogAdapterListener, and
 * conversation rows also post negative unread-counter events on AppDelegate.bus.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.dialog

import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.events.CountersEvents
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.dialog.ProgressDialog
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes
import com.mad.emojikeyboard.keyboard.EmojiTextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import timber.log.Timber

/**
 * ListAdapter over untyped items: the list may mix DialogResponse.Dialog, string-resource Ints,
 * tutorials, top-pick responses, puzzle quizzes, ProgressDialog and ArrayLists, so every per-item
 * decision is delegated to ViewTypes.
 */
class DialogRecyclerAdapter(private val mDialogAdapterListener: OnDialogAdapterListener, private val preferencesHelper: PreferencesHelper) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback) {

    init {
        // Stable ids let RecyclerView match rows across updates by getItemId, which comes from
        // ViewTypes.id, rather than by position alone.
        setHasStableIds(true)
    }

    private var recyclerView: RecyclerView? = null

    /**
     * Set by the owner before rows are created. While it is null, onCreateViewHolder uses the
     * factory without image loader or preferences, so those holders leave their lateinit glide
     * unset.
     */
    var glide: RequestManager? = null

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Any>() {
            // Two dialogs count as the same row only when both have the same non-null user id; a
            // dialog with no user never matches, not even itself. Every other item type falls back
            // to equals.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is DialogResponse.Dialog && newItem is DialogResponse.Dialog) {
                    oldItem.user?.id != null && oldItem.user?.id == newItem.user?.id
                } else oldItem == newItem
            }

            // Decides whether a row already judged the same needs rebinding. Dialogs compare only
            // the six fields in areDialogsTheSame; any other pair uses equals.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is DialogResponse.Dialog && newItem is DialogResponse.Dialog) {
                    areDialogsTheSame(oldItem, newItem)
                } else oldItem == newItem
            }

            // A change limited to fields outside this list, such as the user's online flag or ts,
            // makes this return true, so DiffUtil reports no change for that row.
            private fun areDialogsTheSame(oldItem: DialogResponse.Dialog, newItem: DialogResponse.Dialog): Boolean {
                return oldItem.counts == newItem.counts
                        && oldItem.lastMessage == newItem.lastMessage
                        && oldItem.draft == newItem.draft
                        && oldItem.lastUserId == newItem.lastUserId
                        && oldItem.read == newItem.read
                        && oldItem.threadType == newItem.threadType
            }
        }
    }

    /**
     * The listener is also the nested DialogHorizontalRecyclerAdapter's event listener, which is
     * why it extends that adapter's interface. One object can therefore be handed to the inner
     * horizontal lists as well as to the holders.
     */
    interface OnDialogAdapterListener :
        DialogHorizontalRecyclerAdapter.DialogHorizontalAdapterEventListener {
        fun onItemClicked(position: Int, user: User?)
        fun onOptionsDialogShow(userId: DialogResponse.Dialog, position: Int)
        /**
         * Compared with a dialog's lastUserId to tell whether the last message was sent by the
         * current owner.
         */
        fun getOwnerId(): Long
        fun onHorizontalLoadMore()
        fun onTutorialClick(position: Int, tutorialType: DialogResponse.DialogTutorial.Type)
        fun onPuzzleClick(puzzleQuiz: DialogResponse.PuzzleQuiz)
        fun onSeeExpiredMatches()
    }

    /**
     * Builds the holder for the constant whose layout id equals viewType. With glide set, the
     * four-argument factory also injects glide and preferencesHelper.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return try {
            ViewTypes[viewType].holder(parent, glide!!, preferencesHelper, mDialogAdapterListener)
        } catch (e: NullPointerException) {
            ViewTypes[viewType].holder(parent, mDialogAdapterListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ViewTypes[it] finds the constant by item content, not by the holder's view type, so item
        // and holder must resolve to the same constant for the cast in bind to succeed.
        getItem(position)?.let {
            ViewTypes[it].bind(holder, it)
        }
    }

    /**
     * adapter tries to find object presenting item id
     *
     * @param position
     * @return id
     */
    override fun getItemId(position: Int): Long {
        // Out-of-range positions return NO_ID instead of throwing. Otherwise the item's own
        // ViewTypes constant supplies the id, e.g. a Dialog whose user id is 42 gets id 42 and a
        // title Int gets its own value.
        return if (position < 0 || position >= currentList.size) {
            RecyclerView.NO_ID
        } else {
            val `object` = currentList[position]
            ViewTypes[`object`].id(`object`)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the layout resource id of the matching constant. If no constant accepts
        // the item, ViewTypes.get throws NoSuchElementException.
        return ViewTypes[currentList[position]].type()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Holds a section title. Its top margin depends on where the row sits in the list.
     */
    class TitleVH(view: View) : RecyclerView.ViewHolder(view) {

        internal var preferencesHelper: PreferencesHelper? = null
        private val title: TextView = itemView.findViewById(R.id.title)

        fun initTitle(text: String) {
            val params = title.layoutParams as FrameLayout.LayoutParams
            // The first row in the list gets no top gap; every later title is pushed down by 24 dp
            // to separate sections.
            if (adapterPosition == 0) params.topMargin = title.context.dip(0) else params.topMargin = title.context.dip(24)
            title.layoutParams = params
            title.text = text
        }
    }

    /**
     * Shared holder for default, mutual and support conversation rows; the three differ only in
     * layout. Every bind resets each view, because recycled holders may carry the previous row's
     * state.
     */
    class DefaultDialogVH(view: View, private val eventListener: OnDialogAdapterListener) : RecyclerView.ViewHolder(view) {
        lateinit var glide: RequestManager
        internal var preferencesHelper: PreferencesHelper? = null

        private val onlineBadge: ImageView = itemView.findViewById(R.id.imageOnline)
        private val statusView: ImageView = itemView.findViewById(R.id.statusView)
        private val imageView: ImageView = itemView.findViewById(R.id.imageView)
        private val textBadge: TextView = itemView.findViewById(R.id.textBadge)
        private val textName: TextView = itemView.findViewById(R.id.textName)
        private val textDate: TextView = itemView.findViewById(R.id.textDate)
        private val textMessage: EmojiTextView = itemView.findViewById(R.id.textMessage)
        /**
         * Captured from the inflated layout before any bind, so it can be restored after a draft
         * has recoloured the text.
         */
        private var defaultLastMessageColor = textMessage.currentTextColor
        private var draftMessageColor = Color.parseColor("#ff415c")

        /**
         * Fills the row in steps: online badge, outgoing prefix and delivery icon, unread badge,
         * name and date, avatar, click handlers, then draft or last message. dialog.user must be
         * non-null, since both badge and name use !!.
         */
        fun initVH(dialog: DialogResponse.Dialog) {
            var lastMessage: String?
            with(onlineBadge) {
                if (dialog.user!!.isOnline) {
                    setImageResource(R.drawable.bg_dialog_online)
                    onlineBadge.visible()
                } else {
                    onlineBadge.gone()
                    // Clearing the image as well as hiding the badge keeps a recycled holder from
                    // showing the previous user's drawable.
                    setImageResource(0)
                }
            }

            with(dialog) {
                // Outgoing messages are wrapped in the dialog_out_patter format. Read versus
                // delivered compares the partner's read time with the message time: userReadTime
                // 1000 with ts 990 shows read, userReadTime 980 shows delivered.
                if (lastUserId == eventListener.getOwnerId()) {
                    lastMessage = itemView.context.getString(R.string.dialog_out_patter, this.lastMessage)
                    if (userReadTime >= ts) statusView.glide(R.drawable.ic_read) else statusView.glide(R.drawable.ic_delivered)
                } else {
                    lastMessage = this.lastMessage
                    // Incoming messages show no status icon; the image is cleared so a recycled
                    // row loses its old tick.
                    statusView.setImageResource(0)
                }
            }

            if (dialog.counts > 0) {
                textBadge.visibility = View.VISIBLE
                textBadge.text = dialog.counts.toString()
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the layout doesn't shift
                // between rows with and without unread messages.
                textBadge.visibility = View.INVISIBLE
            }

            textName.text = dialog.user!!.name
            textDate.text = UiUtils.getDateDialogFormat(dialog.ts, textDate.context)

            // glide is lateinit and stays unset when the holder came from the fallback factory.
            // Reading it then throws UninitializedPropertyAccessException, which is logged, and
            // the avatar is simply left as is.
            try {
                glide.load(dialog.user?.avatar?.urlS)
                    .apply(RequestOptions
                        .placeholderOf(R.color.image_placeholder)
                        .error(R.color.image_placeholder)
                    ).into(imageView)
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e); AnalyticsLogger.logException(e)
            }

            // Listeners are set again on every bind so they capture the dialog now bound, not one
            // from an earlier use of this holder.
            itemView.setOnClickListener {
                if (dialog.counts > 0) {
                    // The unread total is lowered by this row's count, e.g. counts 3 posts
                    // Message(-3), before the host handles the tap.
                    AppDelegate.bus.post(CountersEvents.Message(-dialog.counts))
                }
                eventListener.onItemClicked(adapterPosition, dialog.user)
            }
            itemView.setOnLongClickListener {
                // A long press on a row that is leaving the list or not yet laid out has no
                // position; it is still consumed, but nothing is posted and no options are shown.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    if (dialog.counts > 0) {
                        AppDelegate.bus.post(CountersEvents.Message(-dialog.counts))
                    }
                    eventListener.onOptionsDialogShow(dialog, adapterPosition)
                }
                true
            }
            // A non-empty draft replaces the last message and takes the draft colour. The else
            // branch restores the default colour, which a recycled holder needs after showing a
            // draft.
            if (dialog.draft != null && dialog.draft?.length!! > 0) {
                textMessage.textColor = draftMessageColor
                textMessage.apply {
                    text = context.getString(R.string.dialogs_draft_text_content, dialog.draft)
                }
            } else {
                // The last message, including the outgoing prefix added above, is parsed as HTML,
                // so markup in it is rendered rather than shown as raw text.
                setupHtmlTag(textMessage, lastMessage)
                textMessage.textColor = defaultLastMessageColor
            }
        }

        /**
         * Chooses the Html.fromHtml overload by API level: from Android N (API 24) the mode flag
         * is passed, and older devices use the deprecated single-argument form.
         */
        private fun setupHtmlTag(textView: TextView, message: String?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                textView.text = Html.fromHtml(message)
            }
            textView.linksClickable = false
        }
    }

    /**
     * Tutorial row: shows a text and reports taps with the tutorial type.
     */
    class TutorialVH(view: View, private val eventListener: OnDialogAdapterListener) : RecyclerView.ViewHolder(view) {
        internal var preferencesHelper: PreferencesHelper? = null
        private val title: TextView = itemView.findViewById(R.id.title)

        /**
         * pos is the adapter position captured when bound, not read at tap time, so it stays as it
         * was even if rows move before the tap.
         */
        fun initTitle(text: String, tutorialType: DialogResponse.DialogTutorial.Type, pos: Int) {
            title.text = text
            itemView.setOnClickListener {
                eventListener.onTutorialClick(pos, tutorialType)
            }
        }
    }

    class ProgressVH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Row that hosts a nested horizontal list of top picks. The inner adapter is created once and
     * reused for every later bind.
     */
    class HorizontalRecyclerVH(view: View, private val eventListener: OnDialogAdapterListener) : RecyclerView.ViewHolder(view) {
        lateinit var glide: RequestManager
        internal var preferencesHelper: PreferencesHelper? = null
        private val recycler: RecyclerView = itemView.findViewById(R.id.recycler)

        private var lm: RecyclerView.LayoutManager? = null
        private var dialogHorizontalRecyclerAdapter: DialogHorizontalRecyclerAdapter? = null

        /**
         * lm doubles as the "already set up" flag. The first bind creates the layout manager, the
         * inner adapter and one endless-scroll listener; later binds only swap the items. That way
         * rebinding never stacks extra scroll listeners.
         */
        fun setRecyclerItems(items: MutableList<Any>) {
            if (lm == null) {
                lm = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                recycler.layoutManager = lm
                // Animations are turned off because later updates replace the whole list with
                // notifyDataSetChanged.
                recycler.itemAnimator = null
                dialogHorizontalRecyclerAdapter = DialogHorizontalRecyclerAdapter(items, eventListener).apply {
                    // The holder's glide is read here, so it must have been set by the
                    // four-argument factory before the first bind.
                    this.glide = this@HorizontalRecyclerVH.glide
                }
                recycler.adapter = dialogHorizontalRecyclerAdapter

                recycler.addOnScrollListener(object : EndlessRecyclerViewScrollListener(lm as LinearLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                        // Reaching the end of the horizontal strip asks the host for more items;
                        // page and count are not passed on.
                        eventListener.onHorizontalLoadMore()
                    }
                })

            } else {
                dialogHorizontalRecyclerAdapter?.items = items
                dialogHorizontalRecyclerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Puzzle card that is either available or greyed out with a live countdown. The holder owns at
     * most one CountDownTimer.
     */
    class PuzzleVH(
        view: View,
        var eventListener: OnDialogAdapterListener
    ) : RecyclerView.ViewHolder(view) {

        internal var preferencesHelper: PreferencesHelper? = null
        val tvAvailableStatus = itemView.findViewById<TextView>(R.id.tvAvailableStatus)
        private val ivPuzzles = itemView.findViewById<ImageView>(R.id.ivPuzzles)

        private var timer: CountDownTimer? = null

        /**
         * Available cards stop any running countdown and show full opacity. Locked cards are
         * dimmed to 0.2 alpha and count down to availableTs when it is given.
         */
        fun bind(puzzleQuiz: DialogResponse.PuzzleQuiz) {
            puzzleQuiz.image?.let {
                ivPuzzles.glide(it)
            }
            if (puzzleQuiz.available) {
                stopTimer()
                ivPuzzles.alpha = 1.0f
                tvAvailableStatus.text = itemView.context.getString(R.string.puzzle_quiz_available_status)
            } else {
                ivPuzzles.alpha = 0.2f
                // Without availableTs no timer starts, and the status text keeps whatever it
                // showed before.
                puzzleQuiz.availableTs?.let { runTimer(it) }
                ivPuzzles.setOnClickListener(null)
            }
            ivPuzzles.setOnClickListener {
                eventListener.onPuzzleClick(puzzleQuiz)
            }
        }

        /**
         * Cancelling stops further ticks, and clearing the field lets runTimer tell that nothing
         * is running.
         */
        private fun stopTimer() {
            timer?.cancel()
            timer = null
        }

        /**
         * availableTs is in seconds and is turned into milliseconds before the current time is
         * subtracted. If that time has already passed, the difference is zero or negative and the
         * timer goes straight to onFinish.
         */
        private fun runTimer(availableTs: Long) {
            // Any earlier timer is cancelled first, so two countdowns never write to the same
            // label after the holder is rebound.
            timer?.let {
                it.cancel()
                timer = null
            }
            val timeDiff = availableTs * 1000 - System.currentTimeMillis()
            timer = object : CountDownTimer(timeDiff, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining time into h/m/s. For 3,725,000 ms, 3725 s gives 1 hour,
                    // 125 s left gives 2 minutes, and 5 seconds.
                    val hours = (millisUntilFinished / 1000) / 3600
                    val minutes = ((millisUntilFinished / 1000) % 3600) / 60
                    val seconds = (millisUntilFinished / 1000) % 60
                    val date = String.format(
                        itemView.context.getString(R.string.common_timer_default_date_format),
                        hours,
                        minutes,
                        seconds
                    )
                    tvAvailableStatus.text = tvAvailableStatus.context.getString(R.string.puzzle_quiz_available_status_timer, date)
                }

                override fun onFinish() {
                    // When the countdown ends, the label shows the default time string; the card
                    // itself stays dimmed until it is bound again.
                    tvAvailableStatus.text = itemView.context.getString(R.string.common_timer_default_time)
                }
            }.start()
        }
    }

    /**
     * Chat-request row: shows the requester's name and avatar and uses the same tap and long-press
     * handling as conversation rows.
     */
    class ChatRequestVH(view: View, private val eventListener: OnDialogAdapterListener) : RecyclerView.ViewHolder(view) {
        lateinit var glide: RequestManager
        internal var preferencesHelper: PreferencesHelper? = null

        private val imageView: ImageView = itemView.findViewById(R.id.imageView)
        private val textName: TextView = itemView.findViewById(R.id.textName)
        private val textMessage: TextView = itemView.findViewById(R.id.textMessage)

        /**
         * dialog.user must be non-null for the name. As in DefaultDialogVH, the avatar load is
         * skipped and logged when glide was never set.
         */
        fun initChanRequest(dialog: DialogResponse.Dialog) {
            textName.text = dialog.user!!.name
            try {
                glide.load(dialog.user?.avatar?.urlS)
                    .apply(RequestOptions
                        .placeholderOf(R.color.image_placeholder)
                        .error(R.color.image_placeholder)
                    ).into(imageView)
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e); AnalyticsLogger.logException(e)
            }
            itemView.rootView.setOnClickListener {
                if (dialog.counts > 0) {
                    AppDelegate.bus.post(CountersEvents.Message(-dialog.counts))
                }
                eventListener.onItemClicked(adapterPosition, dialog.user)
            }
            itemView.setOnLongClickListener {
                // Same guard as in DefaultDialogVH: a long press without a position is consumed
                // but does nothing.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    if (dialog.counts > 0) {
                        AppDelegate.bus.post(CountersEvents.Message(-dialog.counts))
                    }
                    eventListener.onOptionsDialogShow(dialog, adapterPosition)
                }
                true
            }
        }
    }

    /**
     * Row with a horizontal strip of expiring matches and a link to see expired ones. Unlike
     * HorizontalRecyclerVH, it has no load-more listener.
     */
    class ExpiringMatchesVH constructor(view: View, var eventListener: OnDialogAdapterListener) :
        RecyclerView.ViewHolder(view) {
        lateinit var glide: RequestManager

        private val tvSeeExpiredMatches: TextView = itemView.findViewById(R.id.tvSeeExpiredMatches)
        private val rvExpiringMatches: RecyclerView = itemView.findViewById(R.id.rvExpiringMatches)

        private var lm: RecyclerView.LayoutManager? = null
        private var dialogHorizontalRecyclerAdapter: DialogHorizontalRecyclerAdapter? = null

        /**
         * Same lazy setup as HorizontalRecyclerVH: the first bind builds the inner list, and later
         * binds replace its items and redraw them all.
         */
        fun bind(expiringMatches: MutableList<Any>) {
            if (lm == null) {
                lm = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                rvExpiringMatches.layoutManager = lm
                rvExpiringMatches.itemAnimator = null
                dialogHorizontalRecyclerAdapter =
                    DialogHorizontalRecyclerAdapter(expiringMatches, eventListener).apply {
                        this.glide = this@ExpiringMatchesVH.glide
                    }
                rvExpiringMatches.adapter = dialogHorizontalRecyclerAdapter
            } else {
                dialogHorizontalRecyclerAdapter?.items = expiringMatches
                dialogHorizontalRecyclerAdapter?.notifyDataSetChanged()
            }

            // Set on every bind; onSingleClick is used for this link instead of a plain click
            // listener.
            tvSeeExpiredMatches.onSingleClick { eventListener.onSeeExpiredMatches() }
        }
    }

    /**
     * Each constant ties one kind of item to its layout, holder factory, binder and stable id.
     * Declaration order matters, because get(item) returns the first constant whose isItem accepts
     * the item.
     */
    enum class ViewTypes : BaseViewTypes<OnDialogAdapterListener> {
        TITLE {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                // Fallback factory used when the adapter has no glide: the holder gets the event
                // listener but no preferencesHelper.
                return TitleVH(parent.inflateView(type()))
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return TitleVH(parent.inflateView(type())).apply {
                    this.preferencesHelper = preferencesHelper
                }
            }

            // A title item is a string resource id, resolved against the holder's context. A wrong
            // item or holder type is only printed, never thrown.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (item as Int).let {
                        (holder as TitleVH).initTitle(holder.itemView.context.getString(it))
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean {
                return item is Int
            }

            override fun id(item: Any): Long {
                // An Int's hash code is its own value, so a title's stable id is its string
                // resource id. Two titles with the same resource therefore share an id.
                return item.hashCode().toLong()
            }

            override fun type(): Int {
                return R.layout.item_rv_dialog_title
            }

        },
        CHAT_REQUEST {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                return ChatRequestVH(parent.inflateView(type()), eventListener)
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return ChatRequestVH(parent.inflateView(type()), eventListener).apply {
                    this.glide = glide
                    this.preferencesHelper = preferencesHelper
                }
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as ChatRequestVH).initChanRequest(item as DialogResponse.Dialog)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean {
                // Only dialogs whose type code is 103 match, and this constant has to come before
                // DEFAULT_DIALOG, which would accept them too.
                return item is DialogResponse.Dialog && item.type == 103
            }

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_dialog_chat_req
        },
        MUTUAL_DIALOG {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                return DefaultDialogVH(parent.inflateView(type()), eventListener)
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return DefaultDialogVH(parent.inflateView(type()), eventListener).apply {
                    this.glide = glide
                    this.preferencesHelper = preferencesHelper
                }
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as DefaultDialogVH).initVH(item as DialogResponse.Dialog)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean {
                // Dialogs with type code 105 use the mutual layout but the shared DefaultDialogVH
                // binder.
                return item is DialogResponse.Dialog && item.type == 105
            }

            override fun id(item: Any): Long {
                // Uses the user id when there is one, e.g. user id 42 gives 42. Otherwise it falls
                // back to the dialog's hash code, which can change when the dialog's data changes.
                return if (item is DialogResponse.Dialog) item.user?.id ?: item.hashCode()
                    .toLong() else item.hashCode().toLong()
            }

            override fun type() = R.layout.item_dialog_mutual
        },
        SUPPORT_DIALOG {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                return DefaultDialogVH(parent.inflateView(type()), eventListener)
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return DefaultDialogVH(parent.inflateView(type()), eventListener).apply {
                    this.glide = glide
                    this.preferencesHelper = preferencesHelper
                }
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as DefaultDialogVH).initVH(item as DialogResponse.Dialog)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean {
                // Dialogs with type code 107 use the support layout.
                return item is DialogResponse.Dialog && item.type == 107
            }

            override fun id(item: Any): Long {
                return if (item is DialogResponse.Dialog) item.user?.id ?: item.hashCode()
                    .toLong() else item.hashCode().toLong()
            }

            override fun type() = R.layout.item_dialog_support
        },
        /**
         * Catch-all for any DialogResponse.Dialog, whatever its type. It must stay after
         * CHAT_REQUEST, MUTUAL_DIALOG and SUPPORT_DIALOG, or it would take their items.
         */
        DEFAULT_DIALOG {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                return DefaultDialogVH(parent.inflateView(type()), eventListener)
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return DefaultDialogVH(parent.inflateView(type()), eventListener).apply {
                    this.glide = glide
                    this.preferencesHelper = preferencesHelper
                }
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as DefaultDialogVH).initVH(item as DialogResponse.Dialog)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean {
                return item is DialogResponse.Dialog
            }

            override fun id(item: Any): Long {
                return if (item is DialogResponse.Dialog) item.user?.id ?: item.hashCode()
                    .toLong() else item.hashCode().toLong()
            }

            override fun type() = R.layout.item_dialog
        },
        HORIZONTAL_RECYCLER {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                return HorizontalRecyclerVH(parent.inflateView(type()), eventListener)
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return HorizontalRecyclerVH(parent.inflateView(type()), eventListener).apply {
                    this.glide = glide
                    this.preferencesHelper = preferencesHelper
                }
            }

            // topPicks must be non-null. Only ClassCastException is caught here, so a null list
            // throws. The list is copied into a new MutableList before it is handed to the nested
            // adapter.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as HorizontalRecyclerVH).setRecyclerItems((item as DialogResponse.TopPicksResponse).topPicks!!.toMutableList<Any>())
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean {
                return item is DialogResponse.TopPicksResponse
            }

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_dialogs_horizontal_recycler
        },
        TUTORIAL_HOLDER {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                return TutorialVH(parent.inflateView(type()), eventListener)
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return TutorialVH(parent.inflateView(type()), eventListener).apply {
                    this.preferencesHelper = preferencesHelper
                }
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // The tutorial text and type come from the item, and the position is the holder's
                // adapter position at bind time.
                try {
                    (holder as TutorialVH).initTitle((item as DialogResponse.DialogTutorial).text, item.tutorialType, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean {
                return item is DialogResponse.DialogTutorial
            }

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_rv_top_picks_tutorial
        },
        PROGRESS_HOLDER {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                return ProgressVH(parent.inflateView(type()))
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return ProgressVH(parent.inflateView(type()))
            }

            // Nothing to bind; the row shows only its static layout.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
            }

            override fun isItem(item: Any): Boolean {
                return item is ProgressDialog
            }

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_dialogs_progress
        },
        PUZZLE_QUIZ {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                return PuzzleVH(parent.inflateView(type()), eventListener)
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return PuzzleVH(parent.inflateView(type()), eventListener).apply {
                    this.preferencesHelper = preferencesHelper
                }
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // Type checks replace casts here, so a mismatched holder or item is skipped
                // silently instead of being printed.
                if (holder is PuzzleVH && item is DialogResponse.PuzzleQuiz) {
                    holder.bind(item)
                }
            }

            override fun isItem(item: Any): Boolean {
                return item is DialogResponse.PuzzleQuiz
            }

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_rv_puzzle
        },
        EXPIRED_MATCHES {
            override fun holder(parent: ViewGroup, eventListener: OnDialogAdapterListener): RecyclerView.ViewHolder {
                return ExpiringMatchesVH(parent.inflateView(type()), eventListener)
            }

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnDialogAdapterListener
            ): RecyclerView.ViewHolder {
                return ExpiringMatchesVH(parent.inflateView(type()), eventListener).apply {
                    this.glide = glide
                }
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                if (holder is ExpiringMatchesVH) {
                    (item as? MutableList<Any>)?.let {
                        holder.bind(it)
                    }
                }
            }

            override fun isItem(item: Any): Boolean {
                // Matches any ArrayList, whatever it contains. Lists of other kinds never reach
                // this constant.
                return item is ArrayList<*>
            }

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_rv_expired_matches
        };

        /**
         * Main factory: besides the row's usual dependencies it receives the image loader and
         * preferences, and each constant chooses which of them its holder keeps.
         */
        abstract fun holder(
            parent: ViewGroup,
            glide: RequestManager,
            preferencesHelper: PreferencesHelper,
            eventListener: OnDialogAdapterListener
        ): RecyclerView.ViewHolder

        companion object {
            /**
             * Reverse lookup from view type to constant via each layout id. Throws
             * NoSuchElementException when no constant matches, which cannot happen for a view type
             * this adapter produced.
             */
            operator fun get(viewType: Int): ViewTypes {
                return values().first { it.type() == viewType }
            }

            /**
             * Returns the first constant, in declaration order, whose isItem accepts the item. For
             * example, a Dialog with type 105 resolves to MUTUAL_DIALOG before reaching
             * DEFAULT_DIALOG.
             */
            operator fun get(item: Any): ViewTypes {
                return values().first { it.isItem(item) }
            }
        }
    }
}
