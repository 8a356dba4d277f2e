package com.welvonor.app.domain.user

/**
 * Thrown when the owner user request to [ApiService] is not successful
 */
class InvalidUserRequest(msg: String = "Error while proceed response for apiService.getOwnerUserCall") :
    Throwable(msg)
