/*
 * Typed callback that receives the parsed model on success or an ErrorResponse on failure.
 */
package com.welvonor.app.domain.middleware;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;

public interface RequestModelListener<T> {

    void onSuccess(T responseObject);

    void onFailure(ErrorResponse error);

}
