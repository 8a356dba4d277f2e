/*
 * Predicate that matches any image whose id equals the stored avatar's id.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.data.model.pojo.user.Image

internal class AvatarMatcher(private val ava: Image) : (Image) -> Boolean {
    override fun invoke(p1: Image): Boolean {
        return p1.id == ava.id
    }
}
