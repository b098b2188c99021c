/*
 * Stores the values kept for a city-change reminder: the city, a count and an ignore flag. Setters
 * return this, so all three can be set in one chain. Until set, count is 0 and ignore is false.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 提醒用户切换城市 数据的model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemindChangeCity extends BaseEntity {
    //当前城市
    private String city;
    //启动app的日子，即打开应用次数
    private int count;
    //是否忽略提示
    private boolean ignore;

    public String getCity() {
        return city;
    }

    public RemindChangeCity setCity(String city) {
        this.city = city;
        return this;
    }

    public int getCount() {
        return count;
    }

    public RemindChangeCity setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public RemindChangeCity setIgnore(boolean ignore) {
        this.ignore = ignore;
        return this;
    }
}
