/*
 * Exposes one permission name string under the nested permission class.
 */
package com.welvonor.app;

public final class Manifest {
  public static final class permission {
    public static final String huawei = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.hily.app.huawei";
  }
}
