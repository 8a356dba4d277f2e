/*
 * Callback contract for a request: a raw string on success, an ErrorResponse on failure, or
 * cancellation.
 */
package com.welvonor.app.domain.middleware;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;

public interface IRequestListener {

    void onSuccess(String response);

    void onFailure(ErrorResponse errorResponse);

    void onCancelled();


}
