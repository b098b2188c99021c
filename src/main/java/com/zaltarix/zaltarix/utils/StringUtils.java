/*
 * Static string helpers for email checks, phone masking, blank checks over varargs, trimming and
 * joining, distance and one-decimal formatting, URL query parsing, and spans that cover the whole
 * text. The blank checks are built on Apache Commons Lang isBlank. isBlank, isAllBlank and
 * isBlankShowSecond all reduce to isNotBlank, and isBlankShowSecond also uses trimToEmpty.
 */
package com.zaltarix.zaltarix.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isEmail(String text) {
        if (text == null || "".equals(text)) {
            return false;
        }
        String regex = "\\w+@([\\w-]+\\.)+[a-z]{2,3}"; //简单匹配
        return Pattern.compile(regex).matcher(text).matches();
    }

    /**
     * 替换手机号中间为****
     */
    public static String replacePhoneNumber(String text) {
        if (org.apache.commons.lang.StringUtils.isBlank(text)) {
            return "";
        }
        // Only 11-character input is masked, so "13812345678" becomes "138****5678"; any other
        // length comes back unchanged.
        if (text.length() != 11) {
            return text;
        }
        return text.substring(0, 3)+"****"+text.substring(7, 11);
    }

    //判断是否等于其中一个
    public static boolean equalsOne(String key, String... keys) {
        // Each candidate is compared with s.equals(key), so a null key never matches, and with no
        // candidates the result is false.
        for (String s : keys) {
            if (s.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks that every given String is not empty (""), not null and not whitespace only.
     *
     * @param str  the Strings to check, each may be null
     * @return <code>true</code> if none of the Strings is blank
     */
    public static boolean isNotBlank(String... str) {
        // With no arguments the loop never runs and the result is true, so isBlank() with no
        // arguments is false.
        for (String s:str){
            if (org.apache.commons.lang.StringUtils.isBlank(s)){
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whether at least one of the given Strings is empty (""), null or whitespace only.
     *
     * @param str  the Strings to check, each may be null
     * @return <code>true</code> if any of the Strings is blank
     */
    public static boolean isBlank(String... str) {
        return !isNotBlank(str);
    }

    /**
     * True only when every argument is blank; an empty argument list also gives true.
     */
    public static boolean isAllBlank(String... str){
        for (String s:str){
            if (isNotBlank(s)){
                return false;
            }
        }
        return true;
    }

    public static String isBlankShowSecond(String strFirst, String strSecond){
        // strFirst is returned untrimmed when usable; otherwise strSecond is trimmed, with null
        // becoming "".
        return isNotBlank(strFirst)?strFirst:trimToEmpty(strSecond);
    }

    /**
     *
     * @param str
     * @return 字符串trim后拼接返回
     */
    public static String trimToEmpty(String... str) {
        StringBuilder sb = new StringBuilder();
        for (String s:str){
            // Null items add nothing, so (" a ", null, "b") yields "ab".
            sb.append(org.apache.commons.lang.StringUtils.trimToEmpty(s));
        }
        return sb.toString();
    }

    /**
     *
     * @param str
     * @return 字符串trim后拼接返回
     */
    public static String trimToEmptyWithBlank(String... str) {
        StringBuilder sb = new StringBuilder();
        for (String s:str){
            // Every item, the last included, is followed by a space: ("a", "b") gives "a b " and a
            // lone null gives " ".
            sb.append(org.apache.commons.lang.StringUtils.trimToEmpty(s)).append(" ");
        }
        return sb.toString();
    }


    public static String formatDistance(float distance) {
        // Values under 1000 are truncated to whole meters, so 999.9 gives "999m".
        if (distance < 1000) {
            return (int)distance + "m";
        } else {
            float inK = distance/1000;
            int roundInk = (int)inK;
            // Only whole kilometres take the short form: 2000 gives "2km", while 1234 gives
            // "1.23km" with the default locale's separator.
            if (roundInk == inK) {
                return roundInk+"km";
            } else {
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMinimumFractionDigits(2);
                nf.setMaximumFractionDigits(2);
                return nf.format(inK)+"km";
            }
        }
    }

    public static Map<String,String> getUrlQueryMap(String query){
        // Null input gives an empty mutable map instead of throwing.
        if (query == null) {
            return new HashMap<>();
        }
        Map<String,String> map = new HashMap<>();
        try {
            // The whole query is decoded before splitting, so an encoded %26 or %3D inside a value
            // acts as a separator. With limit 2, "a=b=c" maps a to "b=c". Items without "=" are
            // dropped, and a repeated key keeps its last value.
            String[] items = URLDecoder.decode(query, "UTF-8").split("&");
            for (String item : items)
            {
                String[] kv = item.split("=", 2);
                if (kv.length == 2) {
                    map.put(kv[0], kv[1]);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            ExceptionUtils.print(e);
        }
        return map;
    }

    public static Spannable getForegroundColorSpan(String text, int colorId){
        // TextUtils.isEmpty covers both null and "", so either gives an empty span rather than an
        // exception.
        if (TextUtils.isEmpty(text)){
            return new SpannableString("");
        }
        Spannable sp = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge from taking the color.
        sp.setSpan(new ForegroundColorSpan(colorId),0,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
    public static Spannable getRelativeSizeSpan(String text, float size){
        Spannable sp = new SpannableString(text);
        // The size multiplies the current text size, so 1.5f draws the whole text half again as
        // large.
        sp.setSpan(new RelativeSizeSpan(size), 0,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static String formatBigDecimal1(String num){
        String result = num;
        try {
            // Null or non-numeric input throws, and the catch returns num unchanged. "12.36" gives
            // "12.4" and "5" gives "5.0".
            Double dou = Double.parseDouble(num);
            DecimalFormat decimalFormat=new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足
            result=decimalFormat.format(dou);//format 返回的是字符串
        }catch (Exception e){

        }
        return  result;
    }
}
