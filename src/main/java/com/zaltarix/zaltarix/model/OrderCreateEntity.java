package com.zaltarix.zaltarix.model;

public class OrderCreateEntity extends BaseEntity {

	private ResultEntity result;

	public ResultEntity getResult() {
		return result;
	}

	public OrderCreateEntity setResult(ResultEntity result) {
		this.result = result;
		return this;
	}

	/**
	 * id stays null until setId is called or the JSON supplies it.
	 */
	public static class ResultEntity {
		private String id;

		public ResultEntity() {
		}

		// Accepts a plain string value; the value itself is not kept
		public ResultEntity(String value) {
		}

		public String getId() {
			return id;
		}

		public ResultEntity setId(String id) {
			this.id = id;
			return this;
		}
	}
}
