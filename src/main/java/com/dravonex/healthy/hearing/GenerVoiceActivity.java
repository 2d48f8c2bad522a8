/*
 * Screen with a range bar and two buttons that drive the HearingTester returned by getInstance.
 * Listen marks the screen as playing and starts playback, and OK sets the tester's frequency to a
 * fixed 200. Views for the buttons are looked up through a small cache keyed by id.
 */
package com.dravonex.healthy.hearing;

import android.os.Bundle;
import android.view.View;

import com.dravonex.base.BaseActivityMVC;
import com.dravonex.healthy.R;
import com.dravonex.healthy.widget.SeekRangeBar;

import java.util.HashMap;

public final class GenerVoiceActivity extends BaseActivityMVC {
    private SeekRangeBar rangeBar;
    private boolean playing;
    private HashMap viewCache;




    public static final void setPlaying(GenerVoiceActivity activity, boolean playing) {
        activity.playing = playing;
    }


    private final void applyDefaultTone() {
        HearingTester.getInstance().setFrequency(200);
    }

    public static final void handleOk(GenerVoiceActivity activity) {
        activity.applyDefaultTone();
    }

    /**
     * Looks up a view once and reuses it; the map is created on first use and keyed by the boxed
     * id. A null lookup result is stored, but because get then returns null, later calls repeat
     * the lookup.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_gener_voice);
        // Only the range bar is kept in a field; the buttons are reached through findCachedView.
        this.rangeBar = this.findViewById(R.id.seekRangeBar);
        this.findCachedView(R.id.btnOK).setOnClickListener((
                 new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        GenerVoiceActivity.handleOk(GenerVoiceActivity.this);
                    }
                }
        ));
        this.findCachedView(R.id.btnListen).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                GenerVoiceActivity.setPlaying(GenerVoiceActivity.this, true);
                HearingTester.getInstance().play();
            }
        }));

        super.onCreate(savedInstanceState);
    }
}
