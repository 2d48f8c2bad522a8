package rx.single;

import java.util.concurrent.atomic.AtomicReference;

import a7.b_2;

import u6.p_2;
import u6.q_2;
import u6.r_2;
import u6.s_2;

import x6.c_2;

/**
 * Signals the events on the specified scheduler.
 * @param <T> the value type
 */
public final class SingleObserveOn<T> extends q_2<T> {

    final s_2<T> source;

    final p_2 scheduler;

    public SingleObserveOn(s_2<T> source, p_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void f(final r_2<? super T> observer) {
        source.a(new ObserveOnObserver<T>(observer, scheduler));
    }

    /**
     * This object is both the upstream observer and the task run on the scheduler; value or error
     * is stored, then read in run().
     */
    static final class ObserveOnObserver<T> extends AtomicReference<c_2>
            implements r_2<T>, c_2, Runnable {

        final r_2<? super T> downstream;

        final p_2 scheduler;

        T value;

        Throwable error;

        ObserveOnObserver(r_2<? super T> downstream, p_2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void dispose() {
            b_2.a(this);
        }

        @Override
        public boolean isDisposed() {
            return b_2.b(get());
        }

        @Override
        public void onError(final Throwable t) {
            // Stored before scheduling so run() on the scheduler thread reads it.
            this.error = t;
            b_2.c(this, scheduler.b(this));
        }

        @Override
        public void onSubscribe(c_2 d) {
            if (b_2.f(this, d)) {
                // Downstream gets this object, not the upstream handle, as its disposable.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(final T value) {
            this.value = value;
            b_2.c(this, scheduler.b(this));
        }

        @Override
        public void run() {
            // A non-null error takes precedence over any value.
            Throwable ex = error;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onSuccess(value);
            }
        }
    }
}
