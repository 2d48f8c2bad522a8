/*
 * Subtracts the mean, computes a direct DFT power for each bin from 1 to n/2, and converts the
 * strongest bin to Hz; the cost is O(n²).
 */
package signal;

/**
 * Pulse frequency of a PPG series: the strongest frequency of its discrete Fourier transform.
 */
public final class HeartRateCalculator {
    private HeartRateCalculator() {
    }

    /** The dominant frequency, in Hz, of the first n samples, taken fps times a second. */
    public static double calculate(Double[] samples, int n, double fps) {
        double mean = 0;
        for (int i = 0; i < n; i++) {
            mean += samples[i];
        }
        mean /= n;
        int best = 0;
        double bestPower = -1;
        // k starts at 1 because bin 0 carries only the removed mean; the strict > keeps the lowest
        // bin on ties.
        for (int k = 1; k <= n / 2; k++) {
            double re = 0;
            double im = 0;
            for (int i = 0; i < n; i++) {
                double angle = 2 * Math.PI * k * i / n;
                re += (samples[i] - mean) * Math.cos(angle);
                im -= (samples[i] - mean) * Math.sin(angle);
            }
            double power = re * re + im * im;
            if (power > bestPower) {
                best = k;
                bestPower = power;
            }
        }
        // Bin k is k * fps / n Hz: with n 300 and fps 30, k 12 gives 1.2 Hz, 72 beats a minute. n
        // 1 returns 0, and n 0 returns NaN.
        return best * fps / n;
    }
}
