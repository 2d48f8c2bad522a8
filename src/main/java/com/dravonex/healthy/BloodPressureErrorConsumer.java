package com.dravonex.healthy;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Handles query errors by logging the error with its cause. The list and chart keep their
 * previous state.
 */
final class BloodPressureErrorConsumer<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable it) {
        Log.d("TAG", "onError", it);
    }

    public static final BloodPressureErrorConsumer  INSTANCE;

    static {
        INSTANCE = new BloodPressureErrorConsumer();
    }
}
