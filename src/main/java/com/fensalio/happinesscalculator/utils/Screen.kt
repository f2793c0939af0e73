/*
 * Defines the app's navigation routes as singleton subclasses of a sealed class, each holding a
 * route pattern string. Routes that take arguments declare placeholders in braces, and a matching
 * builder function fills those same path segments, in order, with real values. A builder's output
 * must keep the same segment count and order as its pattern, or the navigation host will not match
 * it.
 */
package com.fensalio.happinesscalculator.utils

sealed class Screen(val route: String) {
    object SplashScreen : Screen("splash_screen")
    object LoginScreen : Screen("login_screen")
    object SignUpScreen : Screen("sign_up_screen")
    object OtpScreen : Screen("otp_screen/{userEmail}/{userPassword}/{toResetPassword}") {
        fun passInUserEmailPasswordAndDestinationFlag(
            userEmail: String,
            userPassword: String? = null,
            toResetPass: Boolean = false
        ) = "otp_screen/${userEmail}/${userPassword}/${toResetPass}"
    }

    object ForgotPasswordScreen : Screen("forgot_password_screen/{userEmail}") {
        fun passInUserEmail(userEmail: String) = "forgot_password_screen/${userEmail}"
    }

    object HomeScreen : Screen("home_screen")
    object HomeActivityScreen : Screen("home_activity_screen/{selectedCategory}") {
        /**
         * The category number becomes one path segment, e.g. 3 gives home_activity_screen/3.
         */
        fun passInCategoryInt(selectedCategory: Int) =
            "home_activity_screen/${selectedCategory}"

    }

    object AddTaskScreen : Screen("add_task_screen/{iconId}/{taskName}/{taskCategory}/{startTime}/{endTime}") {
        /**
         * Called with no arguments, the defaults give add_task_screen/0/null/-1/null/null.
         */
        fun passInAddData(
            iconId: Int? = 0,
            taskName: String? = null,
            taskCategory: Int? = -1,
            startTime: String? = null,
            endTime: String? = null
        ) =
            "add_task_screen/${iconId}/${taskName}/${taskCategory}/${startTime}/${endTime}"

    }

    object IntroductionScreen : Screen("introduction_screen")
    object VerticalHappinessScreen : Screen("vertical_happiness_screen")
    object FinalIntroScreen : Screen("final_intro_screen")
    object TaskTrackerScreen : Screen("task_tracker_screen")
    object UserManualScreen : Screen("user_manual_screen")
    object ProfileScreen : Screen("profile_screen")
    object ProfileEditScreen : Screen("profile_edit_screen/{name}/{phone}/{email}") {
        fun passInNamePhoneAndEmail(name: String, phoneNumber: String, email: String) =
            "profile_edit_screen/${name}/${phoneNumber}/${email}"
    }

    object ContactUsScreen : Screen("contact_us_screen")
    object NotificationScreen : Screen("notification_screen")
    object AboutUsScreen : Screen("about_us_screen")
    object SubscribeScreen : Screen("subscribe_screen")
    object CalendarScreen : Screen("calendar_screen")
    object EditTaskScreen : Screen("edit_task_screen/{taskId}/{weeklyActivityId}/{iconId}/{taskName}/{taskCategory}/{day}/{startTime}/{endTime}/{occurance_type}") {
        /**
         * Parameters follow the nine placeholders in order, with the last one filling
         * {occurance_type}; any value left out appears as null in its segment.
         */
        fun passInEditData(
            task_id: Int? = null,
            weekly_activity_id: Int? = null,
            activity_icon_id: Int? = null,
            activity_title: String? = null,
            type: Int? = null,
            selectedDay: Int? = null,
            startTime: String? = null,
            endTime: String? = null,
            repeatPattern: String? = null
        ) =
            "edit_task_screen/${task_id}/${weekly_activity_id}/${activity_icon_id}/${activity_title}/${type}/${selectedDay}/${startTime}/${endTime}/${repeatPattern}"

    }

    object SubscriptionStatus : Screen("subscription_status_screen")

}
