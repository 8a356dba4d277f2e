/*
 * Enum with one constant, ELIXIR, carrying state 1; state is a var, so any assignment changes it
 * for every user of that constant.
 */
package com.welvonor.app.data.model.pojo.utility

enum class EventSource(var state: Int) {
    ELIXIR(1)
}
