package com.welvonor.app.billing;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welvonor.app.data.model.pojo.user.User;
import com.welvonor.app.domain.middleware.RequestListener;

import java.util.List;

/**
 * 内购提供类，负责接管完整的内购流程
 */

public interface BillingWrapper {

    /**
     * 绑定一个用于处理业务逻辑的Activity
     * @param activity Activity
     */
    void bindBillingActivity(FragmentActivity activity);

    /**
     * Activity onActivityResult 回调
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param intent 数据返回
     * @return Activity 是否处理了这个回调
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent intent);

    /**
     * 消耗确认
     * @param requestCode requestCode
     * @param token purchaseToken
     */
    void reConsumePurchase(int requestCode, String token);

    /**
     * 获取内购SKU 列表
     * @return List<String> skus
     */
    List<String> getCachedSku();

    /**
     * 购买方法
     * @param requestCode requestCode
     * @param user 用户
     * @param price 价格
     * @param sku sku
     * @param listener 回调
     */
    void buyPurchase(int requestCode, User user, double price, String sku, RequestListener listener);

    /**
     * 订阅方法
     * @param requestCode requestCode
     * @param user 用户
     * @param price 价格
     * @param sku sku
     * @param listener 回调
     */
    void buySubscribe(int requestCode, User user, double price, String sku, RequestListener listener);

    /**
     * 订阅方法，附带 placements
     * @param requestCode requestCode
     * @param user 用户
     * @param price 价格
     * @param sku sku
     * @param placements placements
     * @param listener 回调
     */
    void buySubscribe(int requestCode, User user, double price, String sku, List<String> placements, RequestListener listener);

    /**
     * 停止使用
     */
    void onStop();

    /**
     * 获取此次内购流程标记
     * @return 此次内购流程标记
     */
    String getWrapperTrackTag();
}
