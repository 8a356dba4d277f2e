/*
 * Gates premium switches in the filter dialog. Non-VIP users see a promo before the change takes
 * effect, and all other changes go straight into the presenter's local filters.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.widget.CompoundButton
import android.widget.Switch
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse

internal class SwitchCheckedListener(
        private val subSection: ExtendedFiltersResponse.SubSections,
        private val presenter: FinderFilterPresenter,
        private val switchView: Switch
) : CompoundButton.OnCheckedChangeListener {

    /**
     * True while this class sets the switch itself, so the resulting onCheckedChanged call returns
     * early instead of re-entering the premium check.
     */
    private var isUpdatingSwitch = false

    private fun setSwitchChecked(checked: Boolean) {
        isUpdatingSwitch = true
        try {
            switchView.isChecked = checked
        } finally {
            isUpdatingSwitch = false
        }
    }

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (isUpdatingSwitch) return
        // The switch is turned off at once. Promo success restores the requested state and stores
        // value 1. Failure or cancel keeps it off and refocuses the view.
        if (subSection.isPremium == true && !presenter.databaseHelper.isVip()) {
            setSwitchChecked(false)
            presenter.showFiltersPromo({
                setSwitchChecked(isChecked)
                presenter.updateLocalFilters(subSection.key ?: "", 1, false, true)
            }, {
                setSwitchChecked(false)
                presenter.mvpView?.updateFocusView()
            })
        } else {
            switchView.isChecked = isChecked
            if (isChecked) {
                presenter.updateLocalFilters(subSection.key ?: "", 1, false, true)
            } else presenter.updateLocalFilters(subSection.key ?: "", 0, false, true)
        }
    }

}
