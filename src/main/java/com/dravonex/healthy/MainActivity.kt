package com.dravonex.healthy

import androidx.appcompat.app.AppCompatActivity

/** The main screen: a ViewPager2 with the home, exercise and Me tabs. */
class MainActivity : AppCompatActivity()
