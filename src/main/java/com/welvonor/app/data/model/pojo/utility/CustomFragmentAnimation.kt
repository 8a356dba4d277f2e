/*
 * Holds four animation resource ids for fragment enter, exit, pop enter and pop exit, each 0
 * unless set. The nested Builder gathers them through chained setters that each return the same
 * builder, and build copies the current values into a new immutable instance, so later setter
 * calls leave instances already built unchanged.
 */
package com.welvonor.app.data.model.pojo.utility

class CustomFragmentAnimation(val enter: Int = 0,
                              val exit: Int = 0,
                              val popEnter: Int = 0,
                              val popExit: Int = 0) {

    class Builder {
        private var enter: Int = 0
        private var exit: Int = 0
        private var popEnter: Int = 0
        private var popExit: Int = 0

        fun setEnterAnim(anim: Int): Builder {
            enter = anim
            return this
        }

        fun setExitAnim(anim: Int): Builder {
            exit = anim
            return this
        }

        fun setPopEnterAnim(anim: Int): Builder {
            popEnter = anim
            return this
        }

        fun setPopExitAnim(anim: Int): Builder {
            popExit = anim
            return this
        }

        fun build(): CustomFragmentAnimation {
            return CustomFragmentAnimation(enter, exit, popEnter, popExit)
        }
    }
}
