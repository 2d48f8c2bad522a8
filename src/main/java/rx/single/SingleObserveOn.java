/*
 * Moves a Single's terminal signal onto a scheduler. Subscribing wraps the downstream observer in
 * ObserveOnObserver, which subscribes to the source; on success or error it stores the value or
 * error in a field and schedules itself, and its run method delivers the stored signal on the
 * scheduler's thread. onSubscribe still passes through on the subscribing thread.
 */
package rx.single;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

/**
 * Signals the events on the specified scheduler.
 * @param <T> the value type
 */
public final class SingleObserveOn<T> extends Single<T> {

    final SingleSource<T> source;

    final Scheduler scheduler;

    public SingleObserveOn(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super T> observer) {
        source.subscribe(new ObserveOnObserver<T>(observer, scheduler));
    }

    /**
     * The atomic reference first holds the upstream Disposable and, once a signal arrives, the
     * scheduled task, so dispose cancels whichever stage is current.
     */
    static final class ObserveOnObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        final SingleObserver<? super T> downstream;

        final Scheduler scheduler;

        T value;

        Throwable error;

        ObserveOnObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onError(final Throwable t) {
            this.error = t;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream Disposable, and downstream receives this
            // wrapper rather than the upstream one.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(final T value) {
            this.value = value;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void run() {
            // An error is stored only by onError, so a null field means onSuccess ran.
            Throwable ex = error;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onSuccess(value);
            }
        }
    }
}
