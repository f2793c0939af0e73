// Backend stand-in: the in-memory records (users, activities, completions, OTPs, notifications,
// messages, served files) behind BackendServer, which serves the app's REST API on loopback with
// in-memory state.
package stubs.backend

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

/** Laravel-style timestamp ("2025-01-31T09:15:00.000000Z") for created_at and the like. */
fun timestamp(at: Instant = Instant.now()): String =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).format(at)

/** A user as the stand-in keeps it; [toJson] gives the app's User shape (login/User.kt). */
class UserRecord(
    val id: Int,
    var name: String,
    val email: String,
    var password: String?,
    var phone: String,
    val gender: String,
    val dateOfBirth: String,
    val age: String,
) {
    val createdAt: String = timestamp()
    var updatedAt: String = createdAt
    var emailVerifiedAt: String? = null
    var googleId: String? = null
    var fcmToken: String? = null
    var profilePic: String? = null
    var profileFile: String? = null
    var subscription: Boolean? = null
    var canceled: Boolean = false
    /** When the paid period ends; a canceled subscription lapses then. */
    var periodEnd: Instant? = null
    var planId: String? = null
    var paymentMethodId: String? = null
    var customerId: String? = null
    val failedPayments = mutableListOf<String>()

    /** Ends a canceled subscription whose paid period is over at [now]. */
    fun lapse(now: Instant) {
        if (subscription == true && canceled && periodEnd?.isBefore(now) == true) subscription = false
    }

    /** The JSON object the app parses as User: Strings, Boolean? flags, nulls written out. */
    fun toJson(): Map<String, Any?> = linkedMapOf(
        "id" to id, "name" to name, "email" to email, "phone" to phone, "gender" to gender,
        "date_of_birth" to dateOfBirth, "age" to age, "created_at" to createdAt,
        "updated_at" to updatedAt, "email_verified_at" to emailVerifiedAt, "role_id" to "2",
        "status" to "1", "profile_pic" to profilePic, "on_trial" to null,
        "subscription" to subscription, "canceled" to canceled,
        "trial_ends_at" to periodEnd?.takeIf { canceled }?.let { timestamp(it) },
        "apple_id" to null,
    )
}

/** One completion of an activity on one date: the feel rating (0..10) and the seconds spent. */
class Completion(val feel: Int, val seconds: Int)

/**
 * An activity a user added: weekly ones (occurrence 1) recur on [day] (1 = Monday .. 7 = Sunday)
 * from the week they were added in; once ones (0) happen only on the first such weekday on or
 * after [addedOn]. Completions are kept per date.
 */
class ActivityRecord(
    val taskId: Int,
    val weeklyId: Int,
    val userId: Int,
    var name: String,
    var colorCode: String,
    var categoryId: Int,
    var iconId: Int,
    val day: Int,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val occurrence: Int,
    val addedOn: LocalDate,
) {
    val createdAt: String = timestamp()
    val completions = mutableMapOf<LocalDate, Completion>()

    /** The one date a once activity happens on. */
    val onceDate: LocalDate = addedOn.with(TemporalAdjusters.nextOrSame(DayOfWeek.of(day)))

    /** Planned minutes from start to end; an end before the start runs past midnight. */
    val plannedMinutes: Int
        get() = ((endTime.toSecondOfDay() - startTime.toSecondOfDay()) / 60).let { if (it < 0) it + 24 * 60 else it }

    /** Whether the activity is on the user's list for [date]. */
    fun occursOn(date: LocalDate): Boolean = date.dayOfWeek.value == day && when (occurrence) {
        1 -> !date.isBefore(addedOn.with(DayOfWeek.MONDAY))
        else -> date == onceDate
    }
}

/** An OTP issued to an email; verifying it verifies the address and allows a new password. */
class Otp(val code: String, val issuedAt: Instant = Instant.now())

/** A notification in a user's list; its time is shown relative to now ("5 minutes"). */
class NotificationRecord(val id: Int, val userId: Int, val title: String, val message: String, val iconUrl: String) {
    val at: Instant = Instant.now()
}

/** A message sent through contact-us, kept for tests to read. */
data class ContactMessage(val userId: Int, val email: String, val name: String, val message: String, val at: Instant)

/** A file the stand-in serves under /files/: its content type and bytes. */
class StoredFile(val contentType: String, val bytes: ByteArray)

/** Sums over the activity occurrences in a date range: feel scores, 10 per activity, time. */
class Stats {
    var score = 0
    var total = 0
    var count = 0
    var done = 0
    var plannedMinutes = 0
    var spentSeconds = 0

    /** score / total * 100, two decimals; 0 when there is nothing planned. */
    val percentage: Double get() = if (total == 0) 0.0 else Math.round(score * 10000.0 / total) / 100.0
}
