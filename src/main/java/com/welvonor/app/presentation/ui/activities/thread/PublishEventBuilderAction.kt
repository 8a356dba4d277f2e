/*
 * Fills a WorkManager Data builder with a publish event and the given JSON string.
 */
package com.welvonor.app.presentation.ui.activities.thread

import androidx.work.Data

internal class PublishEventBuilderAction(private val data: String) : (Data.Builder) -> Unit {
    override fun invoke(builder: Data.Builder) {
        builder.putString("event", "publish")
        builder.putString("json", data)
    }
}
