package com.dravonex.healthy.hearing

import androidx.appcompat.app.AppCompatActivity

/** The hearing test's entry screen, which ReadyActivity opens for type 2. */
class NewListenActivity : AppCompatActivity()
