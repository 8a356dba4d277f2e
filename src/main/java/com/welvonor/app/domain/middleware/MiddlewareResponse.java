/*
 * Adapts Retrofit callbacks to the app's listener types, turning each HTTP result into either a
 * success value or an ErrorResponse. A result counts as a failure when the HTTP status is not
 * successful, when the body carries an error field, or when reading or parsing the body throws.
 * Transport failures are mapped through getApiErrorResponse. Both returned callbacks extend the
 * no-op MWCallback and skip notification when the listener is null.
 */
package com.welvonor.app.domain.middleware;

import com.google.gson.Gson;
import com.welvonor.app.data.model.pojo.BaseModel;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MiddlewareResponse {

    /**
     * Wraps a RequestListener for a raw ResponseBody call. The body is read fully into a string
     * and delivered to onSuccess unless it parses as an ErrorResponse with a non-null error.
     */
    public static Callback<ResponseBody> getResponseListener(final RequestListener requestListener) {

        return new MWCallback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    String successString = null;
                    try {
                        String responseString = response.body().string();
                        // Every successful body is first tried as an ErrorResponse. A data object
                        // without an error field gives getError() null and falls through to
                        // success, and an empty body makes Gson return null, so "" is delivered as
                        // success. Malformed JSON makes Gson throw a RuntimeException, which is
                        // caught below.
                        ErrorResponse errorResponse = new Gson().fromJson(responseString, ErrorResponse.class);

                        if (errorResponse != null && errorResponse.getError() != null) {
                            if (requestListener != null)
                                requestListener.onFailure(errorResponse);
                        } else {
                            successString = responseString;

                        }

                    } catch (IOException | RuntimeException e) {
                        // Read failures, a null body and unparseable JSON all end here and are
                        // reported as the generic app error, not as the exception itself.
                        e.printStackTrace();
                        if (requestListener != null)
                            requestListener.onFailure(ErrorResponse.Companion.getAppErrorResponse());
                    }
                    // onSuccess is called outside the try, so an exception thrown by the
                    // listener's own success handler is not caught and turned into a failure.
                    if (successString != null && requestListener != null)
                        requestListener.onSuccess(successString);
                } else {

                    // In this variant, non-2xx responses ignore the error body and report the
                    // generic app error.
                    if (requestListener != null) {
                        requestListener.onFailure(ErrorResponse.Companion.getAppErrorResponse());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Network or transport failures carry the Throwable into the error response.
                if (requestListener != null)
                    requestListener.onFailure(ErrorResponse.Companion.getApiErrorResponse(t));

            }
        };
    }

    /**
     * Typed variant in which Retrofit has already converted the body to T. Only BaseModel and
     * ResponseBody bodies are handled; any other type, or a null body, throws and is reported as
     * the app error.
     */
    public static <T> Callback<T> getResponseListener(final RequestModelListener<T> requestListener) {

        return new MWCallback<T>() {

            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                if (response.isSuccessful()) {
                    T successModel = null;
                    try {


                        T model = response.body();

                        // A BaseModel signals failure through its own error field, which is copied
                        // into a fresh ErrorResponse.
                        if (model instanceof BaseModel) {
                            if (((BaseModel) model).getError() != null) {
                                ErrorResponse error = new ErrorResponse();
                                error.setError(((BaseModel) model).getError());
                                if (requestListener != null)
                                    requestListener.onFailure(error);
                            } else {
                                successModel = model;
                            }
                        } else if (model instanceof ResponseBody) {

                            // A ResponseBody can be consumed only once. After string() reads it, a
                            // new body is rebuilt below from the same string and content type so
                            // the listener still gets readable content.
                            String responseString = ((ResponseBody) model).string();
                            ErrorResponse errorResponse = new Gson().fromJson(responseString, ErrorResponse.class);

                            if (errorResponse != null && errorResponse.getError() != null) {
                                if (requestListener != null)
                                    requestListener.onFailure(errorResponse);
                            } else {
                                // The unchecked cast holds because this branch runs only when
                                // model is a ResponseBody.
                                successModel = (T) ResponseBody.create(((ResponseBody) model).contentType(), responseString);
                            }

                        } else throw new RuntimeException("No models to parse");


                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        if (requestListener != null)
                            requestListener.onFailure(ErrorResponse.Companion.getAppErrorResponse());
                    }
                    if (successModel != null && requestListener != null)
                        requestListener.onSuccess(successModel);
                } else {

                    if (requestListener != null) {
                        try {
                            // Unlike the raw variant, an HTTP error here passes the error body
                            // text to getTextErrorResponse. If reading that text fails, the
                            // generic app error is sent instead.
                            requestListener.onFailure(ErrorResponse.Companion.getTextErrorResponse(response.errorBody().string()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestListener.onFailure(ErrorResponse.Companion.getAppErrorResponse());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (requestListener != null)
                    requestListener.onFailure(ErrorResponse.Companion.getApiErrorResponse(t));
            }
        };
    }

    /**
     * No-op base class, so the anonymous callbacks above override only the methods they need.
     */
    private static class MWCallback<T> implements Callback<T> {
        @Override
        public void onFailure(Call<T> call, Throwable t) {

        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {

        }
    }
}
