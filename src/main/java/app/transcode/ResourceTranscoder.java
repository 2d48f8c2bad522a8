/*
 * Converts a resource of type Z into one of type R, with the caller's Options passed through.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {

  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
