/*
 * Tells the callback which permission an allow or notAllow outcome refers to, with DEFAULT when
 * none is given.
 */
package com.welvonor.app.presentation.ui.fragments.permission.base

enum class PermissionKey {
    DEFAULT,
    LOCATION,
    PUSH_NOTIFICATION,
}
