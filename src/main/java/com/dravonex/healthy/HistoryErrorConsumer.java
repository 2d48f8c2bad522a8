package com.dravonex.healthy;

import android.util.Log;

/**
 * Handles query errors by logging a fixed tag only. The lists keep their previous contents.
 */
final class HistoryErrorConsumer<T> implements z6.d_2<Throwable> {
    @Override
    public final void a( Throwable it) {
        Log.d("TAG", "onSubscribe");
    }

    public static final HistoryErrorConsumer  INSTANCE;

    static {
        HistoryErrorConsumer consumer = new HistoryErrorConsumer();
        INSTANCE = consumer;
    }
}
