/*
 * Keeps the bottom navigation and the pager in step both ways: selecting a menu item moves the
 * pager to that item's index in tabs, and a page change checks the matching menu item. It also
 * exposes the pager's fragments, a body-data check and fixed route names for other screens.
 */
package com.dravonex.healthy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.health.HomePagerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The main screen: a ViewPager2 with the home, exercise and Me tabs. */
class MainActivity : AppCompatActivity() {
    /**
     * The order here is the page order: index 0 is main_light, 1 main_anything, 2 main_mine.
     */
    private val tabs = intArrayOf(R.id.main_light, R.id.main_anything, R.id.main_mine)
    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: HomePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewPager = findViewById<ViewPager2>(R.id.viewPager)
        adapter = HomePagerAdapter(this)
        viewPager.adapter = adapter
        val navigation = findViewById<BottomNavigationView>(R.id.bottomNavView)
        navigation.setOnNavigationItemSelectedListener { item ->
            selectTab(tabs.indexOf(item.itemId))
            // Returning true lets the tapped item show as selected.
            true
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Setting isChecked, rather than selectedItemId, leaves the selection listener
                // uncalled, so the two callbacks don't loop.
                navigation.menu.findItem(tabs[position]).isChecked = true
            }
        })
    }

    fun selectTab(index: Int) {
        // false jumps to the page without the smooth-scroll animation.
        viewPager.setCurrentItem(index, false)
    }

    /** The fragment the pager last built for this tab. */
    fun findFragment(index: Int): Fragment? = adapter.getFragmentAt(index)

    /** Blood pressure is worked out from the body data, so height, weight and age must be known. */
    fun isUserInfoComplete(): Boolean {
        val preferences = AppPreferences.getInstance()
        // If any of the three is 0 or below, the result is false.
        return preferences.height > 0 && preferences.weight > 0 && preferences.age > 0
    }

    /** The routes HomeFragment opens behind the paywall, and the names it counts them by. */
    companion object {
        @JvmStatic
        fun bloodPressure() = "血压"

        @JvmStatic
        fun vision() = "视力"

        @JvmStatic
        fun listen() = "听力"

        @JvmStatic
        fun heartRate() = "心率"

        @JvmStatic
        fun exercise() = "运动"
    }
}
