// Stand-in for the Tencent IM SDK conversation types (see TIMManager).
package com.tencent.imsdk;

public enum TIMConversationType { C2C }
