/*
 * Wraps a failed task's throwable, keeping its message through the base constructor.
 */
package com.welvonor.app.data.util.inAppUpdate.exception

class InAppUpdateTaskException(throwable: Throwable) : InAppUpdateException(throwable)
