package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;

/** A city with stores; area is its display name. Sorted by sort letter, then pinyin. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class City extends BaseEntity implements Comparable<City> {

    private String id;
    private String area;
    /** Pinyin initials, e.g. "bj". */
    private String city_py;
    private String city_pinyin;
    /** Served by a partner app rather than by this one. */
    @JsonProperty("is_shou_qi")
    private boolean is_shou_qi;

    // Screen state of the city picker, never read from JSON.
    @JsonIgnore
    private String sortLetter;
    @JsonIgnore
    private boolean hitchhikingFollow;

    public String getId() {
        return id;
    }

    public City setId(String id) {
        this.id = id;
        return this;
    }

    public String getArea() {
        return area;
    }

    public City setArea(String area) {
        this.area = area;
        return this;
    }

    public String getCity_py() {
        return city_py;
    }

    public City setCity_py(String city_py) {
        this.city_py = city_py;
        return this;
    }

    public String getCity_pinyin() {
        return city_pinyin;
    }

    public City setCity_pinyin(String city_pinyin) {
        this.city_pinyin = city_pinyin;
        return this;
    }

    public boolean is_shou_qi() {
        return is_shou_qi;
    }

    /** The section letter: the one set, else the upper-case first letter of the pinyin, else "#". */
    public String getSortLetter() {
        if (sortLetter != null) {
            return sortLetter;
        }
        String py = city_py != null && !city_py.isEmpty() ? city_py : city_pinyin;
        if (py == null || py.isEmpty() || !Character.isLetter(py.charAt(0))) {
            return "#";
        }
        return py.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    public City setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
        return this;
    }

    public boolean isHitchhikingFollow() {
        return hitchhikingFollow;
    }

    public void setHitchhikingFollow(boolean hitchhikingFollow) {
        this.hitchhikingFollow = hitchhikingFollow;
    }

    @Override
    public int compareTo(City o) {
        int c = getSortLetter().compareTo(o.getSortLetter());
        if (c != 0) {
            return c;
        }
        String a = city_pinyin == null ? "" : city_pinyin, b = o.city_pinyin == null ? "" : o.city_pinyin;
        return a.compareTo(b);
    }
}
