/*
 * Holds a nearby-store response: the shared fields from BaseEntity plus a result carrying two
 * Store lists, a recommended list and a general shop list. Unknown JSON keys are ignored at both
 * levels, and a key missing from the payload leaves its list null.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearbyStoreEntity extends BaseEntity {

	private ResultEntity result;

	public ResultEntity getResult() {
		return result;
	}

	public void setResult(ResultEntity result) {
		this.result = result;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ResultEntity implements Serializable {

		List<Store> recommend_store;
		List<Store> shop_list;

		public List<Store> getShop_list() {
			return shop_list;
		}

		public void setShop_list(List<Store> shop_list) {
			this.shop_list = shop_list;
		}

		public List<Store> getRecommend_store() {
			return recommend_store;
		}

		public void setRecommend_store(List<Store> recommend_store) {
			this.recommend_store = recommend_store;
		}
	}
}
