package net

/** The AI service settings (runpod key, endpoint id) that ApiClient holds. */
typealias ApiConfig = app.net.ApiClient
