/*
 * Declares an empty class with no members, parameters or supertypes.
 */
package com.welvonor.app.presentation.ui.dialogs

class MessagesOptionsDialogFragment
