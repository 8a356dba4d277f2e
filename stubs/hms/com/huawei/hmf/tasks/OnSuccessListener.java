package com.huawei.hmf.tasks;

/**
 * Stand-in for HMS's success listener of a Task.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
