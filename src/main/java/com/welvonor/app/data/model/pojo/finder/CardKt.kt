/*
 * Helpers that test for user card types and return the user payload.
 */
@file:JvmName("CardKt")

package com.welvonor.app.data.model.pojo.finder

fun Card.userCard() = if (isUserType()) cardPayload as? UserCard else null

fun Card.isUserType() = type == CardTypes.TYPE_USER || type == CardTypes.TYPE_USER_LIKED
