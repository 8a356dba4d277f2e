/*
 * Pairs a top and a bottom icebreaker, each defaulting to an empty IceBreaker.
 */
package com.welvonor.app.data.model.pojo.thread

class IceBreakerListItem(var topIce: IceBreaker = IceBreaker(), var bottomIce: IceBreaker = IceBreaker())
