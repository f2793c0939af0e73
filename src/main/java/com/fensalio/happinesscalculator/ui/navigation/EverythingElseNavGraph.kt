package com.fensalio.happinesscalculator.ui.navigation

import androidx.compose.material.SnackbarDuration
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.fensalio.happinesscalculator.ui.about_us_screen.AboutUsScreen
import com.fensalio.happinesscalculator.ui.add_or_edit_task_screen.AddOrEditTaskScreen
import com.fensalio.happinesscalculator.ui.calendar_screen.CalendarScreen
import com.fensalio.happinesscalculator.ui.contact_us_screen.ContactUsScreen
import com.fensalio.happinesscalculator.ui.home_activity_screen.HomeActivityScreen
import com.fensalio.happinesscalculator.ui.home_screen.HomeScreen
import com.fensalio.happinesscalculator.ui.notification_screen.NotificationScreen
import com.fensalio.happinesscalculator.ui.profile_edit_screen.ProfileEditScreen
import com.fensalio.happinesscalculator.ui.profile_screen.ProfileScreen
import com.fensalio.happinesscalculator.ui.subscriptions_status_screen.SubscriptionStatus
import com.fensalio.happinesscalculator.ui.task_tracker.TaskTracker as TaskTrackerScreen
import com.fensalio.happinesscalculator.ui.user_manual.UserManualScreen
import com.fensalio.happinesscalculator.utils.Screen

// This extension function to NavGraphBuilder is responsible for defining the composable destinations
// that are associated with the "everything_else_route" in your navigation graph.
// The graph starts at the HomeScreen and also holds the screens reached from it (HomeActivityScreen,
// AddTaskScreen, EditTaskScreen, NotificationScreen, etc.).

//Bottom bar screens navgraph
fun NavGraphBuilder.bottomScreensGraph(
    navController: NavController,
    onSnackbarEvent: (String?, String?, SnackbarDuration, (() -> Unit)?, (() -> Unit)?) -> Unit
){
    // Nested graph whose start destination is the HomeScreen.
    navigation(startDestination = Screen.HomeScreen.route, route = "everything_else_route") {

        // Since this is the nested graph's start destination, navigating to
        // "everything_else_route" lands here. Every route HomeScreen asks for goes straight to
        // navController.navigate.
        composable(route = Screen.HomeScreen.route) {
            // HomeScreen composable for the main home screen.
            // Navigation requests from the HomeScreen are forwarded to the NavController.
            HomeScreen(
                onNavigate = { route -> navController.navigate(route) }
            )
        }

        // Navigation destination for the HomeActivityScreen.

        // This screen displays a list of tasks grouped by category and provides options for searching and filtering.
        // It includes a key argument 'selectedCategory' which indicates which category to highlight initially.
        // HomeActivityScreen.
        composable(
            Screen.HomeActivityScreen.route,
            arguments = listOf(navArgument("selectedCategory") {
                // Because of this default, a route that omits selectedCategory still yields 1 in
                // the bundle. The `?: 1` below only covers a missing bundle, so keep both values
                // the same.
                type = NavType.IntType
                defaultValue = 1
            })
        ) { navBackStackEntry ->
            // Retrieve the 'selectedCategory' argument from the navigation back stack entry.
            // If there are no arguments, default to 1.
            val selectedCategory = navBackStackEntry.arguments?.getInt("selectedCategory") ?: 1
            // Pass the retrieved category to the HomeActivityScreen.
            HomeActivityScreen(
                activityCategory = selectedCategory,
                onNavigate = { route -> navController.navigate(route) },
                onBackArrowPressed = { navController.navigateUp() },
                onSnackbarEvent = { message, actionLabel, duration, onAction, onDismiss ->
                    onSnackbarEvent(message, actionLabel, duration, onAction, onDismiss)
                }
            )
        }

        // Navigation destination for the AddTaskScreen.
        // This screen is used for adding a new task.
        // It defines expected arguments for the task details, with default empty values.
        composable(
            Screen.AddTaskScreen.route,
            arguments = listOf(
                navArgument("iconId") {
                    // The add and edit destinations both declare iconId with default 0. The body
                    // reads it with the same 0 fallback.
                    type = NavType.IntType // Icon ID for the task.
                    defaultValue = 0 // Default icon ID.
                },
                navArgument("taskName") {
                    type = NavType.StringType; nullable = true; defaultValue = "" // Default empty task name.
                },
                navArgument("colorCode") {
                    type = NavType.StringType; defaultValue = "" // Default empty color code.
                },
                navArgument("taskCategory") {
                    // Add mode defaults taskCategory to -1 while edit mode defaults it to 0.
                    // AddOrEditTaskScreen therefore sees -1 only when a new task arrives without a
                    // category.
                    type = NavType.IntType // Default category for a new task (-1 signifies new or unselected).
                    defaultValue = -1
                },
                navArgument("startTime") {
                    type = NavType.StringType; nullable = true; defaultValue = "" // Default empty start time.
                },
                navArgument("endTime") {
                    type = NavType.StringType; nullable = true; defaultValue = "" // Default empty end time.
                }
            )
        ) { backStackEntry ->
            // Retrieve all the arguments passed to this screen from the navigation back stack.
            val iconId = backStackEntry.arguments?.getInt("iconId") ?: 0
            // Each fallback below repeats its argument's declared default, so a null bundle and an
            // omitted argument give the same value. Change both together.
            val taskName = backStackEntry.arguments?.getString("taskName") ?: ""
            // This must stay -1 to match the declared default. Otherwise a null bundle would look
            // like a category that was picked.
            val taskCategory = backStackEntry.arguments?.getInt("taskCategory") ?: -1
            val startTime = backStackEntry.arguments?.getString("startTime") ?: ""
            val endTime = backStackEntry.arguments?.getString("endTime") ?: ""

            // Pass these arguments to the AddOrEditTaskScreen in "add mode" (isEditScreen = false).
            AddOrEditTaskScreen(
                isEditScreen = false,
                taskId = null,
                weeklyActivityId = null,
                iconId = iconId,
                taskName = taskName,
                taskCategory = taskCategory,
                passedDay = -1, // Day is not relevant for adding a new task in this context.
                startTime = startTime,
                endTime = endTime,
                occurance_type = "0", // Fixed occurrence type for new tasks.
                onBackArrowPressed = { navController.navigateUp() },
                onSnackbarEvent = { message, actionLabel, duration, onAction, onDismiss ->
                    onSnackbarEvent(message, actionLabel, duration, onAction, onDismiss)
                }
            )
        }

        // Navigation destination for the EditTaskScreen.
        // This screen is used for modifying an existing task.
        // It defines arguments to pre-populate the fields with existing task data.
        composable(
            Screen.EditTaskScreen.route,
            arguments = listOf(
                // Define all parameters that define an existing task and its occurrence.
                navArgument("taskId") {
                    // There is no default value, so every route to this destination must supply
                    // taskId.
                    type = NavType.IntType
                },
                navArgument("weeklyActivityId") {
                    // Like taskId, this has no default and must be present in the route.
                    type = NavType.IntType
                },
                navArgument("iconId") {
                    type = NavType.IntType
                    defaultValue = 0 // Default icon ID.
                },
                navArgument("taskName") {
                    type = NavType.StringType; defaultValue = "" // Default empty task name.
                },
                navArgument("colorCode") {
                    type = NavType.StringType; defaultValue = "" // Default empty color code.
                },
                navArgument("taskCategory") {
                    // This default (0) differs from the add destination's -1. Keep it equal to the
                    // `?: 0` fallback in the body.
                    type = NavType.IntType
                    defaultValue = 0 // Default category.
                },
                navArgument("day") {
                    // Edit mode defaults day to 0, while add mode always passes -1.
                    type = NavType.IntType
                    defaultValue = 0 // Default day.
                },
                navArgument("startTime") {
                    type = NavType.StringType; defaultValue = "" // Default empty start time.
                },
                navArgument("endTime") {
                    type = NavType.StringType; defaultValue = "" // Default empty end time.
                }
            )
        ) { backStackEntry ->
            // Retrieve all the arguments passed to this screen from the navigation back stack.
            val taskId = backStackEntry.arguments?.getInt("taskId")
            // taskId and weeklyActivityId have no fallback. They stay nullable and are null only
            // when the bundle itself is missing.
            val weeklyActivityId = backStackEntry.arguments?.getInt("weeklyActivityId")
            val iconId = backStackEntry.arguments?.getInt("iconId") ?: 0
            val taskName = backStackEntry.arguments?.getString("taskName") ?: ""
            val taskCategory = backStackEntry.arguments?.getInt("taskCategory") ?: 0
            val day = backStackEntry.arguments?.getInt("day") ?: 0
            val startTime = backStackEntry.arguments?.getString("startTime") ?: ""
            val endTime = backStackEntry.arguments?.getString("endTime") ?: ""
            // "occurance_type" has no navArgument entry above. Whenever the bundle lacks that key,
            // the empty-string fallback is passed as the occurrence type. Add mode always passes
            // "0" instead.
            val occuranceType = backStackEntry.arguments?.getString("occurance_type") ?: ""

            // Pass these arguments to the AddOrEditTaskScreen in "edit mode" (isEditScreen = true).

            AddOrEditTaskScreen(
                isEditScreen = true, // This indicates that the screen is being used for editing an existing task.
                taskId = taskId,
                weeklyActivityId = weeklyActivityId,
                taskName = taskName,
                iconId = iconId,
                taskCategory = taskCategory,
                passedDay = day,
                startTime = startTime,
                endTime = endTime,
                occurance_type = occuranceType,
                onBackArrowPressed = { navController.navigateUp() },
                onSnackbarEvent = { message, actionLabel, duration, onAction, onDismiss ->
                    onSnackbarEvent(message, actionLabel, duration, onAction, onDismiss)
                }
            )
        }

        // Navigation destination for the TaskTrackerScreen.
        composable(route = Screen.TaskTrackerScreen.route) {
            // No callbacks are passed, so this screen cannot navigate or raise snackbars through
            // this graph.
            TaskTrackerScreen()
        }

        // Navigation destination for the ContactUsScreen.
        // This screen allows users to send messages or inquiries.
        composable(Screen.ContactUsScreen.route) {
            // The screen's five snackbar values go to the graph's onSnackbarEvent unchanged, so
            // the caller decides how and when the snackbar is shown.
            ContactUsScreen(
                onBackArrowPressed = { navController.navigateUp() },
                onSnackbarEvent = { message, actionLabel, duration, onAction, onDismiss ->
                    onSnackbarEvent(message, actionLabel, duration, onAction, onDismiss)
                }
            )
        }

        // Navigation destination for the AboutUsScreen.
        // This screen provides information about the app or its developers.
        composable(Screen.AboutUsScreen.route) {
            AboutUsScreen(navigateUp = { navController.navigateUp() })
        }


        // Navigation destination for the NotificationScreen.
        // This screen displays user notifications.

        composable(Screen.NotificationScreen.route) {
            // Like TaskTrackerScreen, this takes no navigation or snackbar callbacks.
            NotificationScreen()
        }


        // Snackbars go to the graph's onSnackbarEvent; logout and deletion clear the back stack
        // so that back from the login screen leaves the app.
        composable(Screen.ProfileScreen.route) {
            // onNavigate opens whatever route the screen hands back.
            ProfileScreen(
                onSnackbarEvent = onSnackbarEvent,
                onBackArrowPressed = { navController.navigateUp() },
                onNavigate = { route -> navController.navigate(route) },
                onLogoutPressed = { route -> navController.navigate(route) { popUpTo(navController.graph.id) { inclusive = true } } }
            )
        }

        // onNavigate is a navigation callback taking a route.
        composable(Screen.UserManualScreen.route) {
            UserManualScreen(
                onNavigate = { route -> navController.navigate(route) },
                onBackArrowPressed = { navController.navigateUp() }
            )
        }

        // Routes the screen asks for go to navController.navigate; the back arrow goes up.
        composable(Screen.SubscriptionStatus.route) {
            SubscriptionStatus(
                onNavigate = { route -> navController.navigate(route) },
                onBackArrowPressed = { navController.navigateUp() }
            )
        }


        // Defines a composable destination for the ProfileEditScreen.
        // This screen is responsible for editing the user's profile information, including name, phone, and email.
        composable(
            Screen.ProfileEditScreen.route,
            arguments = listOf(

                // For the name parameter: create and apply a NamedNavArgument
                navArgument("name") {
                    // Explicitly set the type of the argument for type-safe navigation.
                    type = NavType.StringType
                    // Provide a default value for the name if it's not provided.
                    defaultValue =   "defaultName"

                },

                // For the email parameter:
                navArgument("email") {
                    // Specify the argument type as a string.
                    type = NavType.StringType
                    // Provide a default email address if it's not provided.
                    defaultValue = "defaultEmail"

                },

                // For the phone parameter:
                navArgument("phone") {
                    // Set the type of this argument as a string.
                    type = NavType.StringType
                    // Provide a default phone number if it's not provided.
                    defaultValue = "defaultPhone"

                }
            )
        ) { backStackEntry ->
            // 'backStackEntry' holds the arguments passed during navigation.
            // We retrieve 'name', 'phone', and 'email' from its arguments.
            val name = backStackEntry.arguments?.getString("name") // Retrieve 'name' argument.
                ?: "defaultName" // Use "defaultName" if null.
            // The placeholder fallbacks match the declared defaults "defaultPhone" and
            // "defaultEmail". A missing bundle and an omitted argument therefore give the same
            // text.
            val phone = backStackEntry.arguments?.getString("phone") // Retrieve 'phone' argument.
                ?: "defaultPhone" // Use "defaultPhone" if null.
            // Arguments are passed by name, so the order name, email, phone in the declarations
            // does not have to match ProfileEditScreen's parameter order.
            val email = backStackEntry.arguments?.getString("email") // Retrieve 'email' argument.
                ?: "defaultEmail" // Use "defaultEmail" if null.

            // Render the ProfileEditScreen composable and pass the extracted profile information.
            ProfileEditScreen(
                nameArg = name,
                phoneArg = phone,
                emailArg = email,

                onSnackbarEvent = { message, actionLabel, duration, onAction, onDismiss ->
                    onSnackbarEvent(message, actionLabel, duration, onAction, onDismiss)
                },
                onBackArrowPressed = { navController.navigateUp() }
            )
        }

        // Navigation destination for the calendar screen.
        // This destination displays the calendar screen showing all activities in the calendar format.
        composable(route = Screen.CalendarScreen.route) {
            // No callbacks are passed, so navigation away from here depends on the surrounding
            // NavController.
            CalendarScreen()
        }
    }
}
