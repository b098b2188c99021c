/*
 * Parses the envelope plus a list of entries, each pairing one business_districts object, holding
 * the district name, with the stores in that district. The entry's setters return this for
 * chaining and keep the objects passed in.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/** The business districts of a city, each with its stores. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Circle extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * One object per entry, not a list; only business_district_name is read from it.
         */
        private BusinessDistrictsEntity business_districts;
        /**
         * Null when the entry has no stores key, so check before iterating.
         */
        private List<Store> stores;

        public BusinessDistrictsEntity getBusiness_districts() {
            return business_districts;
        }

        public ResultEntity setBusiness_districts(BusinessDistrictsEntity business_districts) {
            this.business_districts = business_districts;
            return this;
        }

        public List<Store> getStores() {
            return stores;
        }

        public ResultEntity setStores(List<Store> stores) {
            this.stores = stores;
            return this;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BusinessDistrictsEntity implements Serializable {
            private String business_district_name;

            public String getBusiness_district_name() {
                return business_district_name;
            }
        }
    }
}
