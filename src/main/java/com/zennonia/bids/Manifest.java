/*
 * Holds one permission name as a public string constant for other code to reference.
 */
package com.zennonia.bids;

/**
 * 清单文件
 */
public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zennonia.bids.permission.JPUSH_MESSAGE";
    }
}
