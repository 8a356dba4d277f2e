/*
 * Marker annotation kept at runtime, placed on the DeepLink key.
 */
package com.welvonor.app.data.model.pojo.utility

@Retention(AnnotationRetention.RUNTIME)
annotation class DLType
