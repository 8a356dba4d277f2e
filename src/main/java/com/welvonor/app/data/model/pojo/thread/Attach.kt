/*
 * Empty open base type that attachment payloads such as AudioMessage extend.
 */
package com.welvonor.app.data.model.pojo.thread

open class Attach
