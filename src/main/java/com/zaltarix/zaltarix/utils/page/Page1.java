/*
 * Makes the first request of a reset load page 1.
 */
package com.zaltarix.zaltarix.utils.page;

/** Pages numbered from 1. */
public abstract class Page1 extends IPage {
    @Override
    public int getStartPageIndex() {
        return 1;
    }
}
