/*
 * Lets Retrofit service methods declare LiveData of ApiResponse as their return type. The factory
 * peels the two generic layers to find the body type, and the adapter wraps each Call in a
 * LiveData that starts the request lazily and posts exactly one ApiResponse, built from the
 * response, from an HttpException, or from the thrown error.
 */
package com.zennonor.lisha.net;

import androidx.lifecycle.LiveData;

import com.zennonor.lisha.net.entity.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts LiveData<ApiResponse<R>> methods: the call is enqueued once, when the LiveData first
 * becomes active; a non-2xx answer becomes an error ApiResponse.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the method, so it moves on to
        // the next registered adapter.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // For LiveData<ApiResponse<User>>, this first step yields ApiResponse<User> and the next
        // yields User, which Retrofit hands to the converter. Both casts need parameterized types;
        // a raw LiveData or ApiResponse throws ClassCastException.
        Type apiResponseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) apiResponseType));
    }

    static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<ApiResponse<R>> adapt(Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    // compareAndSet lets only the first activation start the call; later
                    // observers, or becoming active again, get the value already posted instead of
                    // a second request.
                    if (!started.compareAndSet(false, true)) {
                        return;
                    }
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            // postValue works from whatever thread the callback runs on.
                            postValue(response.isSuccessful() ? new ApiResponse<R>(response)
                                    : new ApiResponse<R>(new HttpException(response)));
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            postValue(new ApiResponse<R>(t));
                        }
                    });
                }
            };
        }
    }
}
