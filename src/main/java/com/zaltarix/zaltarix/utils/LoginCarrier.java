/*
 * Holds an action to run later, which is carried out when invoke is called. The kind of action is
 * chosen by type: a public method called by reflection on a target object, an Intent to start, or
 * a View whose click is replayed.
 */
package com.zaltarix.zaltarix.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.lang.reflect.Method;

public class LoginCarrier implements Serializable{

    public static final String TYPE_METHOD = "method";
    public static final String TYPE_INTENT = "intent";
    public static final String TYPE_CLICK = "click";

    /**
     * Selects which of the other fields invoke uses. The constructors store it as given, so it
     * must match the fields they fill.
     */
    private String type = TYPE_METHOD;
    private Object targetClass;
    private String methodName;
    /**
     * Parameter types for the getMethod lookup; null means a method with no parameters.
     */
    private Class[] argList;
    private Object[] arg;
    private Intent intent;
    private View clickView;

    public LoginCarrier(String type, Intent intent) {
        this.type = type;
        this.intent = intent;
    }

    public LoginCarrier(String type, View clickView) {
        this.type = type;
        this.clickView = clickView;
    }

    public LoginCarrier(String type,Object targetClass, String methodName, Class[] argList, Object[] arg) {
        this.type = type;
        this.targetClass = targetClass;
        this.methodName = methodName;
        this.argList = argList;
        this.arg = arg;
    }

    /**
     * An unknown type does nothing. Any failure, such as a missing method or a type that does not
     * match the filled fields, is caught and printed.
     */
    public void invoke(Context context){
        try {
            if(type.equals(TYPE_METHOD)){
                Method method= null;
                Method[] methods = targetClass.getClass().getMethods();
                for(Method temp:methods) {
                    String name = temp.getName();
                    System.out.print(name);
                }
                if(argList == null){
                     // getMethod finds only public methods, inherited ones included, so the target
                     // method must be public.
                     method = targetClass.getClass().getMethod(methodName);
                }else {
                     method = targetClass.getClass().getMethod(methodName, argList);
                }

                if(arg == null){
                    method.invoke(targetClass);
                }else {
                    // The elements of arg are passed as the method's arguments and must line up
                    // with argList.
                    method.invoke(targetClass, arg);
                }
            }else if(type.equals(TYPE_INTENT)){
                context.startActivity(intent);
            }else if(type.equals(TYPE_CLICK)) {
                clickView.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
