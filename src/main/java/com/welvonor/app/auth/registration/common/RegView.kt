/*
 * Marker interface for registration views; it adds no members to View.
 */
package com.welvonor.app.auth.registration.common

import com.welvonor.app.viper.View

interface RegView : View
