/*
 * Each constant pairs with the lowercase string held in state.
 */
package com.welvonor.app.data.model.pojo.user

/**
 * Values of User.topLabel.
 */
enum class TopLabelState(val state: String) {
    NONE("none"),
    ELIXIR("elixir")
}
