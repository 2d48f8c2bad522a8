package com.dravonex.healthy

import androidx.appcompat.app.AppCompatActivity

/** Feedback: options from the server, then the user's text sent back. */
class FadeBackActivity : AppCompatActivity()
