/*
 * Keeps an ordered list of transcoders keyed by source and target class and looks them up on
 * request, with every method synchronized on the registry. A lookup first returns the identity
 * UnitTranscoder when the target type already covers the source type. Otherwise it scans the
 * entries in registration order and returns the first match.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
	private final List<Entry<?, ?>> entries = new ArrayList<>();
	
	/**
	 * Throws IllegalArgumentException when no entry matches. getTranscodeTypes returns an empty
	 * list for the same pair instead of throwing.
	 */
	public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
			Class<Z> dataClass, Class<R> transcodeClass) {
		// For non-transcoding transformations when R is the only data class.
		if (transcodeClass.isAssignableFrom(dataClass)) {
			return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
		}
		for (Entry<?, ?> entry : entries) {
			if (entry.matches(dataClass, transcodeClass)) {
				return (ResourceTranscoder<Z, R>) entry.transcoder;
			}
		}
		throw new IllegalArgumentException("No transcoder registered to transcode from "
				+ dataClass + " to " + transcodeClass);
	}
	
	/**
	 * Adds resourceClass once per matching entry, so two matching registrations yield it twice. No
	 * match yields an empty list.
	 */
	public synchronized <Z, R> List<Class<R>> getTranscodeTypes(
			Class<Z> dataClass, Class<R> resourceClass) {
		List<Class<R>> result = new ArrayList<>();
		
		// For non-transcoding transformations when R is the only data class.
		if (resourceClass.isAssignableFrom(dataClass)) {
			result.add(resourceClass);
			return result;
		}
		for (Entry<?, ?> entry : entries) {
			if (entry.matches(dataClass, resourceClass)) {
				result.add(resourceClass);
			}
		}
		return result;
	}
	
	public synchronized <Z, R> void register(
			Class<Z> decodeClass,
			Class<R> transcodeClass,
			ResourceTranscoder<Z, R> transcoder) {
		// A later registration never replaces an earlier one, so for overlapping pairs
		// getTranscoder returns the first one registered.
		entries.add(new Entry<>(decodeClass, transcodeClass, transcoder));
	}
	
	private static final class Entry<Z, R> {
		private final Class<Z> dataClass;
		final ResourceTranscoder<Z, R> transcoder;
		private final Class<R> resourceClass;
		
		Entry(Class<Z> dataClass, Class<R> resourceClass,
		      ResourceTranscoder<Z, R> transcoder) {
			this.dataClass = dataClass;
			this.resourceClass = resourceClass;
			this.transcoder = transcoder;
		}
		
		public boolean matches(
				Class<?> dataClass, Class<?> resourceClass) {
			// An entry matches when the requested data is a subtype of the entry's data class and
			// the entry's output is a subtype of the requested class. For example, an entry from
			// Drawable to byte[] matches a request from BitmapDrawable to byte[].
			return this.dataClass.isAssignableFrom(dataClass)
					&& resourceClass.isAssignableFrom(this.resourceClass);
		}
	}
}
