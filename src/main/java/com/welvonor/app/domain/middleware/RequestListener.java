/*
 * Adapter that gives IRequestListener no-op defaults, so callers override only the outcomes they
 * need.
 */
package com.welvonor.app.domain.middleware;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;

public abstract class RequestListener implements IRequestListener {
    public void onSuccess(String responseObject) {

    }

    public void onFailure(ErrorResponse error) {

    }

    public void onCancelled() {

    }
}
