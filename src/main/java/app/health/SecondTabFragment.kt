package app.health

import androidx.fragment.app.Fragment

/** The middle tab of MainActivity. */
class SecondTabFragment : Fragment() {
    companion object {
        fun newInstance() = SecondTabFragment()
    }
}
