/*
 * Declares an empty class with no fields or behaviour.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

class ProgressCenter
