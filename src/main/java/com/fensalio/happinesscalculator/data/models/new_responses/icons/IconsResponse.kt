/*
 * Gives a list of icon items its own named type with all ArrayList operations.
 */
package com.fensalio.happinesscalculator.data.models.new_responses.icons

class IconsResponse : ArrayList<IconsResponseItem>()
