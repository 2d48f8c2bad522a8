/*
 * Owns the Retrofit client for the main healthy API declared in RetrofitService and shares it as a
 * single instance. Unlike the other managers, instance is created eagerly when the class
 * initialises, so the Companion's null check builds a new one only if that public field has been
 * cleared. Construction runs init, which sets a 15-second connect timeout with logging switched
 * off. getService creates a RetrofitService proxy from the stored client on each call.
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

public final class NetManager {
    /**
     * isOnline is a constant true, so getUrl picks RELEASE_URL rather than DEBUG_URL unless
     * healthy.server is set.
     */
    private final boolean isOnline = true;
    @Nullable
    private Retrofit mRetrofit;
    @NotNull
    private GsonConverterFactory gsonConverterFactory;
    public static final NetManager.Companion Companion = new NetManager.Companion(null);
    public static NetManager instance = new NetManager();

    /**
     * Static shortcut for Java callers. It delegates to Companion.getInstance, which returns the
     * instance created when the class loaded.
     */
    public static NetManager getInstance() {
        return Companion.getInstance();
    }

    public final boolean isOnline() {
        return this.isOnline;
    }

    @NotNull
    public final RetrofitService getService() {
        Retrofit retrofit = this.mRetrofit;
        if (retrofit == null) {
            // mRetrofit is assigned in init from the constructor, so this throws a
            // NullPointerException only if construction did not finish.
            Intrinsics.throwNpe();
        }

        RetrofitService service = retrofit.create(RetrofitService.class);
        Intrinsics.checkNotNullExpressionValue(service, "mRetrofit!!.create(RetrofitService::class.java)");
        return service;
    }


    @NotNull
    public final String getUrl() {
        return System.getProperty("healthy.server", isOnline ? RetrofitService.RELEASE_URL : RetrofitService.DEBUG_URL);
    }


    public final void init() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // 请求中带有密码和令牌，不记录到日志
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = (new OkHttpClient.Builder())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .build();
        String url = this.getUrl();
        // The base URL is read once here, so changing healthy.server after the instance exists
        // does not redirect its calls. Bodies go through BaseConverterFactory, and results come
        // back as RxJava 2 Observables.
        this.mRetrofit = (new retrofit2.Retrofit.Builder())
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(BaseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public NetManager() {
        GsonConverterFactory factory = GsonConverterFactory.create((new GsonBuilder()).create());
        Intrinsics.checkNotNullExpressionValue(factory, "GsonConverterFactory.cre…e(GsonBuilder().create())");
        this.gsonConverterFactory = factory;
        this.init();
    }

    public static final class Companion {
        @NotNull
        public final NetManager getInstance() {
            if (NetManager.instance == null) {
                NetManager.instance = new NetManager();
            }

            NetManager manager = NetManager.instance;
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
