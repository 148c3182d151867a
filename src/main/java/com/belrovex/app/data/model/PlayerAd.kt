/*
 * Holds player advertising settings as one immutable value object.
 */
package com.belrovex.app.data.model

/**
 * With no arguments, ads are disabled and the countdown is 5.
 */
data class PlayerAd(
    val enabled: Boolean = false,
    val countdownSeconds: Int = 5,
    val oncePerSession: Boolean = false,
    val splashImage: String = "",
    val splashLink: String = "",
    val bannerImage: String = "",
    val bannerLink: String = "",
    val feedBannerEvery: Int = 10
)
