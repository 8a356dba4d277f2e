/*
 * An empty marker interface with no members declared.
 */
package com.welvonor.app.presentation.ui.dialogs

interface RateCallback
