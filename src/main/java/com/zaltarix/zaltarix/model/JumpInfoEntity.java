/*
 * Holds a need_jump flag and a nested jump_info with a target store name, a target phone and modal
 * text. These are plain holders with no logic, so the flag and the details are read independently.
 */
package com.zaltarix.zaltarix.model;

public class JumpInfoEntity extends BaseEntity{

    private JumpInfoResultEntity result;

    public JumpInfoResultEntity getResult() {
        return result;
    }

    public void setResult(JumpInfoResultEntity result) {
        this.result = result;
    }

    public static class JumpInfoResultEntity {

        /**
         * Boxed Boolean, so it is null when the key is absent, and isNeed_jump returns it as is.
         * Writing if (r.isNeed_jump()) then throws NullPointerException on unboxing, while
         * Boolean.TRUE.equals(r.isNeed_jump()) treats null as false.
         */
        private Boolean need_jump;
        /**
         * May be null even when need_jump is true, since nothing here makes the two arrive
         * together.
         */
        private JumpInfoDTO jump_info;

        public Boolean isNeed_jump() {
            return need_jump;
        }

        public void setNeed_jump(Boolean need_jump) {
            this.need_jump = need_jump;
        }

        public JumpInfoDTO getJump_info() {
            return jump_info;
        }

        public void setJump_info(JumpInfoDTO jump_info) {
            this.jump_info = jump_info;
        }

        public static class JumpInfoDTO {

            private String target_store_name;
            private String target_phone;
            private String modal_info;

            public String getTarget_store_name() {
                return target_store_name;
            }

            public void setTarget_store_name(String target_store_name) {
                this.target_store_name = target_store_name;
            }

            public String getTarget_phone() {
                return target_phone;
            }

            public void setTarget_phone(String target_phone) {
                this.target_phone = target_phone;
            }

            public String getModal_info() {
                return modal_info;
            }

            public void setModal_info(String modal_info) {
                this.modal_info = modal_info;
            }
        }
    }
}
