/*
 * Declares an empty class with no members.
 */
package com.welvonor.app.presentation.ui.views.widgets

class ExtendedSkeletonRecyclerScreen
