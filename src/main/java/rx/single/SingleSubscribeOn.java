/*
 * Subscribes to the source on a scheduler thread instead of the caller's. The downstream observer
 * receives the SubscribeOnObserver as its Disposable right away, the subscription itself is
 * scheduled as a task, and success or error from the source passes straight through on whatever
 * thread the source signals from.
 */
package rx.single;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

/**
 * Subscribes to the source from a task run by the specified scheduler.
 *
 * @param <T> the value type
 */
public final class SingleSubscribeOn<T> extends Single<T> {

    final Scheduler scheduler;
    final SingleSource<? extends T> source;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super T> observer) {

        final SubscribeOnObserver<T> onSubscribe = new SubscribeOnObserver<T>(observer, source);
        observer.onSubscribe(onSubscribe);

        Disposable f = scheduler.scheduleDirect(onSubscribe);

        // If downstream disposed before this line, replacing into the already disposed
        // SequentialDisposable disposes the scheduled task.
        onSubscribe.task.replace(f);
    }

    /**
     * Holds two disposables: the atomic reference keeps the source's Disposable once run
     * subscribes, and task keeps the scheduled work; dispose clears both, so cancelling works
     * before or after the task has run.
     */
    static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        final SingleObserver<? super T> downstream;

        final SequentialDisposable task;

        final SingleSource<? extends T> source;

        SubscribeOnObserver(SingleObserver<? super T> actual, SingleSource<? extends T> source) {
            this.downstream = actual;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            source.subscribe(this);
        }
    }
}
