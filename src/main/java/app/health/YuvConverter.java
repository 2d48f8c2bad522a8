/*
 * Computes the average red value of an NV21 camera frame. Each pixel is converted with fixed-point
 * YUV-to-RGB arithmetic, and the red parts are summed and divided by the pixel count.
 */
package app.health;

public abstract class YuvConverter {
    // Converts each NV21 pixel to RGB and sums the red channel of the frame.
    private static int sumRed(byte[] nv21, int width, int height) {
        if (nv21 == null) {
            return 0;
        }
        int sum = 0;
        int Y_pos = 0;
        // The interleaved chroma plane starts right after the width*height luma bytes.
        int UV_pos = width * height;
        for (int j = 0; j < height; j++) {
            // Each pair of rows shares one chroma row; for width 4 and height 4, rows 0-1 read
            // from offset 16 and rows 2-3 from offset 20.
            int UV_pos2 = UV_pos + ((j >> 1) * width);
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                // Luma is shifted by 16 and scaled by 1192/1024 (about 1.164). For example, Y=235
                // gives 261048, which becomes a red value of 254 when the chroma is 0.
                int y1192 = 1192 * Math.max((nv21[Y_pos] & 255) - 16, 0);
                // NV21 stores V before U, and one pair serves two neighbouring pixels, so the pair
                // is read only on even columns.
                if ((i & 1) == 0) {
                    v = (nv21[UV_pos2] & 255) - 128;
                    UV_pos2++;
                    u = (nv21[UV_pos2] & 255) - 128;
                    UV_pos2++;
                }
                int r = y1192 + (v * 1634);
                int g = (y1192 - (v * 833)) - (u * 400);
                int b = y1192 + (u * 2066);
                // Each channel is clamped to 18 bits (0 to 262143), so shifting right by 10 leaves
                // 0 to 255.
                if (r < 0) {
                    r = 0;
                } else if (r > 262143) {
                    r = 262143;
                }
                if (g < 0) {
                    g = 0;
                } else if (g > 262143) {
                    g = 262143;
                }
                if (b < 0) {
                    b = 0;
                } else if (b > 262143) {
                    b = 262143;
                }
                // This packing and shift reduce to (r >> 10) & 255.
                sum += ((((b >> 10) & 255) | (-16777216) | ((r << 6) & 16711680) | ((g >> 2) & 65280)) >> 16) & 255;
                Y_pos++;
            }
        }
        return sum;
    }

    /**
     * Integer division drops the remainder; a zero width or height throws ArithmeticException. The
     * int sum holds frames of up to 8,421,504 pixels, since each pixel adds at most 255.
     */
    public static int averageRed(byte[] nv21, int width, int height) {
        if (nv21 == null) {
            return 0;
        }
        int sum = sumRed(nv21, width, height);
        int total = width * height;
        return sum / total;
    }
}
