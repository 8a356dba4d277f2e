/*
 * Navigation contract for a filling flow. Results from the snap screen, the edit screen and saving
 * come back through the callbacks passed in.
 */
package com.welvonor.app.presentation.ui.routing

import com.welvonor.app.viper.BaseRouter

interface FillingRouter : BaseRouter {
    fun openFillingSnap(action: (String) -> Unit)
    fun openEditFragment(text: String?, subHint: String, hint: String, length: Int, action: (String) -> Unit)
    fun saveData(key: String, value: Any, action: (Boolean) -> Unit)
    fun onMeetPeople()
    fun clearStackFragment()
}
