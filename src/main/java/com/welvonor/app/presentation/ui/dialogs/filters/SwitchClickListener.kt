/*
 * Reports a switch tap to the presenter's tracking under the subsection key. A null key sends
 * nothing.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.view.View
import android.widget.Switch
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse

internal class SwitchClickListener(
        private val subSection: ExtendedFiltersResponse.SubSections,
        private val presenter: FinderFilterPresenter,
        private val switchView: Switch
) : View.OnClickListener {

    override fun onClick(v: View?) {
        subSection.key?.let { key -> presenter.trackSwitchClick(key) }
    }
}
