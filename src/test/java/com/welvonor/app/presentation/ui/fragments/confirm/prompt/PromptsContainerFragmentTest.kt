package com.welvonor.app.presentation.ui.fragments.confirm.prompt

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptEmailFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptGenderFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptNameFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPostCodeFragment
import com.welvonor.app.presentation.ui.fragments.me.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PromptsContainerFragmentTest : ServerTest() {

    @Test
    fun eachMissingFieldIsAskedAndSavedAndAMalformedEmailIsRefused() {
        val id = signedInUser()
        val user = server.state.user(id)!!
        user["name"] = ""
        user.remove("gender")
        user["geoCity"] = ""
        user["lat"] = "52.5" // coordinates known, post code not
        server.state.account(id)!!.email = null
        val prompts = startApp(FragmentContainerActivity::class.java)

        waitFor { prompts.shown<PromptNameFragment>()?.view != null }
        val name = prompts.shown<PromptNameFragment>()!!.requireView()
        name.findViewById<EditText>(R.id.editText).setText("Sam")
        name.findViewById<View>(R.id.btnOk).performClick()
        waitFor { user["name"] == "Sam" }

        waitFor { prompts.shown<PromptEmailFragment>()?.view != null }
        val email = prompts.shown<PromptEmailFragment>()!!.requireView()
        email.findViewById<EditText>(R.id.editText).setText("sam.mail.test")
        email.findViewById<View>(R.id.btnOk).performClick()
        waitFor { email.findViewById<TextInputLayout>(R.id.tiEditText).error != null }
        assertEquals("Email is not valid", email.findViewById<TextInputLayout>(R.id.tiEditText).error.toString())
        assertNull(server.state.account(id)!!.email)
        email.findViewById<EditText>(R.id.editText).setText("sam@mail.test")
        email.findViewById<View>(R.id.btnOk).performClick()
        waitFor { server.state.account(id)!!.email == "sam@mail.test" }

        waitFor { prompts.shown<PromptGenderFragment>()?.view != null }
        val gender = prompts.shown<PromptGenderFragment>()!!.requireView()
        gender.findViewById<View>(R.id.containerFemale).performClick()
        gender.findViewById<View>(R.id.btnContinue).performClick()
        waitFor { user["gender"] != null }
        assertEquals("female", user["gender"])

        waitFor { prompts.shown<PromptPostCodeFragment>()?.view != null }
        val code = prompts.shown<PromptPostCodeFragment>()!!.requireView()
        code.findViewById<EditText>(R.id.editText).setText("10115")
        code.findViewById<View>(R.id.accept).performClick()
        waitFor { user["zipcode"] == "10115" }
        assertEquals("10115", user["zipcode"])
    }
}
