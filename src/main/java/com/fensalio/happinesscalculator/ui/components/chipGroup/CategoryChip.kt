/*
 * Draws a horizontal, scrollable row of pill-shaped category chips and reports which one the user
 * taps. CategoryChipGroup walks the list and builds one CategoryChip per item, marking it selected
 * when its id equals selectedCategory. A tap passes the chip's id up through onCategorySelected.
 * The group keeps no selection state of its own, so the caller must store the id and pass it back
 * as selectedCategory for the highlight to move.
 */
package com.fensalio.happinesscalculator.ui.components.chipGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import com.fensalio.happinesscalculator.ui.theme.unselectedChipColor
import com.fensalio.happinesscalculator.ui.theme.unselectedChipTextColor

@Composable
fun CategoryChipGroup(
    modifier: Modifier = Modifier,
    categoryList: List<ChipItem> = generateChipList(),
    fontSize: TextUnit = MaterialTheme.typography.body2.fontSize,
    fontWeight: FontWeight = FontWeight.Normal,
    selectedColor: Color = homeProgressBarColor,
    unselectedBackgroundColor: Color = unselectedChipColor.copy(alpha = 0.2f),
    contentSpacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(AppTheme.dimens.medium),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    chipTextVerticalPadding: Dp = AppTheme.dimens.smallMedium,
    chipTextHorizontalPadding: Dp = AppTheme.dimens.mediumLarge,
    onCategorySelected: (Int) -> Unit,
    selectedCategory: Int = 0,
) {

    // contentSpacing sets the horizontal gap between chips, and contentPadding pads the row's
    // outer edges.
    LazyRow(modifier = modifier, contentPadding = contentPadding, horizontalArrangement = contentSpacing) {
        // Items are built by position, but selection is matched by id rather than index. Two chips
        // sharing the selected id both highlight, and an id that matches no chip leaves every chip
        // unselected.
        items(
            count = categoryList.size, itemContent = { index ->
                val category = categoryList[index]
                CategoryChip(
                    selected = category.id == selectedCategory,
                    category = category,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    selectedColor = selectedColor,
                    unselectedBackgroundColor = unselectedBackgroundColor,
                    chipTextVerticalPadding = chipTextVerticalPadding,
                    chipTextHorizontalPadding = chipTextHorizontalPadding,
                    onOptionSelected = { onCategorySelected(it) }
                )
            })
    }
}

@Composable
fun CategoryChip(
    selected: Boolean,
    category: ChipItem,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    selectedColor: Color,
    unselectedBackgroundColor: Color,
    chipTextVerticalPadding: Dp,
    chipTextHorizontalPadding: Dp,
    onOptionSelected: (Int) -> Unit,
) {

    // A corner size of 100 percent rounds both ends fully, so each chip takes a pill shape
    // whatever its width.
    val shape = RoundedCornerShape(100)
    val color = if (selected) selectedColor else unselectedBackgroundColor
    // The click reports category.id, not the chip's list position.
    Surface(onClick = { onOptionSelected(category.id) }, shape = shape, color = color) {
        // Selected chips use white text; unselected chips use the unselected text color at half
        // opacity.
        Text(
            text = category.string, modifier = Modifier.padding(
                horizontal = chipTextHorizontalPadding, vertical = chipTextVerticalPadding
            ), style = MaterialTheme.typography.button.copy(
                color = if (selected) Color.White else unselectedChipTextColor.copy(alpha = 0.5f),
                fontSize = fontSize,
                fontWeight = fontWeight,
            )
        )
    }

}

/**
 * The ids run 0, 1 and 2, so with the default selectedCategory of 0, "Daily" starts out
 * highlighted.
 */
private fun generateChipList() =
    listOf(
        ChipItem(0, "Daily"),
        ChipItem(1, "Weekly"),
        ChipItem(2, "Monthly")
    )
