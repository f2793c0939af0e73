/*
 * Screen state for choosing an icon: a loading flag and the icon list, which starts empty.
 */
package com.fensalio.happinesscalculator.domain.model.add_or_edit_task

import com.fensalio.happinesscalculator.data.models.new_responses.icons.IconsResponseItem

data class IconUiState(
    val loading: Boolean = false,
    val iconList: List<IconsResponseItem> = emptyList(),
)
