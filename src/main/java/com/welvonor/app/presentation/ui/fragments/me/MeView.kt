/*
 * Callbacks through which the Me screen is filled in: the profile header, the list adapter,
 * missing-field prompts and a bottom sheet.
 */
package com.welvonor.app.presentation.ui.fragments.me

import com.welvonor.app.data.model.pojo.profile.me.HeaderMeProfileView
import com.welvonor.app.data.model.pojo.user.prompt.Prompt
import com.welvonor.app.presentation.ui.adapters.recycle.MeFragmentRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizActionSheet
import com.welvonor.app.viper.View

interface MeView : View {

    fun initHeader(value: HeaderMeProfileView)

    fun initAdapter(meFragmentRecyclerAdapter: MeFragmentRecyclerAdapter)

    /**
     * Decides whether the prompt opens the field-confirm screen or email verification.
     */
    fun checkUserFields(prompt: Prompt)

    fun showBottomSheet(sheetDialog: CompatQuizActionSheet)
}
