/*
 * Keeps one lazily created, process-wide instance that holds the Retrofit client for the AI chat
 * endpoints in AIService. The constructor calls init, which sets up OkHttp with body-level logging
 * and a 45-second connect timeout and points it at the base URL from getUrl. getService then
 * creates a fresh AIService proxy from that client on every call. Callers reach the shared object
 * through Companion.getInstance.
 */
package com.dravonex.healthy.service;

import com.google.gson.GsonBuilder;
import com.dravonex.base.BaseConverterFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AIManager {
    @Nullable
    private Retrofit mRetrofit;
    @NotNull
    private GsonConverterFactory gsonConverterFactory;
    public static final AIManager.Companion Companion = new AIManager.Companion(null);
    private static AIManager instance;


    @NotNull
    public final AIService getService() {
        Retrofit retrofit = this.mRetrofit;
        if (retrofit == null) {
            // mRetrofit is set by init during construction, so this throws a NullPointerException
            // only if init has not completed.
            Intrinsics.throwNpe();
        }
        AIService service = retrofit.create(AIService.class);
        Intrinsics.checkNotNullExpressionValue(service, "mRetrofit!!.create(AIService::class.java)");
        return service;
    }

    @NotNull
    public final String getUrl() {
        // When the healthy.server system property is set, it overrides RELEASE_URL. The other
        // managers read the same property, so setting it sends all of them to one host.
        return System.getProperty("healthy.server", AIService.RELEASE_URL);
    }


    public final void init() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = (new OkHttpClient.Builder())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(45L, TimeUnit.SECONDS)
                .build();
        String url = this.getUrl();
        // The base URL is fixed here once, so changing healthy.server after construction does not
        // affect this instance. Responses pass through BaseConverterFactory, and calls come back
        // as RxJava 2 Observables.
        this.mRetrofit = (new retrofit2.Retrofit.Builder())
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(BaseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public AIManager() {
        GsonConverterFactory factory = GsonConverterFactory.create((new GsonBuilder()).create());
        Intrinsics.checkNotNullExpressionValue(factory, "GsonConverterFactory.cre…e(GsonBuilder().create())");
        this.gsonConverterFactory = factory;
        this.init();
    }

    public static final class Companion {
        @NotNull
        public final AIManager getInstance() {
            // The first call builds the manager, which also runs init. Every later call returns
            // that same object.
            if (AIManager.instance == null) {
                AIManager.instance = new AIManager();
            }
            AIManager manager = AIManager.instance;
            if (manager == null) {
                Intrinsics.throwNpe();
            }
            return manager;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
