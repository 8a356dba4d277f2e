package com.welvonor.app.data.model.pojo.utility

import androidx.annotation.IntDef

/**
 * An Int that is one of the PermisstionType values.
 */
@IntDef(
    PermisstionType.TYPE_LOCATION,
    PermisstionType.TYPE_MIC,
    PermisstionType.TYPE_CAMERA,
    PermisstionType.TYPE_STORAGE,
    PermisstionType.TYPE_INVALID
)
@Retention(AnnotationRetention.SOURCE)
annotation class Permissions
