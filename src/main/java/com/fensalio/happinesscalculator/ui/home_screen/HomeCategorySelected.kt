/*
 * Passes a selected category index to the view model, acting as an (Int) -> Unit callback.
 */
package com.fensalio.happinesscalculator.ui.home_screen

class HomeCategorySelected(
    private val viewModel: HomeViewModel
) : Function1<Int, Unit> {
    override fun invoke(categoryIndex: Int) {
        viewModel.onCategorySelected(categoryIndex)
    }
}
