package rx.single;

import java.util.concurrent.Callable;

import u6.q_2;
import u6.r_2;

import x6.c_2;
import x6.d_2;

/**
 * Emits the value returned by the callable, or the error it throws.
 * @param <T> the value type
 */
public final class SingleFromCallable<T> extends q_2<T> {

    final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void f(r_2<? super T> observer) {
        c_2 d = d_2.b();
        // The observer gets its handle before the call, so disposing early skips the callable.
        observer.onSubscribe(d);

        if (d.isDisposed()) {
            return;
        }

        T value;

        try {
            value = b7.b_2.c(callable.call(), "The callable returned a null value");
        } catch (Throwable ex) {
            y6.b_2.b(ex);
            // An error after disposal is not delivered to the observer.
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                o7.a_2.o(ex);
            }
            return;
        }
        // Disposal during the call suppresses the value.
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
