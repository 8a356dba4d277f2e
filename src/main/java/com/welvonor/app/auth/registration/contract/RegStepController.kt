/*
 * Host contract for registration steps: container id, step navigation, back-event blocking.
 */
package com.welvonor.app.auth.registration.contract

interface RegStepController {

    fun getContainer(): Int

    fun toNextStep()

    fun toPrevStep()

    fun blockBackEvents()
}
