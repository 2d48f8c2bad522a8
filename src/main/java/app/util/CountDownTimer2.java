/*
 * Counts down a fixed span on a Handler, calling onTick at each interval and onFinish once the end
 * time passes. start fixes the end time from elapsedRealtime and posts the first message; each
 * handled message recomputes the time left and either finishes, waits out a final short gap, or
 * ticks and posts the next message. Every message uses what code 1, which cancel removes; pause
 * only sets a flag, so the next message that arrives ends the chain.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer2 {
    /**
     * 总时间
     */
    private final long millisInFuture;
    /**
     * 时间间隔
     */
    private final long countDownInterval;
    /**
     * 是否取消
     */
    private boolean cancelled = false;
    /**
     * 是否暂停
     */
    private boolean paused = false;
    /**
     * 结束时间
     */
    private long stopTimeMillis;
    /**
     * 消息处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Locks the timer itself, the same monitor start holds, so a restart cannot interleave
            // with a tick.
            synchronized (CountDownTimer2.this) {
                if (paused)
                    return;

                final long millisLeft = stopTimeMillis
                        - SystemClock.elapsedRealtime();

                // With 400 ms left and a 1000 ms interval no tick fires; the message is re-sent
                // after 400 ms and that one calls onFinish.
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    // Example with a 1000 ms interval: if onTick takes 2300 ms, delay starts at
                    // -1300 and the loop below raises it to 700, skipping the missed ticks.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval
                            - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0)
                        delay += countDownInterval;

                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        }
    };
    /**
     * 剩余时间
     */
    private long remainingMillis;

    /**
     * @param millisInFuture    总时间
     * @param countDownInterval 时间间隔
     */
    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 取消倒计时
     */
    public final void cancel() {
        handler.removeMessages(1);
        cancelled = true;
    }

    public abstract void onFinish();

    /**
     * 定时器运行到intervalTime回调的方法
     *
     * @param millisUntilFinished 还有多久到时间
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 暂停计时
     *
     * @return 剩余时间
     */
    public long pause() {
        // Measured against the end time fixed by start; the value is stored and returned, and
        // nothing here schedules another message.
        remainingMillis = stopTimeMillis - SystemClock.elapsedRealtime();
        paused = true;
        return remainingMillis;
    }

    /**
     * 开始计时
     *
     * @return CountDownTimer2
     */
    public final synchronized CountDownTimer2 start() {
        // A zero or negative span finishes at once without posting any message.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        // The flags are reset after the first message is posted, but both happen under the timer
        // lock that handleMessage also takes, so that message cannot be handled before they are
        // reset.
        cancelled = false;
        paused = false;
        return this;
    }
}
