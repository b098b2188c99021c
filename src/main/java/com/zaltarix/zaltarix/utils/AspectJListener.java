package com.zaltarix.zaltarix.utils;

import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.model.OperationLogEntity;

import org.aspectj.lang.JoinPoint;

/**
 * Called after each click handler of the generated classes: logs the click as a "touch" operation
 * (OperationLogEntity event type 5), named by the view's text or id, on the view's page.
 */
public class AspectJListener {
    public static final int EVENT_TOUCH = 5;
    private static final AspectJListener INSTANCE = new AspectJListener();

    public static AspectJListener aspectOf() {
        return INSTANCE;
    }

    public void afterOnClick(JoinPoint joinPoint) {
        try {
            Object[] args = joinPoint.getArgs();
            if (args == null || args.length == 0 || !(args[0] instanceof View)) return;
            View view = (View) args[0];
            String content = view instanceof TextView ? String.valueOf(((TextView) view).getText())
                    : view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            new OperationLogEntity(content, EVENT_TOUCH, view.getContext().getClass().getSimpleName());
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
    }
}
