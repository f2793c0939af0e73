/*
 * Builds the body of a home screen lazy-list item from the current HomeUiState and picks one of
 * two layouts by comparing the selected weekday with today's. For today or a later day it stacks
 * three sections: Up Next, Mandatory and Discretionary. Each section has a header row with a See
 * All link, a spacer, and one TaskCardView. That card is built from the section's first activity,
 * or is a placeholder when the section's list is empty. For an earlier day it shows only a
 * two-chip CategoryChipGroup. Link and card clicks go to handler objects built from onNavigate,
 * and chip taps go to a handler built from viewModel.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensalio.happinesscalculator.domain.model.home.HomeUiState
import com.fensalio.happinesscalculator.ui.components.TaskCardView
import com.fensalio.happinesscalculator.ui.components.chipGroup.CategoryChipGroup
import com.fensalio.happinesscalculator.ui.components.chipGroup.ChipItem
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.signUpColor
import com.fensalio.happinesscalculator.ui.theme.textColorGrey

import java.time.LocalDate

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list item. Every read
 * goes through homeUiState.value, so a new HomeUiState recomposes this content. LocalDate.now()
 * also runs again on each recomposition and uses the device's default time zone. If selectedDay is
 * a DayOfWeek, the comparison follows enum order from Monday to Sunday. For example, on a
 * Wednesday, Monday and Tuesday fall to the chip layout, and Wednesday through Sunday show the
 * sections.
 */
@Composable
internal fun LazyItemScope.HomeScreenItemContent(
    onNavigate: (String) -> Unit,
    homeUiState: State<HomeUiState>,
    viewModel: HomeViewModel
) {
    // Today or a later day shows the activity overview, an earlier day shows the category chips
    if (homeUiState.value.selectedDay >= LocalDate.now().dayOfWeek) {
        // SpaceBetween puts the section label at the start of the full-width row and See All at
        // its end. Top alignment lines up both texts' 4.dp top padding.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                text = "Up Next",
                color = textColorGrey,
                fontSize = MaterialTheme.typography.body2.fontSize,
            )

            Text(
                text = "See All",
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .clickable {
                        // Each "See All" opens its own category of the day's list. The Up Next,
                        // Mandatory and Discretionary headers differ only in their label and this.
                        NavigateToCategory0(onNavigate).invoke()
                    },
                color = signUpColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

        }


        // Applying the same medium spacer under every header keeps the gap between header and card
        // equal in all three sections.
        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

        // Only the head of each list is ever shown here. Any further activities are reached
        // through the section's See All link.
        if (homeUiState.value.upNextActivities.isNotEmpty()) {
            // first() throws on an empty list. The isNotEmpty check just above is what keeps this
            // branch from reaching it.
            val activity = homeUiState.value.upNextActivities.first()
            // A missing start_time or end_time shows empty. Only the first five characters are
            // kept, so "09:30:00" shows as "09:30".
            val time =
                "${activity.start_time.orEmpty().take(5)} - ${activity.end_time.orEmpty().take(5)}"
            val icon = activity.icon_url
            val taskName = activity.name
            // The score is multiplied by ten before the percent sign is added. An integer score of
            // 7 becomes "Happiness Score 70%".
            val happinessScore = "Happiness Score ${activity.score * 10}%"
            val houseSpent = activity.hours_spent

            // A filled card opens its section's list, like "See All"; an empty card opens the add
            // form.
            TaskCardView(
                modifier = Modifier.clickable(onClick = NavigateToCategory0B(onNavigate)),
                timeText = time,
                hoursSpent = houseSpent,
                titleText = taskName,
                descText = happinessScore,
                iconUrl = icon
            )

        } else {
            // The placeholder leaves hoursSpent and descText to TaskCardView's defaults and shows
            // an empty time line. Its click handler comes from a different builder than the filled
            // card's.
            TaskCardView(
                modifier = Modifier.clickable(onClick = NavigateToAddTaskB(onNavigate)),
                timeText = "",
                titleText = "Tap to add a new activity",
                iconUrl = ""
            )
        }


        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                text = "Mandatory",
                color = textColorGrey,
                fontSize = MaterialTheme.typography.body2.fontSize,
            )

            Text(
                text = "See All",
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .clickable {
                        // See All builds its handler and invokes it inside the clickable lambda,
                        // so a new handler is made at click time. The cards instead pass the built
                        // handler object straight in as onClick.
                        NavigateToCategory1(onNavigate).invoke()
                    },
                color = signUpColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

        }


        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

        // Same pattern as Up Next, but drawn from mandatoryActivities. The time text is trimmed
        // the same way, to five characters per end.
        if (homeUiState.value.mandatoryActivities.isNotEmpty()) {
            val activity = homeUiState.value.mandatoryActivities.first()
            val time =
                "${activity.start_time.orEmpty().take(5)} - ${activity.end_time.orEmpty().take(5)}"
            val icon = activity.icon_url
            val taskName = activity.name
            val happinessScore = "Happiness Score ${activity.score * 10}%"
            val houseSpent = activity.hours_spent

            TaskCardView(
                modifier = Modifier
                    .clickable(onClick = NavigateToCategory1B(onNavigate)),
                timeText = time,
                hoursSpent = houseSpent,
                titleText = taskName,
                descText = happinessScore,
                iconUrl = icon
            )

        } else {
            TaskCardView(
                modifier = Modifier
                    .clickable(onClick = NavigateToAddTaskC(onNavigate)),
                timeText = "",
                titleText = "Tap to add a new activity",
                iconUrl = ""
            )
        }


        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {


            Text(
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                text = "Discretionary",
                color = textColorGrey,
                fontSize = MaterialTheme.typography.body2.fontSize,
            )

            Text(
                text = "See All",
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .clickable {
                        NavigateToCategory2(onNavigate).invoke()
                    },
                color = signUpColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

        }


        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

        // Discretionary follows the same filled-or-placeholder choice, using
        // discretionaryActivities.
        if (homeUiState.value.discretionaryActivities.isNotEmpty()) {
            val activity = homeUiState.value.discretionaryActivities.first()
            val time =
                "${activity.start_time.orEmpty().take(5)} - ${activity.end_time.orEmpty().take(5)}"
            val icon = activity.icon_url
            val taskName = activity.name
            val happinessScore = "Happiness Score ${activity.score * 10}%"
            val houseSpent = activity.hours_spent

            TaskCardView(
                modifier = Modifier
                    .clickable(onClick = NavigateToCategory2B(onNavigate)),
                timeText = time,
                hoursSpent = houseSpent,
                titleText = taskName,
                descText = happinessScore,
                iconUrl = icon
            )

        } else {

            // Only this placeholder passes descText as an explicit empty string. The other two
            // placeholders rely on TaskCardView's default.
            TaskCardView(
                modifier = Modifier
                    .clickable(onClick = NavigateToAddTaskD(onNavigate)),
                timeText = "",
                titleText = "Tap to add a new activity",
                descText = "",
                iconUrl = ""
            )
            // This trailing spacer exists only in the empty Discretionary branch. The bottom gap
            // under the section therefore differs between the filled and empty cases.
            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
        }
    }



    else{

                    // The highlighted category is taken from the UI state and not kept locally.
                    // Chip taps go to HomeCategorySelected built from viewModel, which is the only
                    // place viewModel is used in this function.
                    val selectedItem = homeUiState.value.selectedCategory
                    // Chip ids 0 and 1 label the Mandatory and Discretionary categories. Keep them
                    // in step with whatever onCategorySelected and selectedCategory expect.
                    CategoryChipGroup(
                        modifier = Modifier
                            .fillMaxWidth(),
                        categoryList = listOf(
                            ChipItem(0, "Mandatory"),
                            ChipItem(1, "Discretionary")
                        ),
                        fontSize = MaterialTheme.typography.body1.fontSize,
                        contentSpacing = Arrangement.SpaceEvenly,
                        onCategorySelected = HomeCategorySelected(viewModel),
                        selectedCategory = selectedItem
                    )


    }
}
