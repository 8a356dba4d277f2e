/*
 * Marker for result-screen fragments; a back press on one leaves the steps flow.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps

interface ResultFragment {

}
