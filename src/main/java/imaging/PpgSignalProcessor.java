/*
 * Converts each NV21 pixel to a red or blue level with fixed-point YUV arithmetic, then averages
 * those levels over the whole frame.
 */
package imaging;

/**
 * Mean colour of an NV21 camera frame: with a fingertip on the lit lens, its red and blue levels
 * follow the blood volume (the PPG signal).
 */
public final class PpgSignalProcessor {
    private PpgSignalProcessor() {
    }

    /** The mean red (type 1) or blue (type 2) level, 0 to 255, of a height x width NV21 frame. */
    public static double averageColor(byte[] nv21, int height, int width, int type) {
        // The sum is a long: at up to 255 per pixel, an int would overflow past about 8.4 million
        // pixels.
        long sum = 0;
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // Luma below 16 counts as 0, so dark pixels add nothing before colour is applied.
                int y1192 = 1192 * Math.max((nv21[j * width + i] & 255) - 16, 0);
                // NV21 keeps one V,U pair per 2x2 block of pixels after the luma bytes.
                int uv = frameSize + (j >> 1) * width + (i & ~1);
                // Type 1 uses the V byte at uv; any other type uses the U byte at uv + 1.
                int value = type == 1
                        ? y1192 + 1634 * ((nv21[uv] & 255) - 128)
                        : y1192 + 2066 * ((nv21[uv + 1] & 255) - 128);
                // Clamping to 262143 and shifting right by 10 keeps each level between 0 and 255,
                // because 262143 >> 10 is 255.
                sum += Math.min(Math.max(value, 0), 262143) >> 10;
            }
        }
        // The loops visit every pixel, so frameSize is the exact count; a 0-sized frame gives 0 /
        // 0, which is NaN. The array must hold frameSize * 3 / 2 bytes.
        return (double) sum / frameSize;
    }
}
