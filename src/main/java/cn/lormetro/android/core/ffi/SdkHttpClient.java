package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

public interface SdkHttpClient {
	// Qualified: a simple name here would be a self-reference to this field.
	Companion Companion = SdkHttpClient.Companion.$$INSTANCE;

	/**
	 * Suspends: returns its result or the suspended marker, then resumes through the continuation.
	 */
	public Object execute(SdkHttpRequest sdkHttpRequest, Continuation continuation);

	public final class Companion {
		static final Companion $$INSTANCE = new Companion();

		private Companion() {
		}
	}
}
