/*
 * Collects media URLs and passes them all to one fetch call: the start screen's image only when
 * that screen is visible, plus each answer's media URL.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

class AttachViewFetchCoroutine(private val presenter: FiltersPresenter) {

    suspend operator fun invoke() {
        val urls = mutableListOf<String>()
        presenter.regQuestions.startScreen.takeIf { it.visible }?.image?.let {
            urls.add(it)
        }
        presenter.regQuestions.answers.forEach {
            it.getMediaUrl()?.let { mediaUrl ->
                urls.add(mediaUrl)
            }
        }
        presenter.filtersFetcher.fetch(*urls.toTypedArray())
    }
}
