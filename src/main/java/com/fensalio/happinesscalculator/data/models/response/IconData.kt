/*
 * Holds one icon record and tests it against a search query.
 */
package com.fensalio.happinesscalculator.data.models.response

data class IconData(
    val created_at: String,
    val file_name: String,
    val id: Int,
    val name: String,
    val path: String,
    val updated_at: String
) {
    fun doesMatchSearchQuery(query: String): Boolean {
        val matchingCombinations = listOf(
            name
        )
        return matchingCombinations.any {
            // Case-insensitive substring test: query "hap" matches name "Happy".
            it.contains(query, ignoreCase = true)
        }
    }
}
