package rx.single;

import java.util.concurrent.atomic.AtomicReference;

import a7.b_2;
import a7.e_2;

import u6.p_2;
import u6.q_2;
import u6.r_2;
import u6.s_2;

import x6.c_2;

/**
 * Subscribes to the source from a task run by the specified scheduler.
 *
 * @param <T> the value type
 */
public final class SingleSubscribeOn<T> extends q_2<T> {

    final p_2 scheduler;
    final s_2<? extends T> source;

    public SingleSubscribeOn(s_2<? extends T> source, p_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void f(final r_2<? super T> observer) {

        final SubscribeOnObserver<T> onSubscribe = new SubscribeOnObserver<T>(observer, source);
        // Downstream gets its handle before the source is subscribed, which happens later in run()
        // on the scheduler.
        observer.onSubscribe(onSubscribe);

        c_2 f = scheduler.b(onSubscribe);

        // The scheduled work is kept in task so dispose() reaches it as well as the upstream.
        onSubscribe.task.a(f);
    }

    static final class SubscribeOnObserver<T> extends AtomicReference<c_2>
            implements r_2<T>, c_2, Runnable {

        final r_2<? super T> downstream;

        final e_2 task;

        final s_2<? extends T> source;

        SubscribeOnObserver(r_2<? super T> actual, s_2<? extends T> source) {
            this.downstream = actual;
            this.source = source;
            this.task = new e_2();
        }

        @Override
        public void onSubscribe(c_2 d) {
            b_2.f(this, d);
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
            // Disposing covers both the upstream and the scheduled task, which may not have run
            // yet.
            b_2.a(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return b_2.b(get());
        }

        @Override
        public void run() {
            // Subscription happens here on the scheduler thread; signals then pass straight
            // through on whatever thread the source uses.
            source.a(this);
        }
    }
}
