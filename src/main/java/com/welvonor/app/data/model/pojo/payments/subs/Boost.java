package com.welvonor.app.data.model.pojo.payments.subs;

/**
 * Gson model of one subscription feature entry (chat request or boost). Nothing reads its
 * content yet.
 */
public class Boost {
}
