/*
 * Models a paged order-list response: the result holds a total count, a page, a page size and a
 * list of orders. Each order carries status, booking, pricing, store, car category, notice, group
 * payment and invoice data. Jackson ignores unknown keys at every annotated level. Most fields
 * have only a getter, and under Jackson's default settings a visible getter lets the matching
 * private field be filled during parsing. Prices, quantities and times are kept as strings, so
 * callers convert them before any arithmetic or formatting.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Order extends BaseEntity {

	private ResultEntity result;

	public ResultEntity getResult() {
		return result;
	}

	/**
	 * This class is Serializable, as are all the nested classes here. Java serialization of an
	 * order still needs every referenced type, such as Store and VehicleTagValuesEntity, to be
	 * serializable too.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ResultEntity implements Serializable {
		/**
		 * total is an int, while page and per_page stay strings, so the paging values need parsing
		 * before they can be compared with total.
		 */
		private int total;
		private String page;
		private String per_page;

		private List<OrdersEntity> orders;

		public int getTotal() {
			return total;
		}

		public String getPage() {
			return page;
		}

		public String getPer_page() {
			return per_page;
		}

		public List<OrdersEntity> getOrders() {
			return orders;
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class OrdersEntity implements Serializable {
			private String id;
			private String order_no;
			/**
			 * A numeric status code, kept separately from the string front_order_status; neither
			 * is derived from the other here.
			 */
			private int order_status_code;
			private boolean can_issue_invoice;
			private OrderGroupEntity order_group;
			private String invoice_pdf_url;

			public String getOrder_version() {
				return order_version;
			}

			private String order_version;
			private boolean permit_cancel;

			private String rent_day;
			private String expected_take_at;
			private String expected_return_at;
			private String booking_at;
			private String booking_by;
			private String booking_tel;
			private String booking_credentials_type;
			private String booking_credentials_no;
			/**
			 * Absent boolean keys such as pay_status, permit_cancel and permit_relet default to
			 * false.
			 */
			private boolean pay_status;
			private String car_price;
			private String additional_service_price;
			private String pre_authorization;
			private String deposit;
			private String deposit_status;
			private String discount_price;
			private String total_price;
			private NoticeEntity notice;
			private String comment_id;
			/**
			 * store and return_car_store are parsed as two independent Store objects, and either
			 * one is null when its key is absent.
			 */
			private Store store;
			private CarCategoryEntity car_category;
			private String relet_status;
			private boolean permit_relet;

			public String getPre_authorization() {
				return pre_authorization;
			}

			private String front_order_status;

			public String getFront_order_status() {
				return front_order_status;
			}

			private String qr_code_url;
			private boolean one_more_order;
			private String renting_by;
			private Store return_car_store;

			public Store getReturn_car_store() {
				return return_car_store;
			}

			public boolean isOne_more_order() {
				return one_more_order;
			}

			public String getRenting_by() {
				return renting_by;
			}

			public String getQr_code_url() {
				return qr_code_url;
			}

			public String getId() {
				return id;
			}

			public String getOrder_no() {
				return order_no;
			}

			public int getOrder_status_code() {
				return order_status_code;
			}

			public boolean isPermit_cancel() {
				return permit_cancel;
			}

			public String getRent_day() {
				return rent_day;
			}

			public String getExpected_take_at() {
				return expected_take_at;
			}

			public String getExpected_return_at() {
				return expected_return_at;
			}

			public String getBooking_at() {
				return booking_at;
			}

			public String getBooking_by() {
				return booking_by;
			}

			public String getBooking_tel() {
				return booking_tel;
			}

			public String getBooking_credentials_type() {
				return booking_credentials_type;
			}

			public String getBooking_credentials_no() {
				return booking_credentials_no;
			}

			public boolean isPay_status() {
				return pay_status;
			}

			public String getCar_price() {
				return car_price;
			}

			public String getAdditional_service_price() {
				return additional_service_price;
			}

			public String getDeposit() {
				return deposit;
			}

			public String getDeposit_status() {
				return deposit_status;
			}

			public String getDiscount_price() {
				return discount_price;
			}

			public String getTotal_price() {
				return total_price;
			}

			public NoticeEntity getNotice() {
				return notice;
			}

			public String getComment_id() {
				return comment_id;
			}

			public Store getStore() {
				return store;
			}

			public CarCategoryEntity getCar_category() {
				return car_category;
			}

			public String getRelet_status() {
				return relet_status;
			}

			public boolean isPermit_relet() {
				return permit_relet;
			}

			public OrderGroupEntity getOrder_group() {
				return order_group;
			}

			public void setOrder_group(OrderGroupEntity order_group) {
				this.order_group = order_group;
			}

			public String getInvoice_pdf_url() {
				return invoice_pdf_url;
			}

			public void setInvoice_pdf_url(String invoice_pdf_url) {
				this.invoice_pdf_url = invoice_pdf_url;
			}

			public boolean isCan_issue_invoice() {
				return can_issue_invoice;
			}

			public void setCan_issue_invoice(boolean can_issue_invoice) {
				this.can_issue_invoice = can_issue_invoice;
			}

			public InvoiceInfoEntity getInvoice_info() {
				return invoice_info;
			}

			public void setInvoice_info(InvoiceInfoEntity invoice_info) {
				this.invoice_info = invoice_info;
			}

			/**
			 * The field is declared after its accessors; field order has no effect on parsing.
			 */
			private InvoiceInfoEntity invoice_info;

			/**
			 * Unlike its sibling classes, this one carries no ignoreUnknown annotation, so unknown
			 * keys inside invoice_info follow the mapper's own configuration.
			 */
			public static class InvoiceInfoEntity implements Serializable {
				private String id;

				public String getId() {
					return id;
				}

				public void setId(String id) {
					this.id = id;
				}

				public String getType() {
					return type;
				}

				public void setType(String type) {
					this.type = type;
				}

				public String getInvoice_category() {
					return invoice_category;
				}

				/**
				 * Returns this so calls can be chained, while setId and setType return void.
				 */
				public InvoiceInfoEntity setInvoice_category(String invoice_category) {
					this.invoice_category = invoice_category;
					return this;
				}

				private String type;
				private String invoice_category;

			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class NoticeEntity implements Serializable {
				private List<String> order_notice_attached_rule;

				public void setOrder_notice_attached_rule(List<String> order_notice_attached_rule) {
					this.order_notice_attached_rule = order_notice_attached_rule;
				}

				public List<String> getOrder_notice_attached_rule() {
					return order_notice_attached_rule;
				}
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class CarCategoryEntity implements Serializable {

				private String category_name;
				private String displacement;
				private String gear_name;
				private String preview_new_image_url;
				private String seat_qty;
				private String vehicle_name;

				private List<VehicleTagValuesEntity> vehicle_tag_values;

				public String getCategory_name() {
					return category_name;
				}

				public String getGear_name() {
					return gear_name;
				}

				public String getSeat_qty() {
					return seat_qty;
				}

				public String getVehicle_name() {
					return vehicle_name;
				}

				public String getPreview_new_image_url() {
					return preview_new_image_url;
				}

				/**
				 * Returns this for chaining. It is the only setter in this class, so the other car
				 * data changes only through parsing.
				 */
				public CarCategoryEntity setPreview_new_image_url(String preview_new_image_url) {
					this.preview_new_image_url = preview_new_image_url;
					return this;
				}

				public String getDisplacement() {
					return displacement;
				}

				public List<VehicleTagValuesEntity> getVehicle_tag_values() {
					return vehicle_tag_values;
				}

			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class OrderGroupEntity implements Serializable {
				private String amount;
				private String due_payment;

				public String getAmount() {
					return amount;
				}

				public void setAmount(String amount) {
					this.amount = amount;
				}

				public String getDue_payment() {
					return due_payment;
				}

				public void setDue_payment(String due_payment) {
					this.due_payment = due_payment;
				}
			}
		}
	}
}
