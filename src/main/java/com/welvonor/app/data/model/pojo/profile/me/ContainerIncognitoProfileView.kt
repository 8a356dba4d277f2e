/*
 * A MeProfileView that carries a title, an icon resource id, a subtitle, two read-only flags and
 * an integer type.
 */
package com.welvonor.app.data.model.pojo.profile.me

class ContainerIncognitoProfileView(
    var title: String? = null,
    var iconDrawable: Int? = null,
    var subTitle: String? = null,
    val isStealthEnabled: Boolean,
    val isChecked: Boolean,
    var type: Int
) : MeProfileView()
