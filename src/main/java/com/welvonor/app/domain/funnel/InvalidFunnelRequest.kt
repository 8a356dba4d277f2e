/*
 * Throwable used to log and report a non-2xx funnel reply.
 */
package com.welvonor.app.domain.funnel

class InvalidFunnelRequest(msg: String = "Error while proceed response for apiService.getFunnel") : Throwable(msg)
