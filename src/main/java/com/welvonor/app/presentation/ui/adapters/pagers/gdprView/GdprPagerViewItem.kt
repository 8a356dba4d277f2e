/*
 * Inflates the GDPR page layout into this FrameLayout and exposes its text view for the dialog
 * adapter to fill and linkify.
 */
package com.welvonor.app.presentation.ui.adapters.pagers.gdprView

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.welvonor.app.R

class GdprPagerViewItem(context: Context) : FrameLayout(context) {

    val mainText: TextView = LayoutInflater.from(context).inflate(R.layout.fragment_gdpr_page, this)
            .findViewById<TextView>(R.id.text)

}
