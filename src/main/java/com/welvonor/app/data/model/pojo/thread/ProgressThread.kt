/*
 * Row type with no fields of its own beyond BaseThread.
 */
package com.welvonor.app.data.model.pojo.thread

class ProgressThread : BaseThread()
