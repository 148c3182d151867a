/*
 * Holds one promotion's identity, placement, image and link as a value.
 */
package com.belrovex.app.data.model

data class Promotion(
    val id: String,
    val title: String,
    val placement: String,
    val image: String,
    val link: String
)
