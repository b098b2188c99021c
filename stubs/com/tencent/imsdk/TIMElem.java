// Stand-in for a Tencent IM SDK message element (see TIMManager).
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
