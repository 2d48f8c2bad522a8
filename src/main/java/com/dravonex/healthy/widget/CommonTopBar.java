/*
 * Provides a top bar that inflates its layout into itself, by default common_top_bar or the
 * CustomLayout attribute if set. It finds the title, left and right text views, the divider and an
 * image in that layout and applies the title, back-visibility and right-text attributes. Its left
 * view is wired to call onBackPressed when the bar sits in an Activity. The constructor order
 * matters: attributes are read first because layoutRes picks what to inflate, and views are looked
 * up before listeners are bound because binding uses leftView. The setters afterwards change text,
 * visibility and click handling.
 */
package com.dravonex.healthy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravonex.healthy.R;

public class CommonTopBar extends RelativeLayout {

    private View dividerView;
    private TextView leftView, rightView, titleView;
    private int layoutRes;
    private int titleRes;
    private boolean leftVisible = true;
    /**
     * Defaults only; readAttributes overwrites both, and rightText becomes null when the RightText
     * attribute is absent.
     */
    private String rightText = "";

    private ImageView rightImage;

    public CommonTopBar(Context context) {
        // Both shorter constructors chain to the three-argument one, so setup runs once in every
        // case.
        this(context, null);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        initViews();
        bindListeners();
    }

    /**
     * The inflated layout must contain tv_title, tv_right, tv_left and view_divider; rightImage
     * is only handed out by getmRightImg.
     */
    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        rightView = findViewById(R.id.tv_right);
        leftView = findViewById(R.id.tv_left);
        dividerView = findViewById(R.id.view_divider);
        rightImage = findViewById(R.id.today_type_day_icon);
        // A titleRes of 0 means no TitleText attribute, so the layout's own title text is kept.
        if (titleRes != 0) titleView.setText(getResources().getString(titleRes));
        if (!leftVisible) leftView.setVisibility(GONE);
        // isEmpty covers the null that getString returns for an absent attribute; without right
        // text the right view keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(rightText)) {
            rightView.setVisibility(VISIBLE);
            rightView.setText(rightText);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // LeftVisibility is not read here.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTopBar);
        layoutRes = a.getResourceId(R.styleable.CommonTopBar_CustomLayout, R.layout.common_top_bar);
        titleRes = a.getResourceId(R.styleable.CommonTopBar_TitleText, 0);
        leftVisible = a.getBoolean(R.styleable.CommonTopBar_BackVisiblity, true);
        rightText = a.getString(R.styleable.CommonTopBar_RightText);
        a.recycle();
    }

    private void bindListeners() {
        setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context triggers back; any other context, such as a wrapper
                // around an Activity, makes the click do nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    /**
     * Returns the title's current text as a String, whether it came from a resource or a literal.
     */
    public String getTitleTextResource() {
        return titleView.getText().toString();
    }

    public ImageView getmRightImg() {
        return rightImage;
    }

    public TextView getmRightTv() {
        return rightView;
    }

    public void setLeftText(int id) {
        leftView.setVisibility(VISIBLE);
        // The int overload treats id as a string resource id, not a number to display; the same
        // holds for setRightText and setTitleText.
        leftView.setText(id);
    }

    public void setLeftText(String text) {
        leftView.setVisibility(VISIBLE);
        leftView.setText(text);
    }

    public void setLeftVisibility(int visibility) {
        leftView.setVisibility(visibility);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        // Setting a listener replaces the default back handler from bindListeners.
        leftView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setRightText(int id) {
        rightView.setVisibility(VISIBLE);
        rightView.setText(id);
    }

    public void setRightText(String text) {
        rightView.setVisibility(VISIBLE);
        rightView.setText(text);
    }

    public void setRightVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }

    public void setShowDivider(boolean show) {
        dividerView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitleText(int id) {
        titleView.setText(id);
    }

    /**
     * Sets the title from a literal string, unlike setTitleText, which takes a resource id.
     */
    public void setTitleTextResource(String text) {
        titleView.setText(text);
    }
}
