// Backend stand-in: HTTP helpers (request reading, errors, multipart parsing, PNG icons) for
// BackendServer, which serves the app's REST API on loopback with in-memory state.
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import javax.imageio.ImageIO

/** Thrown by a handler to answer [code] with the app's ErrorResponse body {message, error}. */
class ApiError(val code: Int, override val message: String, val errors: List<String> = listOf(message)) :
    RuntimeException(message)

/** A finished answer: status, content type and body bytes. */
class Reply(val code: Int, val contentType: String, val bytes: ByteArray)

/** One part of a multipart/form-data body. */
class Part(val filename: String?, val contentType: String?, val bytes: ByteArray) {
    /** The part's content as UTF-8 text. */
    fun text(): String = String(bytes, Charsets.UTF_8)
}

/** One incoming request: query, headers and body, with readers that answer 422 on bad input. */
class Call(val exchange: HttpExchange, val body: ByteArray) {
    /** Decoded query parameters (first value of each name). */
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }

    /** The body as a JSON object (empty when there is no body). */
    val json: JsonObject by lazy {
        if (body.isEmpty()) return@lazy JsonObject()
        val el = runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) }.getOrNull()
        el as? JsonObject ?: throw ApiError(400, "The request body must be a JSON object.")
    }

    /** A request header, or null. */
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** A body field as text, or null when absent, null or blank. */
    fun optStr(name: String): String? =
        json.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
            ?.takeIf { it.isNotBlank() }

    /** A required body field as text. */
    fun str(name: String): String = optStr(name) ?: throw required(name)

    /** A body field as a whole number, or null when absent. */
    fun optInt(name: String): Int? = json.get(name)?.takeUnless { it.isJsonNull }?.let { el: JsonElement ->
        runCatching { el.asInt }.getOrElse { throw ApiError(422, "The $name must be a number.") }
    }

    /** A required body field as a whole number. */
    fun int(name: String): Int = optInt(name) ?: throw required(name)

    /** A required query parameter. */
    fun q(name: String): String = query[name]?.takeIf { it.isNotBlank() } ?: throw required(name)

    private fun required(name: String) = ApiError(422, "The $name field is required.")

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
}

/** Splits a multipart/form-data body (boundary from [contentType]) into its parts by name. */
fun parseMultipart(contentType: String?, body: ByteArray): Map<String, Part> {
    val boundary = contentType?.substringAfter("boundary=", "")?.substringBefore(';')?.trim()?.trim('"')
    if (contentType?.startsWith("multipart/form-data") != true || boundary.isNullOrEmpty()) {
        throw ApiError(400, "Expected a multipart/form-data body.")
    }
    val text = String(body, Charsets.ISO_8859_1) // one char per byte, so binary parts survive
    val parts = mutableMapOf<String, Part>()
    for (chunk in text.split("--$boundary").drop(1)) {
        if (chunk.startsWith("--")) break
        val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
        val headers = chunk.substring(0, headerEnd).trim().lines()
        val disposition = headers.find { it.startsWith("content-disposition", true) } ?: continue
        val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
        val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        val type = headers.find { it.startsWith("content-type", true) }?.substringAfter(':')?.trim()
        val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
        parts[name] = Part(filename, type, content.toByteArray(Charsets.ISO_8859_1))
    }
    return parts
}

/** The image type of [bytes] by their magic number: (extension, content type). */
fun sniffImage(bytes: ByteArray, filename: String?): Pair<String, String> {
    fun at(i: Int) = if (bytes.size > i) bytes[i].toInt() and 0xFF else -1
    return when {
        at(0) == 0x89 && at(1) == 'P'.code -> "png" to "image/png"
        at(0) == 0xFF && at(1) == 0xD8 -> "jpg" to "image/jpeg"
        at(0) == 'G'.code && at(1) == 'I'.code -> "gif" to "image/gif"
        at(8) == 'W'.code && at(9) == 'E'.code -> "webp" to "image/webp"
        else -> (filename?.substringAfterLast('.', "")?.filter { it.isLetterOrDigit() }?.take(5)
            ?.ifEmpty { null } ?: "bin") to "application/octet-stream"
    }
}

/** A small solid-colour PNG (48x48) in [rgb], drawn headless. */
fun solidPng(rgb: Int): ByteArray {
    System.setProperty("java.awt.headless", "true")
    val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = Color(rgb); fillRect(0, 0, 48, 48); dispose() }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
