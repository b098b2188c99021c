/*
 * Request body for creating an order. The top-level object holds the order details, the renter, a
 * longitude/latitude pair and a list of insurance lines. Field names are in snake_case, so a
 * field-based serializer emits them unchanged as request keys. These classes are write-only, with
 * setters and no getters.
 */
package com.zaltarix.zaltarix.model;

import java.util.List;

public class OrderCreateRequestEntity {
	private OrderEntity order;
	private RenterEntity renter;
	/**
	 * Coordinates are strings, so the caller decides their format and precision.
	 */
	private String longitude;
	private String latitude;
	private List<InsuranceOrderEntity> insurance_order;

	/**
	 * Top-level setters return void and cannot be chained, unlike the setters on OrderEntity and
	 * InsuranceOrderEntity.
	 */
	public void setOrder(OrderEntity order) {
		this.order = order;
	}

	public void setRenter(RenterEntity renter) {
		this.renter = renter;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setInsurance_order(List<InsuranceOrderEntity> insurance_order) {
		this.insurance_order = insurance_order;
	}

	/**
	 * Every field is a String, including ids, times, and the pay and credit types, and unset
	 * fields stay null. Setters return this, so an order can be built in one chained expression.
	 */
	public static class OrderEntity {
		private String car_category_id;
		private String store_id;
		private String take_car_store_id;
		private String return_car_store_id;
		private String booking_by;
		private String booking_tel;
		private String booking_credentials_type;
		private String booking_credentials_no;
		private String source;
		private String expected_take_at;
		private String expected_return_at;
		/**
		 * promotion_ids and addition_ids are single strings, so a caller with several ids must
		 * combine them into one value before setting it.
		 */
		private String promotion_ids;
		private String addition_ids;
		private String pay_type;
		private String user_remark;
		private String order_channel_id;
		private String credit_auth_type;

		public OrderEntity setOrder_channel_id(String order_channel_id) {
			this.order_channel_id = order_channel_id;
			return this;
		}

		public OrderEntity setStore_id(String store_id) {
			this.store_id = store_id;
			return this;
		}

		public OrderEntity setCar_category_id(String car_category_id) {
			this.car_category_id = car_category_id;
			return this;
		}

		public OrderEntity setBooking_by(String booking_by) {
			this.booking_by = booking_by;
			return this;
		}

		public OrderEntity setBooking_tel(String booking_tel) {
			this.booking_tel = booking_tel;
			return this;
		}

		public OrderEntity setBooking_credentials_type(String booking_credentials_type) {
			this.booking_credentials_type = booking_credentials_type;
			return this;
		}

		public OrderEntity setBooking_credentials_no(String booking_credentials_no) {
			this.booking_credentials_no = booking_credentials_no;
			return this;
		}

		public OrderEntity setSource(String source) {
			this.source = source;
			return this;
		}

		public OrderEntity setTake_car_store_id(String take_car_store_id) {
			this.take_car_store_id = take_car_store_id;
			return this;
		}

		public OrderEntity setReturn_car_store_id(String return_car_store_id) {
			this.return_car_store_id = return_car_store_id;
			return this;
		}

		public OrderEntity setExpected_take_at(String expected_take_at) {
			this.expected_take_at = expected_take_at;
			return this;
		}

		public OrderEntity setExpected_return_at(String expected_return_at) {
			this.expected_return_at = expected_return_at;
			return this;
		}

		public OrderEntity setPromotion_ids(String promotion_ids) {
			this.promotion_ids = promotion_ids;
			return this;
		}

		public OrderEntity setAddition_ids(String addition_ids) {
			this.addition_ids = addition_ids;
			return this;
		}

		public OrderEntity setPay_type(String pay_type) {
			this.pay_type = pay_type;
			return this;
		}

		public OrderEntity setUser_remark(String user_remark) {
			this.user_remark = user_remark;
			return this;
		}

		public OrderEntity setCredit_auth_type(String credit_auth_type) {
			this.credit_auth_type = credit_auth_type;
			return this;
		}
	}

	/**
	 * Setters return void here, so a renter is filled with separate statements.
	 */
	public static class RenterEntity {
		private String name;
		private String telphone;
		private String credentials_type;
		private String credentials_no;

		public void setName(String name) {
			this.name = name;
		}

		public void setTelphone(String telphone) {
			this.telphone = telphone;
		}

		public void setCredentials_type(String credentials_type) {
			this.credentials_type = credentials_type;
		}

		public void setCredentials_no(String credentials_no) {
			this.credentials_no = credentials_no;
		}
	}

	/**
	 * One insurance line, made of an id and a quantity, both strings, for example built with
	 * setId(id).setQuantity("1").
	 */
	public static class InsuranceOrderEntity {
		private String id;
		private String quantity;

		public InsuranceOrderEntity setId(String id) {
			this.id = id;
			return this;
		}

		public InsuranceOrderEntity setQuantity(String quantity) {
			this.quantity = quantity;
			return this;
		}
	}
}
