package com.welvonor.app.domain.user

/**
 * User response UC when [UserResponse] of [ApiService] returns null
 */
class InvalidUserResponse(msg: String = "Error occurs while receiving user response") :
    Throwable(msg)
