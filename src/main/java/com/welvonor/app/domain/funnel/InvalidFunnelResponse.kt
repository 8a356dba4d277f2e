/*
 * Throwable used to log and report a bodiless 2xx funnel reply.
 */
package com.welvonor.app.domain.funnel

class InvalidFunnelResponse(msg: String = "Error occurs while receiving funnel response") : Throwable(msg)
