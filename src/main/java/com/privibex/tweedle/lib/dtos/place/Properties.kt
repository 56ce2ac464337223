/*
 * Has no fields, so reading it keeps nothing from the JSON object.
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Properties
