/*
 * Holds one image's pixel height and width with a nullable source string.
 */
package com.welvonor.app.data.model.facebook.photo

data class SourceImage(
        var height: Int,
        var width: Int,
        var source: String?)
