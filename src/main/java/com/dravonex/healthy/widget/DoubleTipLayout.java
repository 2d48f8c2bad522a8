/*
 * Shows two integers as text in two TextViews taken from the double_tip layout, which is inflated
 * into this LinearLayout. setTips writes both numbers and asks for a redraw.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravonex.healthy.R;

public final class DoubleTipLayout extends LinearLayout {
    private TextView tip1;
    private TextView tip2;
    public DoubleTipLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With a root given, inflate attaches the layout to this view and returns this view, so
        // the lookups below search the inflated children.
        View view=LayoutInflater.from(context).inflate(R.layout.double_tip,this);
        // iv1 and iv2 in double_tip must be TextViews, or these assignments throw
        // ClassCastException.
        this.tip1=view.findViewById(R.id.iv1);
        this.tip2=view.findViewById(R.id.iv2);


    }

    public final TextView getMTip1() {
        return this.tip1;
    }

    public final TextView getMTip2() {
        return this.tip2;
    }

    /**
     * Only swaps the stored reference; the view hierarchy is unchanged, and setTips writes into
     * whichever view is stored here.
     */
    public final void setMTip1(TextView textView) {
        this.tip1 = textView;
    }

    public final void setMTip2(TextView textView) {
        this.tip2 = textView;
    }

    public final void setTips(int firstTip,int secondTip){
        // Concatenating with "" turns the int into decimal text; passing the int to setText
        // directly would treat it as a resource id.
        tip1.setText(""+firstTip);
        tip2.setText(""+secondTip);
        invalidate();
    }

}
