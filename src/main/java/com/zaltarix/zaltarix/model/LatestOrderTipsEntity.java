/*
 * Models a tip about a recent order. The result holds one DataEntity with an order id, a tag, a
 * nested message with button text, the take and return store names, and the expected times. All
 * values are strings or nested holders, with no logic or parsing. Setters are mixed: two return
 * the DataEntity for chaining, the others return void, and two fields have no setter at all.
 */
package com.zaltarix.zaltarix.model;

public class LatestOrderTipsEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Null when absent, and so is data.msg, so read through both levels with null checks.
         */
        private DataEntity data;

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public static class DataEntity {

            private String order_id;
            private String tag;
            private MsgEntity msg;
            private String take_car_store_name;
            private String return_car_store_name;
            /**
             * Expected times stay raw strings. Their format is not checked here, and any
             * comparison needs parsing by the caller.
             */
            private String expected_take_at;
            private String expected_return_at;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public MsgEntity getMsg() {
                return msg;
            }

            public void setMsg(MsgEntity msg) {
                this.msg = msg;
            }

            public String getTake_car_store_name() {
                return take_car_store_name;
            }

            /**
             * Returns this so calls can chain, for example
             * data.setTake_car_store_name(a).setExpected_take_at(b). setTag, setOrder_id and
             * setMsg return void and cannot join such a chain.
             */
            public DataEntity setTake_car_store_name(String take_car_store_name) {
                this.take_car_store_name = take_car_store_name;
                return this;
            }

            public String getExpected_take_at() {
                return expected_take_at;
            }

            public DataEntity setExpected_take_at(String expected_take_at) {
                this.expected_take_at = expected_take_at;
                return this;
            }

            /**
             * return_car_store_name and expected_return_at have getters but no setters, so code
             * cannot assign them through this class. They stay null unless something fills the
             * fields directly.
             */
            public String getReturn_car_store_name() {
                return return_car_store_name;
            }

            public String getExpected_return_at() {
                return expected_return_at;
            }

            public static class MsgEntity {
                private String msg;
                private String button_text;

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public String getButton_text() {
                    return button_text;
                }

                public void setButton_text(String button_text) {
                    this.button_text = button_text;
                }
            }
        }
    }
}
