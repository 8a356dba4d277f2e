/*
 * Finishes app creation by running four base-class initialization steps in fixed order, each on
 * this instance.
 */
package com.welvonor.app.presentation

class AppDelegateImpl : BaseAppDelegateImpl() {

    override fun onAppCreate() = with(this) {
        this.initializeStaticBlock(this)
        this.initializeMediation(this)
        this.initializePlugins(this)
        this.initializeLifecycleModes(this)
    }

}
