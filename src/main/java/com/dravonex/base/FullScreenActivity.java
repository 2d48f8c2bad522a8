/*
 * Activity base that, right after creation, paints the status bar with the color returned by
 * getStatusBarColor, which subclasses may override.
 */
package com.dravonex.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class FullScreenActivity extends AppCompatActivity{
    protected int getStatusBarColor(){
        return Color.parseColor("#3CB371");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(getStatusBarColor());
    }

    // 设置状态栏颜色
    protected void setStatusBar(int color){
        // The window must draw system bar backgrounds and not use a translucent status bar, or
        // setStatusBarColor has no visible effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(color);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

}
