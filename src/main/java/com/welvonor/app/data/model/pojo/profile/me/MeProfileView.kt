/*
 * An abstract base with no members, so that different row models can share one type.
 */
package com.welvonor.app.data.model.pojo.profile.me

abstract class MeProfileView
