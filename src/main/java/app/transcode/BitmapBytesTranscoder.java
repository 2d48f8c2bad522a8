package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link app.transcode.ResourceTranscoder} that converts {@link
 * android.graphics.Bitmap}s into byte arrays using {@link
 * android.graphics.Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  private final Bitmap.CompressFormat format;
  private final int quality;

  /**
   * Constructs a new {@link app.transcode.BitmapBytesTranscoder} that uses {@link
   * android.graphics.Bitmap.CompressFormat#JPEG} and sets the output quality to
   * {@code 100}.
   */
  public BitmapBytesTranscoder() {
    this(Bitmap.CompressFormat.JPEG, 100 /*quality*/);
  }

  /**
   * Constructs a new {@link app.transcode.BitmapBytesTranscoder} that uses the given {@link
   * android.graphics.Bitmap.CompressFormat} and the given
   * quality.
   *
   * @param format The Bitmap compression format.
   * @param quality The Bitmap compression quality. An integer from 0 to 100 where 0 represents
   *                compression with the lowest quality and maximum compression and 100 represents
   *                the highest quality and lowest compression.
   */
  public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
    Bitmap bitmap = toTranscode.get();
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // The boolean result of compress is ignored, so a failed compress yields whatever bytes
    // reached the stream, possibly an empty array.
    bitmap.compress(format, quality, os);
    // The input is released only after compress has finished writing into the stream, so the
    // bitmap is no longer read once it is recycled.
    toTranscode.recycle();
    // toByteArray copies the stream's buffer, so the result owns its own array.
    return new SimpleResource<byte[]>(os.toByteArray());
  }
}
