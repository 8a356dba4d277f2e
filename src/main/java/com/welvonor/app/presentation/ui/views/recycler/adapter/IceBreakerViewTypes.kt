/*
 * Adds overloads that also take a source type when matching an item and a density value when
 * choosing the view type.
 */
package com.welvonor.app.presentation.ui.views.recycler.adapter

import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility

interface IceBreakerViewTypes<Ex> : BaseViewTypes<Ex> {
    fun isItem(item: Any, sourceType: IceBreakerUtility.SourceType): Boolean
    fun type(density: Int): Int
}
