/*
 * Empty class with no fields, members or declared base type.
 */
package com.welvonor.app.data.model.pojo.thread

class IceBreakerInputItem
