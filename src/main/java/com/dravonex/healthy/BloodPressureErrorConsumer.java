package com.dravonex.healthy;

import android.util.Log;

/**
 * Handles query errors by logging a fixed tag only. The list and chart keep their previous state.
 */
final class BloodPressureErrorConsumer<T> implements z6.d_2<Throwable> {
    @Override
    public final void a(Throwable it) {
        Log.d("TAG", "onSubscribe");
    }

    public static final BloodPressureErrorConsumer  INSTANCE;

    static {
        BloodPressureErrorConsumer consumer = new BloodPressureErrorConsumer();
        INSTANCE = consumer;
    }
}
