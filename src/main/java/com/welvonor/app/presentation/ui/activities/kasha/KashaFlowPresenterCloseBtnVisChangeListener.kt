/*
 * Defines a visibility callback that ignores the boolean it receives.
 */
package com.welvonor.app.presentation.ui.activities.kasha

internal val KashaFlowPresenterCloseBtnVisChangeListener: (visible: Boolean) -> Unit = { _ -> }
