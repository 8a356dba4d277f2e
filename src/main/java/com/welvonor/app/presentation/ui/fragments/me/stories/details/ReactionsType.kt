/*
 * Maps each reaction kind to a fixed integer code held in type.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories.details

enum class ReactionsType(val type: Int) {
    TYPE_LIKE(1), TYPE_WOW(4), TYPE_LOVE(5), TYPE_HAHA(6), TYPE_VIEWS(2), TYPE_ALL(8)
}
