package com.dravonex.healthy;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Handles query errors by logging the error with its cause. The lists keep their previous contents.
 */
final class HistoryErrorConsumer<T> implements Consumer<Throwable> {
    @Override
    public final void accept( Throwable it) {
        Log.d("TAG", "onError", it);
    }

    public static final HistoryErrorConsumer  INSTANCE;

    static {
        INSTANCE = new HistoryErrorConsumer();
    }
}
