/*
 * Inflates fragment_second and keeps its root LinearLayout and button_second, so callers reach
 * them without findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravonex.healthy.R;

/** The view binding of layout fragment_second, as Gradle's view binding would generate it. */
public final class FragmentSecondBinding {
    private final LinearLayout rootView;
    public final Button buttonSecond;

    private FragmentSecondBinding(LinearLayout rootView, Button buttonSecond) {
        this.rootView = rootView;
        this.buttonSecond = buttonSecond;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSecondBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout root as the returned view; when
        // attachToParent is true, addView attaches it, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Assumes the root is a LinearLayout, otherwise the cast throws ClassCastException; a
        // missing button_second leaves buttonSecond null.
        return new FragmentSecondBinding((LinearLayout) root, root.findViewById(R.id.button_second));
    }
}
