/*
 * Flattens the response into one list. Each main section adds a title entry with its id, title and
 * reset flag, followed by its subsections. A section with no title adds no title entry.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse

internal class GenerateFiltersFromResponseAction(private val filtersResponse: ExtendedFiltersResponse) {

    fun generateFilters(): ArrayList<Any> {
        val list = ArrayList<Any>()
        for (sections: ExtendedFiltersResponse.MainSections in filtersResponse.filters) {
            sections.title?.also {
                list.add(ExtendedFiltersResponse.MainTitleSection(sections.id, it, sections.isReset))
            }
            sections.subSections?.also {
                list.addAll(it)
            }
        }
        return list
    }
}
