/*
 * Empty open base class that the field-less card kinds nested in Card extend.
 */
package com.welvonor.app.data.model.pojo.finder

open class BaseCard()
