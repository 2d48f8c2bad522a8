/*
 * Reads the stored step target as a string, shows it in an editable field, and defaults to 7000
 * when nothing is stored. Save writes the field back under the same key and closes the screen.
 */
package com.dravonex.healthy.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.bluemobi.dylan.step.step.utils.SharedPreferencesUtils;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.healthy.R;

/** Sets the walking plan's daily step target ("planWalk_QTY") that StepHistoryActivity shows. */
public class SetupPlanActivity extends BaseActivityMVC {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_plan);
        ((CommonTopBar) findViewById(R.id.commontopbar)).setTitleText(R.string.title_set_plan);
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(this);
        EditText target = findViewById(R.id.et_content);
        // The stored param is cast to String, so the value kept under this key must be text, as
        // the save below writes it.
        target.setText((String) prefs.getParam("planWalk_QTY", "7000"));
        findViewById(R.id.btnSave).setOnClickListener(v -> {
            // Kept as text, the form StepHistoryActivity reads; an empty field keeps the old target.
            String steps = target.getText().toString();
            if (!TextUtils.isEmpty(steps)) {
                prefs.setParam("planWalk_QTY", steps);
                // The screen closes only after a non-empty save. An empty field leaves it open.
                finish();
            }
        });
    }
}
