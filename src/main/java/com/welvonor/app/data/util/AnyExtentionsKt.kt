/*
 * Collects top-level extension helpers used across the app: shared coroutine contexts, WorkManager
 * request building and enqueueing, small string and collection conversions, an EditText text
 * channel with a debounce operator, flag emoji conversion, notification settings navigation, and
 * one-shot Transition and Animator listeners. The only shared state is the Main and IO contexts,
 * each created once when the file loads. onTextChanged pairs with debounce: edits go into an
 * unlimited channel, and debounce forwards the last value after a quiet period. Each one-shot
 * listener removes itself after its first matching callback.
 */
@file:JvmName("AnyExtentionsKt")

package com.welvonor.app.data.util

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.annotation.StringRes
import androidx.transition.Transition
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

import java.util.TreeMap
import java.util.concurrent.TimeUnit

import kotlin.UninitializedPropertyAccessException
import kotlin.reflect.KMutableProperty1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.selects.select

import timber.log.Timber

/**
 * Pairs the main dispatcher with one SupervisorJob shared by every coroutine launched with it, so
 * a failing child does not cancel its siblings, but cancelling that job stops all of them.
 */
val Main = Dispatchers.Main + SupervisorJob()

val IO = Dispatchers.IO + SupervisorJob()

/**
 * Return the same context instances under explicit JVM names so Java callers can reach them.
 */
@JvmName("mainContext") fun getMain() = Main
@JvmName("ioContext") fun getIO() = IO
@get:JvmName("lowerMain") val main get() = Main

/**
 * Converts seconds to milliseconds; multiplying by 1000L widens to Long first, so 3_000_000
 * becomes 3_000_000_000 without Int overflow.
 */
fun Int.serverTime(): Long = this * 1000L

fun Long.serverTime(): Long = this * 1000L

/**
 * The receiver is unused and only lets this be called from any object; block configures the
 * builder before build().
 */
inline fun <reified W : ListenableWorker> Any.oneTimeRequest(block: OneTimeWorkRequest.Builder.() -> Unit): OneTimeWorkRequest {
    return OneTimeWorkRequest.Builder(W::class.java).apply(block).build()
}

inline fun <reified W : ListenableWorker> Any.oneTimeRequest(): OneTimeWorkRequest {
    return OneTimeWorkRequest.Builder(W::class.java).build()
}

/**
 * Sets input data built from block, replacing any input data set earlier on this builder.
 */
inline fun OneTimeWorkRequest.Builder.addInputData(crossinline block: Data.Builder.() -> Unit) {
    setInputData(Data.Builder().apply(block).build())
}

/**
 * Without a context it falls back to the no-argument getInstance, which needs WorkManager to be
 * initialized already.
 */
fun OneTimeWorkRequest.enqueue(context: Context? = null) {
    context?.let {
        WorkManager.getInstance(it).enqueue(this)
    } ?: WorkManager.getInstance().enqueue(this)
}

/**
 * The first equal argument decides, and a match counts only if it is non-null; for example
 * 3.orEq(1, 3) is true and 3.orEq() is false.
 */
fun Any.orEq(vararg ints: Any?): Boolean {
    for (int in ints) {
        if (this == int) {
            return int != null
        }
    }
    return false
}

/**
 * Returns true when hashCode completes and false when it throws
 * UninitializedPropertyAccessException, after logging it; any other exception propagates.
 */
fun Any.isInitialized(): Boolean {
    return try {
        // Touching an uninitialized lateinit property throws here
        this.hashCode()
        true
    } catch (e: UninitializedPropertyAccessException) {
        AnalyticsLogger.logException(e)
        Timber.e(e)
        return false
    }
}

/**
 * The receiver string is ignored; the format comes from the resource id and is filled using the
 * default locale.
 */
fun String.format(context: Context, @StringRes id: Int, vararg value: Any?) =
    String.format(context.getString(id), *value)

/**
 * Uses the default locale, so results can differ by device language.
 */
fun CharSequence.upperCase(): CharSequence = this.toString().toUpperCase()

fun <T> emptyMutableList() = mutableListOf<T>()

fun <K, V> treeMapOf() = TreeMap<K, V>()

/**
 * Reads the property from each element in order, giving a list of the same size.
 */
fun <T, Y> List<T>.listOfField(property: KMutableProperty1<T, Y>) = map { property.get(it) }

fun <K, V> Map<K, V>.toJson(): String {
    return Gson().toJson(this)
}

/**
 * Starts with "?" and adds "&" only once a pair is written, so {a=1, b=2} gives "?a=1&b=2" and an
 * empty map gives "?"; keys and values are appended without encoding.
 */
fun Map<String, String>.toQeury(): String {
    val result = StringBuilder("?")
    for ((key, value) in this) {
        if(result.length > 1) result.append("&")
        result.apply {
            append(key)
            append("=")
            append(value)
        }
    }
    return result.toString()
}

/**
 * Each edit sends the full current text, with a null Editable sent as "". The unlimited buffer
 * means offer never drops a value; the watcher is never removed and the channel is never closed
 * here.
 */
fun EditText.onTextChanged(): ReceiveChannel<String> {
    val channel = Channel<String>(Channel.UNLIMITED)
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            channel.offer((p0?.toString()) ?: "")
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    })
    return channel
}

/**
 * Runs in GlobalScope, so it is not tied to any lifecycle and lasts until the source closes. The
 * conflated output keeps only the newest unread value.
 */
fun <T> ReceiveChannel<T>.debounce(time: Long, unit: TimeUnit = TimeUnit.MILLISECONDS): ReceiveChannel<T> {
    val channel = Channel<T>(Channel.CONFLATED)
    GlobalScope.launch {
        // Start with the first value
        var latest = try { receive() } catch (e: ClosedReceiveChannelException) { channel.close(); return@launch }
        // True while latest has not yet been emitted.
        var pending = true
        do {
            val proceed = try {
                // Each round races the timeout against the next value, and a value that wins
                // restarts the wait; with time=300 and values at 0 and 100 ms, the second is
                // emitted at about 400 ms.
                select<Boolean> {
                // No new data within `time`: emit the latest value and wait for the next one
                onTimeout(unit.toMillis(time)) {
                    channel.offer(latest)
                    pending = false
                    // Waits for the next value after emitting; if the source closes here, pending
                    // stays false, so nothing is sent twice.
                    latest = receive()
                    pending = true
                    true
                }
                // New data arrived in time: it replaces the pending value
                onReceive {
                    latest = it
                    true
                }
                }
            } catch (e: ClosedReceiveChannelException) {
                false
            }
        } while (proceed)
        // Flushes a value that arrived but was not yet emitted before closing the output.
        if (pending) channel.offer(latest)
        channel.close()
    }
    return channel
}

/**
 * Integer division truncates, so 1999 gives 1.
 */
fun Int.toSeconds(): Int = this / 1000

/**
 * Checks whether the argument contains the receiver, not the reverse; a null argument gives false.
 */
fun String.isContained(value: String?): Boolean {
    return value?.contains(this) ?: false
}

/**
 * Maps each letter's offset from 'A' onto the regional indicator range starting at U+1F1E6, so
 * "us" becomes U+1F1FA U+1F1F8.
 */
fun String.toFlagEmoji(): String {
    if(length != 2) return this
    val upperCase = this.toUpperCase()
    val firstChar = Character.codePointAt(upperCase, 0) - 0x41 + 0x1F1E6
    val secondChar = Character.codePointAt(upperCase, 1) - 0x41 + 0x1F1E6
    var result = this
    // Only two letters are turned into regional indicator symbols, anything else is returned as is
    if (Character.isLetter(upperCase[0]) && Character.isLetter(upperCase[1])) {
        result = String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
    }
    return result
}

/**
 * Picks the intent by API level: the platform action with the package extra from O on, a literal
 * action string with package and uid extras from Lollipop, and the app details screen before that.
 */
fun Activity.openAppNotificationSettings() {
    val intent = Intent()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
    }

    // Starts only when some activity resolves the intent, so a missing settings screen does
    // nothing instead of throwing.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * The listener removes itself after its first call, so action runs at most once per call of this
 * function.
 */
inline fun Transition.doOnStart(crossinline action: () -> Unit) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}

        override fun onTransitionStart(transition: Transition) {
            action()
            transition.removeListener(this)
        }
    })
}

inline fun Transition.doOnEnd(crossinline action: () -> Unit) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            action()
            transition.removeListener(this)
        }

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}

        override fun onTransitionStart(transition: Transition) {}
    })
}

inline fun Transition.doOnResume(crossinline action: () -> Unit) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {
            action()
            transition.removeListener(this)
        }

        override fun onTransitionStart(transition: Transition) {}
    })
}

inline fun Transition.doOnPause(crossinline action: () -> Unit) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {
            action()
            transition.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}

        override fun onTransitionStart(transition: Transition) {}
    })
}

inline fun Transition.doOnCancel(crossinline action: () -> Unit) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionCancel(transition: Transition) {
            action()
            transition.removeListener(this)
        }

        override fun onTransitionResume(transition: Transition) {}

        override fun onTransitionStart(transition: Transition) {}
    })
}

/**
 * Runs action on the first animation start, then the listener removes itself.
 */
inline fun Animator.doOnStart(crossinline action: () -> Unit) {
    addListener(object : AbstractImplAnimatorListener() {
        override fun onAnimationStart(animation: Animator?) {
            action()
            removeListener(this)
        }
    })
}

/**
 * Drops the first start characters and the last character of the list's text; with start=1, [a, b]
 * gives "a, b" and an empty list gives "".
 */
fun List<*>.substring(start: Int): String = toString().substring(start, toString().length - 1)
