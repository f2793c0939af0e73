// Backend stand-in: a small HTTP server (JDK HttpServer + Gson) that serves the app's REST API
// (API.md) on loopback with in-memory state. Run it with `mvn -B -o exec:java -Dexec.args=PORT`
// in stubs/, or start it in-process from a test: BackendServer().start(), then otpFor(email).
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Clock
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The backend stand-in: serves every path of API.md at the root of http://127.0.0.1:[port]/ with
 * in-memory users, tokens, OTPs, activities, notifications and payments. OTPs go to stdout and to
 * [otpFor]; port 0 binds a free port, read back from [port] after [start].
 */
class BackendServer(private val requestedPort: Int = 0) {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val lock = Any()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    private var nextId = 1
    private val users = mutableMapOf<Int, UserRecord>()
    private val tokens = mutableMapOf<String, Int>()
    private val otps = mutableMapOf<String, Otp>()
    private val lastOtp = mutableMapOf<String, String>()
    private val resetVerified = mutableSetOf<String>()
    private val activities = mutableListOf<ActivityRecord>()
    private val notifications = mutableListOf<NotificationRecord>()
    private val messages = mutableListOf<ContactMessage>()
    private val files = mutableMapOf<String, StoredFile>()

    /** The bound port once started (the requested one before). */
    val port: Int get() = server?.address?.port ?: requestedPort

    /** The base URL the app is pointed at, ending in "/". */
    fun baseUrl(): String = "http://127.0.0.1:$port/"

    /** The clock that paid periods run on (a test may move it on). */
    @Volatile
    var clock: Clock = Clock.systemUTC()

    /** The last OTP issued to [email] (sign-up, resend or forgot-password), or null. */
    fun otpFor(email: String): String? = synchronized(lock) { lastOtp[email.trim().lowercase()] }

    /** Every message received through contact-us, oldest first. */
    fun contactMessages(): List<ContactMessage> = synchronized(lock) { messages.toList() }

    /** Binds 127.0.0.1:[requestedPort] (0 = any free port) and starts serving. */
    fun start(): BackendServer {
        ICONS.forEachIndexed { i, (_, rgb) -> files["icons/${i + 1}.png"] = StoredFile("image/png", solidPng(rgb)) }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        executor = Executors.newFixedThreadPool(4).also { s.executor = it }
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return this
    }

    /** Stops serving and releases the port. */
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private val routes: Map<String, (Call) -> Any> = mapOf(
        "POST sign-up" to ::signUp, "POST otp-verify" to ::otpVerify, "POST otp-resend" to ::otpResend,
        "POST login" to ::login, "POST auth/social" to ::socialLogin, "POST forgot-password" to ::forgotPassword,
        "POST update-password" to ::updatePassword, "POST delete-account" to ::deleteAccount,
        "GET home" to ::home, "GET calendar" to ::calendar, "POST activity-completed" to ::completeActivity,
        "POST delete-activity" to ::deleteActivity, "GET recent-activities" to ::recentActivities,
        "POST add-activity" to ::addActivity, "POST edit-activity" to ::editActivity, "GET get-icons" to ::icons,
        "GET track-score" to ::trackScore, "GET profile" to ::profile, "POST update-profile" to ::updateProfile,
        "GET contact-details" to ::contactDetails, "POST contact-us" to ::contactUs,
        "GET notifications" to ::notificationList, "GET get-plans" to ::plans,
        "POST initialize-checkout" to ::initializeCheckout, "POST handle-success" to ::handleSuccess,
        "POST handle-failed" to ::handleFailed, "POST cancel-subscription" to ::cancelSubscription,
        "POST resume-subscription" to ::resumeSubscription,
    )

    /** Routes one exchange, turns [ApiError]s into error bodies, and logs the outcome. */
    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.path.trim('/')
            val call = Call(ex, ex.requestBody.readBytes())
            val result = synchronized(lock) {
                if (ex.requestMethod == "GET" && path.startsWith("files/")) {
                    files[path.removePrefix("files/")]?.let { Reply(200, it.contentType, it.bytes) }
                        ?: throw ApiError(404, "File not found.")
                } else {
                    val route = routes["${ex.requestMethod} $path"]
                        ?: throw if (routes.keys.any { it.endsWith(" $path") }) ApiError(405, "Method not allowed.")
                        else ApiError(404, "Not found: /$path")
                    route(call)
                }
            }
            result as? Reply ?: Reply(200, JSON, gson.toJson(result).toByteArray())
        } catch (e: ApiError) {
            Reply(e.code, JSON, gson.toJson(mapOf("message" to e.message, "error" to e.errors)).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, JSON, gson.toJson(mapOf("message" to "Server error: $e", "error" to listOf("$e"))).toByteArray())
        }
        println("${ex.requestMethod} ${ex.requestURI} -> ${reply.code}")
        ex.responseHeaders.set("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.code, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        ex.responseBody.use { it.write(reply.bytes) }
    }

    // ---- helpers ----

    private fun ok(message: String) = mapOf("status" to "success", "message" to message)

    private fun normEmail(email: String) = email.trim().lowercase()

    private fun userByEmail(email: String) = users.values.find { it.email == email }

    private fun knownUser(email: String) =
        userByEmail(email) ?: throw ApiError(404, "We can't find a user with that email address.")

    private fun iconUrl(id: Int) = "${baseUrl()}files/icons/$id.png"

    private fun randomId(prefix: String, length: Int = 24): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return prefix + (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    /** The user behind the request's "Authorization: Bearer <token>" header, else 401. */
    private fun auth(c: Call): UserRecord {
        val token = c.header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        return (tokens[token]?.let { users[it] }
            ?: throw ApiError(401, "Unauthenticated.", listOf("A valid bearer token is required.")))
            .also { it.lapse(clock.instant()) }
    }

    /** Like [auth], but the user's email must be verified (else 403). */
    private fun verified(c: Call): UserRecord = auth(c).also {
        if (it.emailVerifiedAt == null) throw ApiError(403, "Your email address is not verified.")
    }

    private fun issueToken(u: UserRecord) = "${u.id}|${randomId("", 40)}".also { tokens[it] = u.id }

    /** Issues a 6-digit OTP to [email] and writes it to the log. */
    private fun issueOtp(email: String) {
        val code = "%06d".format(random.nextInt(1_000_000))
        otps[email] = Otp(code)
        lastOtp[email] = code
        println("OTP for $email: $code")
    }

    private fun notify(u: UserRecord, title: String, message: String, iconId: Int) {
        notifications += NotificationRecord(nextId++, u.id, title, message, iconUrl(iconId))
    }

    /** A date from "yyyy/MM/dd" or "yyyy-MM-dd", else 422. */
    private fun parseDate(s: String, field: String = "date"): LocalDate =
        runCatching { LocalDate.parse(s.trim().replace('/', '-')) }
            .getOrElse { throw ApiError(422, "The $field must be a date like yyyy/MM/dd.") }

    /** The request's date query, or today in its Timezone header's zone. */
    private fun queryDate(c: Call): LocalDate = c.query["date"]?.takeIf { it.isNotBlank() }?.let { parseDate(it) }
        ?: LocalDate.now(runCatching { ZoneId.of(c.header("Timezone")) }.getOrDefault(ZoneId.systemDefault()))

    private fun parseTime(s: String, field: String): LocalTime =
        runCatching { LocalTime.parse(s.trim()) }.recoverCatching { LocalTime.parse(s.trim(), H_MM) }
            .getOrElse { throw ApiError(422, "The $field must be a time like HH:mm:ss.") }

    // ---- auth ----

    private fun signUp(c: Call): Any {
        val name = c.str("name").trim()
        val email = normEmail(c.str("email"))
        val password = c.str("password")
        if (!EMAIL.matches(email)) throw ApiError(422, "The email must be a valid email address.")
        if (password != c.optStr("confirm_password")) throw ApiError(422, "The password confirmation does not match.")
        if (userByEmail(email) != null) throw ApiError(422, "The email has already been taken.")
        val u = UserRecord(nextId++, name, email, password, c.optStr("phone") ?: "", c.optStr("gender") ?: "",
            c.optStr("date_of_birth") ?: "", c.optStr("age") ?: "")
        users[u.id] = u
        notify(u, "Welcome", "Welcome to Happiness Calculator, $name!", 1)
        issueOtp(email)
        return ok("Registered. An OTP has been sent to $email.")
    }

    private fun otpVerify(c: Call): Any {
        val email = normEmail(c.str("email"))
        val code = c.str("otp").trim()
        val u = knownUser(email)
        val otp = otps[email] ?: throw ApiError(422, "No OTP is pending for this email. Request a new one.")
        if (Duration.between(otp.issuedAt, Instant.now()) > OTP_LIFETIME) {
            otps.remove(email)
            throw ApiError(422, "The OTP has expired. Request a new one.")
        }
        if (otp.code != code) throw ApiError(422, "The OTP is invalid.")
        otps.remove(email)
        if (u.emailVerifiedAt == null) u.emailVerifiedAt = timestamp()
        // Any verified OTP lets a new password be set: an unverified login goes on to the reset screen.
        resetVerified += email
        return ok("OTP verified.")
    }

    private fun otpResend(c: Call): Any {
        val email = normEmail(c.str("email"))
        knownUser(email)
        issueOtp(email)
        return ok("A new OTP has been sent to $email.")
    }

    private fun login(c: Call): Any {
        val email = normEmail(c.str("email"))
        val password = c.str("password")
        val u = userByEmail(email)?.takeIf { it.password != null && it.password == password }
            ?: throw ApiError(401, "These credentials do not match our records.")
        c.optStr("fcm_token")?.let { u.fcmToken = it }
        return mapOf("token" to issueToken(u), "user" to u.toJson())
    }

    /** Google sign-in: the identity is the id_token's JWT payload (sub, email, name), an email, or an opaque id. */
    private fun socialLogin(c: Call): Any {
        val provider = c.str("provider")
        if (!provider.equals("google", true)) throw ApiError(422, "Unsupported provider: $provider.")
        val idToken = c.str("id_token").trim()
        if (idToken == "null") throw ApiError(401, "Invalid Google token.")
        val payload = idToken.split('.').takeIf { it.size == 3 }?.let { parts ->
            runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject }.getOrNull()
        } ?: JsonObject()
        fun claim(name: String) = payload.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
        val opaque = idToken.lowercase().filter { it.isLetterOrDigit() }.take(32).ifEmpty {
            MessageDigest.getInstance("SHA-256").digest(idToken.toByteArray()).joinToString("") { "%02x".format(it) }.take(32)
        }
        val email = normEmail(claim("email") ?: idToken.takeIf { EMAIL.matches(normEmail(it)) } ?: "$opaque@google.example")
        val sub = claim("sub") ?: email
        val u = users.values.find { it.googleId == sub } ?: userByEmail(email)?.also { it.googleId = sub }
            ?: UserRecord(nextId++, claim("name") ?: email.substringBefore('@'), email, null, "", "", "", "").also {
                it.googleId = sub
                users[it.id] = it
                notify(it, "Welcome", "Welcome to Happiness Calculator, ${it.name}!", 1)
            }
        if (u.emailVerifiedAt == null) u.emailVerifiedAt = timestamp()
        c.optStr("fcm_token")?.let { u.fcmToken = it }
        return mapOf("token" to issueToken(u), "user" to u.toJson())
    }

    private fun forgotPassword(c: Call): Any {
        val email = normEmail(c.str("email"))
        knownUser(email)
        resetVerified -= email
        issueOtp(email)
        return ok("A password reset OTP has been sent to $email.")
    }

    private fun updatePassword(c: Call): Any {
        val email = normEmail(c.str("email"))
        val password = c.optStr("newPassword") ?: c.str("password")
        val u = knownUser(email)
        if (email !in resetVerified) throw ApiError(403, "Verify the OTP sent to your email before setting a new password.")
        u.password = password
        u.updatedAt = timestamp()
        resetVerified -= email
        return ok("Password updated.")
    }

    private fun deleteAccount(c: Call): Any {
        val u = auth(c)
        users.remove(u.id)
        tokens.values.removeAll { it == u.id }
        otps.remove(u.email)
        lastOtp.remove(u.email)
        resetVerified -= u.email
        activities.removeAll { it.userId == u.id }
        notifications.removeAll { it.userId == u.id }
        messages.removeAll { it.userId == u.id }
        u.profileFile?.let { files.remove(it) }
        return ok("Account deleted.")
    }

    // ---- activities ----

    /** The user's activity with [ids] as its task id or weekly activity id (ids never collide). */
    private fun findActivity(u: UserRecord, vararg ids: Int?) =
        activities.find { a -> a.userId == u.id && ids.any { it == a.taskId || it == a.weeklyId } }
            ?: throw ApiError(404, "Activity not found.")

    private fun dayActivities(u: UserRecord, date: LocalDate) =
        activities.filter { it.userId == u.id && it.occursOn(date) }.sortedBy { it.startTime }

    /** An ActivityItem (also the TasksOfDay shape) for [a] on [date]. */
    private fun activityJson(a: ActivityRecord, date: LocalDate): Map<String, Any?> {
        val done = a.completions[date]
        val minutes = done?.let { maxOf(1, (it.seconds + 59) / 60) } ?: 0
        return linkedMapOf(
            "task_id" to a.taskId, "weekly_activity_id" to a.weeklyId, "category_id" to a.categoryId,
            "icon_id" to a.iconId, "icon_url" to iconUrl(a.iconId), "name" to a.name, "color_code" to a.colorCode,
            "start_time" to a.startTime.format(HH_MM_SS), "end_time" to a.endTime.format(HH_MM_SS),
            "hours_spent" to "%02d:%02d".format(minutes / 60, minutes % 60), "score" to (done?.feel ?: 0),
            "ocurance_type" to a.occurrence, "created_at" to a.createdAt,
        )
    }

    /** Sums over every activity occurrence from [from] to [to] inclusive. */
    private fun stats(u: UserRecord, from: LocalDate, to: LocalDate): Stats {
        val s = Stats()
        var d = from
        while (!d.isAfter(to)) {
            for (a in dayActivities(u, d)) {
                val done = a.completions[d]
                s.count++
                s.total += 10
                s.plannedMinutes += a.plannedMinutes
                if (done != null) {
                    s.done++
                    s.score += done.feel
                    s.spentSeconds += done.seconds
                }
            }
            d = d.plusDays(1)
        }
        return s
    }

    private fun checkIcon(id: Int) {
        if (id !in 1..ICONS.size) throw ApiError(422, "The selected icon is invalid.")
    }

    private fun checkCategory(id: Int) {
        if (id !in 1..2) throw ApiError(422, "The category must be 1 (mandatory) or 2 (discretionary).")
    }

    private fun addActivity(c: Call): Any {
        val u = verified(c)
        val name = c.str("task_name").trim()
        val category = c.int("task_category").also { checkCategory(it) }
        val day = c.int("day").also { if (it !in 1..7) throw ApiError(422, "The day must be 1 (Monday) to 7 (Sunday).") }
        val start = parseTime(c.str("start_time"), "start_time")
        val end = parseTime(c.str("end_time"), "end_time")
        val icon = c.int("icon_id").also { checkIcon(it) }
        val occurrence = c.int("occurance_type")
        if (occurrence !in 0..1) throw ApiError(422, "The occurance type must be 0 (once) or 1 (weekly).")
        val from = c.optStr("date")?.let { parseDate(it) } ?: LocalDate.now()
        activities += ActivityRecord(nextId++, nextId++, u.id, name, c.optStr("color_code") ?: "", category, icon,
            day, start, end, occurrence, from)
        return ok("Activity added.")
    }

    private fun editActivity(c: Call): Any {
        val u = verified(c)
        val a = findActivity(u, c.optInt("weekly_activity_id"), c.optInt("task_id"))
        val name = c.str("name").trim()
        c.optInt("category_id")?.let { checkCategory(it); a.categoryId = it }
        c.optInt("icon_id")?.let { checkIcon(it); a.iconId = it }
        c.optStr("color_code")?.let { a.colorCode = it }
        a.name = name
        return ok("Activity updated.")
    }

    private fun deleteActivity(c: Call): Any {
        val u = verified(c)
        activities.remove(findActivity(u, c.int("activity_id")))
        return ok("Activity deleted.")
    }

    private fun completeActivity(c: Call): Any {
        val u = verified(c)
        val a = findActivity(u, c.int("task_id"))
        val date = c.optStr("date")?.let { parseDate(it) } ?: LocalDate.now()
        if (!a.occursOn(date)) throw ApiError(422, "This activity is not scheduled on $date.")
        if (c.optInt("is_task_completed") == 0) {
            a.completions.remove(date)
            return ok("Activity marked as not completed.")
        }
        val feel = c.int("after_task_feel")
        if (feel !in 0..10) throw ApiError(422, "The after task feel must be between 0 and 10.")
        val seconds = (c.optInt("seconds_spent") ?: 0).also { if (it < 0) throw ApiError(422, "The seconds spent must not be negative.") }
        a.completions[date] = Completion(feel, seconds)
        notify(u, "Activity completed", "You completed ${a.name} and rated it $feel/10.", a.iconId)
        return ok("Activity completed.")
    }

    private fun home(c: Call): Any {
        val u = verified(c)
        val date = queryDate(c)
        val list = dayActivities(u, date)
        val day = stats(u, date, date)
        val week = stats(u, date.with(DayOfWeek.MONDAY), date.with(DayOfWeek.SUNDAY))
        return linkedMapOf(
            "activities" to mapOf(
                "mandatory" to list.filter { it.categoryId == 1 }.map { activityJson(it, date) },
                "discretionary" to list.filter { it.categoryId == 2 }.map { activityJson(it, date) },
            ),
            "day" to date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
            "today_score" to day.score, "today_total_score" to day.total, "daily_percentage" to day.percentage,
            "weekly_score" to week.score, "weekly_total_score" to week.total, "weekly_percentage" to week.percentage,
            "activity_completed_percentage" to if (day.count == 0) 0 else day.done * 100 / day.count,
            "today_completed_activity_count" to day.done, "total_activity_count" to day.count,
        )
    }

    private fun calendar(c: Call): Any {
        val u = verified(c)
        val first = parseDate(c.q("date")).withDayOfMonth(1)
        return (0 until first.lengthOfMonth()).map { first.plusDays(it.toLong()) }.map { d ->
            val s = stats(u, d, d)
            linkedMapOf("date" to d.toString(), "score" to s.score, "total" to s.total, "percentage" to s.percentage,
                "tasks_of_day" to dayActivities(u, d).map { activityJson(it, d) })
        }
    }

    private fun recentActivities(c: Call): Any {
        val u = verified(c)
        val recent = activities.filter { it.userId == u.id }.asReversed().distinctBy { it.name.lowercase() }.take(10)
        return mapOf(
            "admin_activites" to ADMIN_ACTIVITIES.mapIndexed { i, (name, category, icon) ->
                mapOf("id" to i + 1, "category_id" to category, "icon_id" to icon, "icon_url" to iconUrl(icon), "name" to name)
            },
            "recent_activities" to recent.map {
                mapOf("task_id" to it.taskId, "category" to it.categoryId, "day" to it.day, "icon_id" to it.iconId,
                    "icon_url" to iconUrl(it.iconId), "name" to it.name, "start_time" to it.startTime.format(HH_MM_SS),
                    "end_time" to it.endTime.format(HH_MM_SS))
            },
        )
    }

    private fun icons(c: Call): Any =
        ICONS.mapIndexed { i, (name, _) -> mapOf("id" to i + 1, "name" to name, "path" to iconUrl(i + 1)) }

    /** Scores for the day, week (Mon..Sun) or month holding the date, plus the periods before it. */
    private fun trackScore(c: Call): Any {
        val u = verified(c)
        val date = parseDate(c.q("date"))
        val type = c.q("type").lowercase()
        if (type !in listOf("daily", "weekly", "monthly")) throw ApiError(422, "The type must be daily, weekly or monthly.")
        fun period(d: LocalDate) = when (type) {
            "daily" -> d to d
            "weekly" -> d.with(DayOfWeek.MONDAY) to d.with(DayOfWeek.SUNDAY)
            else -> d.withDayOfMonth(1) to d.with(TemporalAdjusters.lastDayOfMonth())
        }
        fun hm(minutes: Int) = "${minutes / 60}:%02d".format(minutes % 60)
        val s = period(date).let { (from, to) -> stats(u, from, to) }
        val previous = (1..PREVIOUS.getValue(type)).map { n ->
            val d = when (type) { "daily" -> date.minusDays(n.toLong()); "weekly" -> date.minusWeeks(n.toLong()); else -> date.minusMonths(n.toLong()) }
            val p = period(d).let { (from, to) -> stats(u, from, to) }
            val label = when (type) {
                "daily" -> d.toString()
                "weekly" -> d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR).toString()
                else -> d.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH))
            }
            linkedMapOf("score" to p.score, "total_score" to p.total,
                "percentage" to if (p.total == 0) 0 else p.score * 100 / p.total,
                "date" to label.takeIf { type == "daily" }, "week_number" to label.takeIf { type == "weekly" },
                "month" to label.takeIf { type == "monthly" }, "time" to label)
        }
        val spentMinutes = s.spentSeconds / 60
        val message = when {
            s.count == 0 -> "No activities planned for this period yet."
            s.percentage >= 75 -> "Excellent! You are living a happy life."
            s.percentage >= 50 -> "Good going! Keep up the happy habits."
            s.percentage > 0 -> "Keep going: complete more activities to raise your score."
            else -> "Complete and rate your activities to see your happiness score."
        }
        return linkedMapOf(
            "happiness_score" to s.score, "total_happiness_score" to s.total,
            "avg_score" to if (s.done == 0) 0.0 else Math.round(s.score * 100.0 / s.done) / 100.0,
            "percentage" to s.percentage, "time_spent" to hm(spentMinutes),
            "remaining_hour" to hm(maxOf(0, s.plannedMinutes - spentMinutes)), "total_hours" to s.plannedMinutes / 60,
            "hours_completed_percentage" to if (s.plannedMinutes == 0) 0.0
            else Math.round(s.spentSeconds * 10000.0 / (s.plannedMinutes * 60)) / 100.0,
            "message" to message, "previous_score" to previous,
        )
    }

    // ---- profile, contact, notifications ----

    private fun profile(c: Call): Any = auth(c).toJson()

    private fun updateProfile(c: Call): Any {
        val u = verified(c)
        val parts = parseMultipart(c.header("Content-Type"), c.body)
        parts["name"]?.text()?.trim()?.let { if (it.isEmpty()) throw ApiError(422, "The name field is required.") else u.name = it }
        parts["phone"]?.text()?.trim()?.let { u.phone = it }
        parts["profile_pic"]?.takeIf { it.bytes.isNotEmpty() }?.let { pic ->
            val (ext, type) = sniffImage(pic.bytes, pic.filename)
            val key = "profile/${u.id}-${nextId++}.$ext"
            u.profileFile?.let { files.remove(it) }
            files[key] = StoredFile(pic.contentType?.takeIf { type.startsWith("application") && '*' !in it } ?: type, pic.bytes)
            u.profileFile = key
            u.profilePic = "${baseUrl()}files/$key"
        }
        u.updatedAt = timestamp()
        return u.toJson()
    }

    private fun contactDetails(c: Call): Any {
        verified(c)
        return mapOf("status" to "success", "message" to "Contact details", "data" to listOf(linkedMapOf(
            "id" to 1, "contact_email" to "support@happinesscalculator.example", "contact_phone" to "+1 555 0100",
            "created_at" to STARTED, "updated_at" to STARTED, "facebook_url" to "https://facebook.com/happinesscalculator",
            "instagram_url" to "https://instagram.com/happinesscalculator", "linkedin_url" to null,
            "twitter_url" to null, "website_url" to "https://happinesscalculator.example", "youtube_url" to null,
        )))
    }

    private fun contactUs(c: Call): Any {
        val u = verified(c)
        messages += ContactMessage(u.id, u.email, c.q("name"), c.q("message"), Instant.now())
        return ok("Thank you, your message has been sent.")
    }

    private fun notificationList(c: Call): Any {
        val u = verified(c)
        return notifications.filter { it.userId == u.id }.asReversed().map {
            mapOf("id" to it.id.toString(), "title" to it.title, "message" to it.message, "time" to ago(it.at), "icon_url" to it.iconUrl)
        }
    }

    /** "5 minutes", "1 hour": how long ago [at] was, in the unit that fits. */
    private fun ago(at: Instant): String {
        val s = Duration.between(at, Instant.now()).seconds
        val (n, unit) = when {
            s < 60 -> s to "second"; s < 3600 -> s / 60 to "minute"; s < 86400 -> s / 3600 to "hour"; else -> s / 86400 to "day"
        }
        return "$n $unit" + if (n == 1L) "" else "s"
    }

    // ---- payment ----

    private fun planJson(id: String) = PLANS.find { it["id"] == id } ?: throw ApiError(404, "Plan not found.")

    private fun plans(c: Call): Any = PLANS

    private fun initializeCheckout(c: Call): Any {
        val u = verified(c)
        val plan = planJson(c.q("plan_id"))
        // The customer id, like the ephemeral key and setup intent made below, is a random string
        // with Stripe's id prefixes, created here without any call to Stripe, so no Stripe account
        // knows it, unlike the ids the Stripe API issues.
        val customer = u.customerId ?: randomId("cus_", 14).also { u.customerId = it }
        val setupIntent = randomId("seti_")
        return mapOf("customer_id" to customer, "plan_id" to plan["id"],
            "ephemeralKey" to mapOf("id" to randomId("ephkey_"), "secret" to randomId("ek_test_", 40)),
            "setupIntent" to mapOf("id" to setupIntent, "client_secret" to "${setupIntent}_secret_${randomId("", 24)}"))
    }

    private fun handleSuccess(c: Call): Any {
        val u = verified(c)
        val plan = planJson(c.q("plan_id"))
        u.paymentMethodId = c.q("payment_method_id")
        u.planId = plan["id"] as String
        u.subscription = true
        u.canceled = false
        u.periodEnd = clock.instant().plus(PERIOD)
        u.updatedAt = timestamp()
        notify(u, "Subscription started", "Your ${(plan["product"] as Map<*, *>)["name"]} subscription is active.", 1)
        return ok("Subscription started.")
    }

    private fun handleFailed(c: Call): Any {
        val u = verified(c)
        u.failedPayments += planJson(c.q("plan_id"))["id"] as String
        return ok("Payment failure recorded.")
    }

    private fun cancelSubscription(c: Call): Any {
        val u = verified(c)
        if (u.subscription != true) throw ApiError(422, "You have no active subscription.")
        u.canceled = true
        return ok("Subscription canceled.")
    }

    private fun resumeSubscription(c: Call): Any {
        val u = verified(c)
        if (u.subscription == null) throw ApiError(422, "You have no subscription to resume.")
        // A lapsed subscription starts a new paid period.
        if (u.subscription == false) u.periodEnd = clock.instant().plus(PERIOD)
        u.subscription = true
        u.canceled = false
        return ok("Subscription resumed.")
    }

    private companion object {
        val PERIOD: Duration = Duration.ofDays(30)
        const val JSON = "application/json; charset=utf-8"
        val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        val OTP_LIFETIME: Duration = Duration.ofMinutes(10)
        val H_MM: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm[:ss]")
        val HH_MM_SS: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        val STARTED = timestamp()
        val PREVIOUS = mapOf("daily" to 7, "weekly" to 4, "monthly" to 6)

        /** The icons get-icons lists (id = position + 1), each served as a solid-colour PNG. */
        val ICONS = listOf(
            "Sleep" to 0x5C6BC0, "Work" to 0x8D6E63, "Exercise" to 0xEF5350, "Reading" to 0x42A5F5,
            "Meditation" to 0xAB47BC, "Cooking" to 0xFFA726, "Family" to 0xEC407A, "Friends" to 0x26A69A,
            "Music" to 0x7E57C2, "Walking" to 0x66BB6A, "Study" to 0x29B6F6, "Shopping" to 0xFFCA28,
        )

        /** Suggested activities: name, category (1 mandatory, 2 discretionary), icon id. */
        val ADMIN_ACTIVITIES = listOf(
            Triple("Sleep", 1, 1), Triple("Work", 1, 2), Triple("Cook a meal", 1, 6), Triple("Morning workout", 2, 3),
            Triple("Read a book", 2, 4), Triple("Meditate", 2, 5), Triple("Walk outside", 2, 10), Triple("Call a friend", 2, 8),
        )

        val PLANS = listOf(
            mapOf("id" to "price_monthly", "amount_decimal" to "499", "currency" to "usd", "interval" to "month",
                "product" to mapOf("name" to "Monthly", "description" to "Monthly plan: every feature, billed each month")),
            mapOf("id" to "price_yearly", "amount_decimal" to "3999", "currency" to "usd", "interval" to "year",
                "product" to mapOf("name" to "Yearly", "description" to "Yearly plan: every feature, billed once a year")),
        )
    }
}

/** Starts the stand-in on args[0], else env PORT, else 8765, and blocks. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("PORT")?.toIntOrNull() ?: 8765
    val server = BackendServer(port).start()
    println("Backend stand-in listening on ${server.baseUrl()}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    CountDownLatch(1).await()
}
