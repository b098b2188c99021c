// Stand-in for the Tencent IM SDK message element types (see TIMManager).
package com.tencent.imsdk;

public enum TIMElemType { Text, Image, ProfileTips }
