/*
 * Holds one configuration payload: BaseData wraps a single ResultEntity, which carries many flags,
 * texts, identifiers, maps and nested value objects. All of them are exposed through getters and,
 * for most, setters. None of the methods computes, validates or copies anything, so callers read
 * and write the exact instances held. Mapping is driven by annotations: Jackson skips unknown keys
 * on the classes marked ignoreUnknown and renames several properties through @JsonProperty, while
 * one nested field uses Gson's @SerializedName. Keys absent from the payload leave references null
 * and primitives at false or 0, except where a field initializer gives another starting value.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Outer envelope whose only own state is the result object. The ignoreUnknown flag makes Jackson
 * skip any key at this level that has no matching property here, instead of failing the whole
 * read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseData extends BaseEntity {

    /**
     * Null until it is set or mapped, and every configuration value below is reached only through
     * this one reference, so callers need a null check here before reading any of it.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Returns this so the call can be chained. For example, new
     * BaseData().setResult(r).getResult() yields the same r. The reference is stored as given,
     * with no copy and no null check.
     */
    public BaseData setResult(ResultEntity result) {
        this.result = result;
        return this;
    }

    /**
     * Flat container for the configuration values nested under the result key. ignoreUnknown
     * applies to this class itself; the nested static classes without the same annotation depend
     * on the mapper's own setting when their objects carry extra keys. It implements Serializable,
     * and so does every nested type declared below, so the declared types form one
     * Java-serializable tree.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Static, so it belongs to the class and not to any instance. Jackson does not map static
         * fields and Java serialization skips them, so this value never travels with a payload and
         * cannot be overwritten by one.
         */
        public static final String RENT_PERIOD_TYPE = "less_one";
        /**
         * Nested object that stays null when the payload omits it. In that case
         * getChange_phone_tips returns null, not an empty entity, so callers must check before
         * reading its tips or customer_server.
         */
        private ChangePhoneTipsEntity change_phone_tips;
        /**
         * The JSON key starts with an uppercase letter and differs from the name Jackson would
         * derive from getAlipayRealNameScopeConfig, so the annotation is what binds it. The getter
         * hands back this same array, so writing into its slots changes this object's state.
         */
        @JsonProperty("AlipayRealNameScopeConfig")
        private String[] alipayRealNameScopeConfig;
        private String zhima_note;

        /**
         * Bound from the key IMAppConfig. The annotation overrides the lower-case name Jackson
         * would otherwise build from the getImAppConfig and setImAppConfig pair.
         */
        @JsonProperty("IMAppConfig")
        private IMAppConfig imAppConfig;

        /**
         * Primitive boolean, so a missing key reads as false and callers cannot tell it apart from
         * an explicit false.
         */
        private boolean recharge_btn_display_config;
        private String zhima_credit_ad;
        private FaceOcrConfig face_ocr_config;
        /**
         * Only a getter is declared for this flag, so callers cannot change it through this class.
         * It is false whenever nothing has assigned it.
         */
        private boolean monthly_rent_enable;
        private String xiaobai_credit_image_url;
        private String apply_new_easy_rent_pic;
        private UpgradeEasyRentSuccessTipsEntity upgrade_easy_rent_success_tips;
        private CouponTransferRulesEntity coupon_transfer_rules;
        private String car_category_vehicle_type;
        /**
         * List of type and name pairs. It is null, not empty, when the key is absent, and the
         * getter returns the stored list itself.
         */
        private List<SelectCarCategoryRemindTabsEntity> select_car_category_remind_tabs;
        private String recommend_prize;
        private String peccancy_instructions;
        private String insurance_instruction;
        private CouponUsageEntitiy coupon_usage;
        /**
         * Two separate identifier strings, the second with an _new suffix. Each has its own getter
         * and setter, and neither falls back to the other when it is null.
         */
        private String easy_zu_xieyi_id;
        private String easy_zu_xieyi_id_new;
        private String month_card_agreement_id;
        private String privacy_protection_statement_xieyi_id;
        private String easy_rent_apply_entrance_type;
        private String driving_license_appointment_tips;
        private String shared_deposit_note;
        private String bind_credit_card_guide;
        private String binding_card_instructions;
        private String licence_appointment_success_tips;
        /**
         * Bound from the key RentPeriod. It is a String-to-String map whose entries are kept
         * exactly as the payload gives them, with no key or value checks in this class.
         */
        @JsonProperty("RentPeriod")
        private Map<String, String> rentPeriod;

        /**
         * Single-string wrapper, null when absent. Its only content is reached through
         * getLong_lease_description().getDescription().
         */
        private LongLeaseDescriptionEntity long_lease_description;

        /**
         * This field name starts with an uppercase F, unlike its neighbours. The annotation pins
         * the JSON key to FeedbackType, and getFeedbackType and setFeedbackType are the accessors
         * that read and write it.
         */
        @JsonProperty("FeedbackType")
        private Map<String, String> FeedbackType;
        /**
         * Primitive int bound from RentDayBook. A missing key leaves 0, so an explicit 0 and an
         * absent value look the same to callers.
         */
        @JsonProperty("RentDayBook")
        private int rentDayBook;
        /**
         * Getter only and no setter. This int is 0 whenever nothing has assigned it.
         */
        private int hotel_advance_day;
        private String xiaobai_tips;

        private String app_help_link;
        private ShareDepositEntity share_deposit;
        /**
         * Uses a camelCase name, unlike the snake_case fields around it. The Jackson key taken
         * from getRecommendPlaceHolder is therefore recommendPlaceHolder exactly.
         */
        private String recommendPlaceHolder;
        private String easy_zu_ad_url_new;
        /**
         * Two parallel texts held in separate fields. Nothing in this class joins or orders them,
         * so callers decide how the 1 and 2 variants combine.
         */
        private String orderCommitSuccessText1;
        private String orderCommitSuccessText2;
        /**
         * String-to-String map that is null when absent. The getter returns the stored map itself,
         * so changes made by callers show up for every other reader.
         */
        private Map<String, String> order_cancel_reason;
        private String free_ride_payment_tips;
        private GPSCityConfigEntity gps_city_config;
        private String easy_zu_ad_slug;
        private EasyAddOilEntity easy_add_oil;
        /**
         * Bound from AppStoreValueSwitch. Reading the flag takes
         * getAppStoreValueSwitch().getAndroid().isActive(), and either of the first two steps can
         * return null.
         */
        @JsonProperty("AppStoreValueSwitch")
        private AppStoreValueSwitchEntity appStoreValueSwitch;
        private String scoreDescription;
        /**
         * One-string wrapper holding a url. It is null when the payload omits it.
         */
        private InvoiceIssueRuleEntitiy invoice_issue_rule;
        /**
         * Both invoice notes expose only getters, so their values cannot be replaced through this
         * class.
         */
        private String invoice_note1;
        private String invoice_note2;
        /**
         * The camelCase field name gives the Jackson key idCardOrc through its getter and setter,
         * unlike the snake_case keys used by most siblings.
         */
        private IdCardOrcEntity idCardOrc;
        /**
         * The annotation repeats the field's own name. It marks the field for Jackson explicitly
         * but does not change the key.
         */
        @JsonProperty("androidShouQiDowload")
        private String androidShouQiDowload;
        private String xiaobai_note;
        /**
         * The key comes from the field name, termination, not from the type name
         * EasyRentRefundBaseEntity, so renaming either one has different effects.
         */
        private EasyRentRefundBaseEntity termination;
        @JsonProperty("MyService_v2")
        private List<MyServiceEnTity> myServiceEnTities;
        /**
         * Bound from JiguangVerifySwitch. As a primitive it reads as false when absent.
         */
        @JsonProperty("JiguangVerifySwitch")
        private boolean jiguangVerifySwitch;
        private Map<String, String> order_unpaid_tips;
        /**
         * The is_ prefix is part of the field name, so its getter repeats it as
         * isIs_android_open_hotfix.
         */
        private boolean is_android_open_hotfix;
        /**
         * Its getter is named exactly like the field, is_app_show_order_confirm_h5, while its
         * setter follows the setIs_ form.
         */
        private boolean is_app_show_order_confirm_h5;
        private TakeCarAddTimeEntity take_car_add_time;

        /**
         * Declared as the concrete ArrayList and not as List, so the setter accepts only an
         * ArrayList. A List obtained elsewhere has to be wrapped in one before it can be stored.
         */
        private ArrayList<NewEasyRentMemberFunctionEntity> new_easy_rent_member_function;
        private boolean is_show_store_type_when_jmd;
        /**
         * camelCase key orderPriceDetailDesc. The list holds name and desc pairs and is returned
         * by reference.
         */
        private List<OrderPriceDetailDescEntity> orderPriceDetailDesc;
        private boolean bind_credit_card_in_sfz_only;
        /**
         * The nested entity starts its android flag at true. If this whole object is missing from
         * the payload, however, this reference is null and that default never applies.
         */
        private OrderConfirmRuleCheckedEntity order_confirm_rule_checked;

        private ProtocolProtectionInstructionsEntity protocol_protection_instructions;
        private boolean is_app_show_old_order_time_select;

        private GoLoginTipsEntity go_login_tips;

        /**
         * List of code, name and desc entries. It is null when absent, and the entries keep the
         * order of the list they were stored from.
         */
        private List<OrderDepositNoteEntity> order_deposit_note;

        /**
         * Groups share data, apply text and a list of benefits. Each of the three parts can be
         * null on its own.
         */
        private RespectDoctorEasyRentContextEntity respect_doctor_easy_rent_context;
        /**
         * Holds three dialog variants: continue, become and upgrade. Any of them can be null
         * independently of the others.
         */
        private NewEasyRentDialogsEntity new_easy_rent_dialogs;
        private FeEasyRentDisplayConfigEntity fe_easy_rent_display_config;
        private boolean app_enable_fangche;
        private boolean respect_easy_rent_display_config;

        /**
         * Getter only. The flag is false unless something has assigned it.
         */
        private boolean android_disable_service_in_baidu_channel;
        /**
         * Bound from AppOperationLogSwitchConfig and exposed only through a getter. Its nested
         * flags are reached through getAndroid() and then getFile() or getRealtime().
         */
        @JsonProperty("AppOperationLogSwitchConfig")
        private AppOperationLogSwitchConfig appOperationLogSwitchConfig;
        /**
         * Both member-transfer values are bound from capitalised keys and expose only getters, so
         * nothing in this class can change them after they are built.
         */
        @JsonProperty("MemberTransferShowWindows")
        private boolean memberTransferShowWindows;
        @JsonProperty("MemberTransferTips")
        private String memberTransferTips;

        /**
         * Getter only. The flag reads false when unset.
         */
        private boolean is_jump_switch;

        /**
         * Two-string object; it is null when the payload has no accident key.
         */
        private AccidentBean accident;
        private boolean easy_rent_is_authentication;

        public ChangePhoneTipsEntity getChange_phone_tips() {
            return change_phone_tips;
        }

        public void setChange_phone_tips(ChangePhoneTipsEntity change_phone_tips) {
            this.change_phone_tips = change_phone_tips;
        }

        /**
         * Returns the array reference itself, not a copy. A null result means the value was never
         * set or mapped.
         */
        public String[] getAlipayRealNameScopeConfig() {
            return alipayRealNameScopeConfig;
        }

        public void setAlipayRealNameScopeConfig(String[] alipayRealNameScopeConfig) {
            this.alipayRealNameScopeConfig = alipayRealNameScopeConfig;
        }

        public String getZhima_note() {
            return zhima_note;
        }

        /**
         * Returns this, unlike the void setters around it, so calls can be chained. For example,
         * r.setZhima_note(a).setZhima_credit_ad(b) sets both fields and yields r.
         */
        public ResultEntity setZhima_note(String zhima_note) {
            this.zhima_note = zhima_note;
            return this;
        }

        public IMAppConfig getImAppConfig() {
            return imAppConfig;
        }

        public void setImAppConfig(IMAppConfig imAppConfig) {
            this.imAppConfig = imAppConfig;
        }

        public boolean isRecharge_btn_display_config() {
            return recharge_btn_display_config;
        }

        public void setRecharge_btn_display_config(boolean recharge_btn_display_config) {
            this.recharge_btn_display_config = recharge_btn_display_config;
        }

        public String getZhima_credit_ad() {
            return zhima_credit_ad;
        }

        /**
         * Returns the stored entity or null. Its four int settings all read 0 when their keys were
         * absent.
         */
        public FaceOcrConfig getFace_ocr_config() {
            return face_ocr_config;
        }

        public void setFace_ocr_config(FaceOcrConfig face_ocr_config) {
            this.face_ocr_config = face_ocr_config;
        }

        /**
         * Fluent like setZhima_note, so it can sit anywhere in a chain of other setters that also
         * return ResultEntity.
         */
        public ResultEntity setZhima_credit_ad(String zhima_credit_ad) {
            this.zhima_credit_ad = zhima_credit_ad;
            return this;
        }

        public boolean isMonthly_rent_enable() {
            return monthly_rent_enable;
        }

        public String getXiaobai_credit_image_url() {
            return xiaobai_credit_image_url;
        }

        public void setXiaobai_credit_image_url(String xiaobai_credit_image_url) {
            this.xiaobai_credit_image_url = xiaobai_credit_image_url;
        }

        public String getApply_new_easy_rent_pic() {
            return apply_new_easy_rent_pic;
        }

        public void setApply_new_easy_rent_pic(String apply_new_easy_rent_pic) {
            this.apply_new_easy_rent_pic = apply_new_easy_rent_pic;
        }

        public UpgradeEasyRentSuccessTipsEntity getUpgrade_easy_rent_success_tips() {
            return upgrade_easy_rent_success_tips;
        }

        public void setUpgrade_easy_rent_success_tips(UpgradeEasyRentSuccessTipsEntity upgrade_easy_rent_success_tips) {
            this.upgrade_easy_rent_success_tips = upgrade_easy_rent_success_tips;
        }

        public CouponTransferRulesEntity getCoupon_transfer_rules() {
            return coupon_transfer_rules;
        }

        public void setCoupon_transfer_rules(CouponTransferRulesEntity coupon_transfer_rules) {
            this.coupon_transfer_rules = coupon_transfer_rules;
        }

        public String getCar_category_vehicle_type() {
            return car_category_vehicle_type;
        }

        /**
         * Returns this for chaining. The value is stored unchanged, and null is accepted.
         */
        public ResultEntity setCar_category_vehicle_type(String car_category_vehicle_type) {
            this.car_category_vehicle_type = car_category_vehicle_type;
            return this;
        }

        public List<SelectCarCategoryRemindTabsEntity> getSelect_car_category_remind_tabs() {
            return select_car_category_remind_tabs;
        }

        public void setSelect_car_category_remind_tabs(List<SelectCarCategoryRemindTabsEntity> select_car_category_remind_tabs) {
            this.select_car_category_remind_tabs = select_car_category_remind_tabs;
        }

        public String getRecommend_prize() {
            return recommend_prize;
        }

        public ResultEntity setRecommend_prize(String recommend_prize) {
            this.recommend_prize = recommend_prize;
            return this;
        }


        public String getPeccancy_instructions() {
            return peccancy_instructions;
        }

        public void setPeccancy_instructions(String peccancy_instructions) {
            this.peccancy_instructions = peccancy_instructions;
        }

        public String getInsurance_instruction() {
            return insurance_instruction;
        }

        public void setInsurance_instruction(String insurance_instruction) {
            this.insurance_instruction = insurance_instruction;
        }

        public CouponUsageEntitiy getCoupon_usage() {
            return coupon_usage;
        }

        public void setCoupon_usage(CouponUsageEntitiy coupon_usage) {
            this.coupon_usage = coupon_usage;
        }

        public String getEasy_zu_xieyi_id() {
            return easy_zu_xieyi_id;
        }

        public void setEasy_zu_xieyi_id(String easy_zu_xieyi_id) {
            this.easy_zu_xieyi_id = easy_zu_xieyi_id;
        }

        public String getEasy_zu_xieyi_id_new() {
            return easy_zu_xieyi_id_new;
        }

        public void setEasy_zu_xieyi_id_new(String easy_zu_xieyi_id_new) {
            this.easy_zu_xieyi_id_new = easy_zu_xieyi_id_new;
        }

        public String getMonth_card_agreement_id() {
            return month_card_agreement_id;
        }

        public void setMonth_card_agreement_id(String month_card_agreement_id) {
            this.month_card_agreement_id = month_card_agreement_id;
        }

        public String getPrivacy_protection_statement_xieyi_id() {
            return privacy_protection_statement_xieyi_id;
        }

        public ResultEntity setPrivacy_protection_statement_xieyi_id(String privacy_protection_statement_xieyi_id) {
            this.privacy_protection_statement_xieyi_id = privacy_protection_statement_xieyi_id;
            return this;
        }

        public String getEasy_rent_apply_entrance_type() {
            return easy_rent_apply_entrance_type;
        }

        public void setEasy_rent_apply_entrance_type(String easy_rent_apply_entrance_type) {
            this.easy_rent_apply_entrance_type = easy_rent_apply_entrance_type;
        }

        public String getDriving_license_appointment_tips() {
            return driving_license_appointment_tips;
        }

        /**
         * The field it returns is declared near the end of the class. Java lets methods use fields
         * declared later, so this placement changes nothing about access.
         */
        public List<String> getUpload_violation_pic_examples() {
            return upload_violation_pic_examples;
        }

        public void setUpload_violation_pic_examples(List<String> upload_violation_pic_examples) {
            this.upload_violation_pic_examples = upload_violation_pic_examples;
        }

        public void setDriving_license_appointment_tips(String driving_license_appointment_tips) {
            this.driving_license_appointment_tips = driving_license_appointment_tips;
        }

        public String getShared_deposit_note() {
            return shared_deposit_note;
        }

        public ResultEntity setShared_deposit_note(String shared_deposit_note) {
            this.shared_deposit_note = shared_deposit_note;
            return this;
        }

        public String getBind_credit_card_guide() {
            return bind_credit_card_guide;
        }

        public void setBind_credit_card_guide(String bind_credit_card_guide) {
            this.bind_credit_card_guide = bind_credit_card_guide;
        }

        public String getBinding_card_instructions() {
            return binding_card_instructions;
        }

        public void setBinding_card_instructions(String binding_card_instructions) {
            this.binding_card_instructions = binding_card_instructions;
        }


        public String getLicence_appointment_success_tips() {
            return licence_appointment_success_tips;
        }

        public void setLicence_appointment_success_tips(String licence_appointment_success_tips) {
            this.licence_appointment_success_tips = licence_appointment_success_tips;
        }

        /**
         * Returns the raw int from RentDayBook, which is 0 when the key was missing.
         */
        public int getRentDayBook() {
            return rentDayBook;
        }

        public int getHotel_advance_day() {
            return hotel_advance_day;
        }

        /**
         * Fluent setter. It accepts any int, including negative values, since no range is checked
         * here.
         */
        public ResultEntity setRentDayBook(int rentDayBook) {
            this.rentDayBook = rentDayBook;
            return this;
        }

        public String getXiaobai_tips() {
            return xiaobai_tips;
        }

        public void setXiaobai_tips(String xiaobai_tips) {
            this.xiaobai_tips = xiaobai_tips;
        }


        /**
         * Returns the same map instance that was stored, so additions made by a caller are seen by
         * every later reader.
         */
        public Map<String, String> getFeedbackType() {
            return FeedbackType;
        }

        /**
         * The parameter has the same name as the field, so this.FeedbackType is needed to reach
         * the field. Without it the assignment would write to the parameter only.
         */
        public ResultEntity setFeedbackType(Map<String, String> FeedbackType) {
            this.FeedbackType = FeedbackType;
            return this;
        }

        public String getAndroidShouQiDowload() {
            return androidShouQiDowload;
        }

        public void setAndroidShouQiDowload(String androidShouQiDowload) {
            this.androidShouQiDowload = androidShouQiDowload;
        }

        /**
         * Returns the stored RentPeriod map or null, never an empty placeholder.
         */
        public Map<String, String> getRentPeriod() {
            return rentPeriod;
        }

        public void setRentPeriod(Map<String, String> rentPeriod) {
            this.rentPeriod = rentPeriod;
        }


        public LongLeaseDescriptionEntity getLong_lease_description() {
            return long_lease_description;
        }

        public void setLong_lease_description(LongLeaseDescriptionEntity long_lease_description) {
            this.long_lease_description = long_lease_description;
        }

        public String getApp_help_link() {
            return app_help_link;
        }

        /**
         * Fluent setter for a plain string. No format check is applied.
         */
        public ResultEntity setApp_help_link(String app_help_link) {
            this.app_help_link = app_help_link;
            return this;
        }


        /**
         * Reads a field declared near the end of the class. The list is returned by reference and
         * is null when absent.
         */
        public List<DepositAmountListEntity> getDeposit_amount_list() {
            return deposit_amount_list;
        }

        public void setDeposit_amount_list(List<DepositAmountListEntity> deposit_amount_list) {
            this.deposit_amount_list = deposit_amount_list;
        }

        public ShareDepositEntity getShare_deposit() {
            return share_deposit;
        }

        public void setShare_deposit(ShareDepositEntity share_deposit) {
            this.share_deposit = share_deposit;
        }

        public String getRecommendPlaceHolder() {
            return recommendPlaceHolder;
        }

        public void setRecommendPlaceHolder(String recommendPlaceHolder) {
            this.recommendPlaceHolder = recommendPlaceHolder;
        }

        public String getEasy_zu_ad_url_new() {
            return easy_zu_ad_url_new;
        }

        public void setEasy_zu_ad_url_new(String easy_zu_ad_url_new) {
            this.easy_zu_ad_url_new = easy_zu_ad_url_new;
        }

        public String getOrderCommitSuccessText1() {
            return orderCommitSuccessText1;
        }

        public void setOrderCommitSuccessText1(String orderCommitSuccessText1) {
            this.orderCommitSuccessText1 = orderCommitSuccessText1;
        }

        public String getOrderCommitSuccessText2() {
            return orderCommitSuccessText2;
        }

        public void setOrderCommitSuccessText2(String orderCommitSuccessText2) {
            this.orderCommitSuccessText2 = orderCommitSuccessText2;
        }

        public Map<String, String> getOrder_cancel_reason() {
            return order_cancel_reason;
        }

        public void setOrder_cancel_reason(Map<String, String> order_cancel_reason) {
            this.order_cancel_reason = order_cancel_reason;
        }

        public String getFree_ride_payment_tips() {
            return free_ride_payment_tips;
        }

        public void setFree_ride_payment_tips(String free_ride_payment_tips) {
            this.free_ride_payment_tips = free_ride_payment_tips;
        }

        public GPSCityConfigEntity getGps_city_config() {
            return gps_city_config;
        }

        public void setGps_city_config(GPSCityConfigEntity gps_city_config) {
            this.gps_city_config = gps_city_config;
        }

        public String getEasy_zu_ad_slug() {
            return easy_zu_ad_slug;
        }

        public void setEasy_zu_ad_slug(String easy_zu_ad_slug) {
            this.easy_zu_ad_slug = easy_zu_ad_slug;
        }

        public EasyAddOilEntity getEasy_add_oil() {
            return easy_add_oil;
        }

        public void setEasy_add_oil(EasyAddOilEntity easy_add_oil) {
            this.easy_add_oil = easy_add_oil;
        }

        public AppStoreValueSwitchEntity getAppStoreValueSwitch() {
            return appStoreValueSwitch;
        }

        public void setAppStoreValueSwitch(AppStoreValueSwitchEntity appStoreValueSwitch) {
            this.appStoreValueSwitch = appStoreValueSwitch;
        }

        public String getScoreDescription() {
            return scoreDescription;
        }

        public void setScoreDescription(String scoreDescription) {
            this.scoreDescription = scoreDescription;
        }

        public InvoiceIssueRuleEntitiy getInvoice_issue_rule() {
            return invoice_issue_rule;
        }

        public void setInvoice_issue_rule(InvoiceIssueRuleEntitiy invoice_issue_rule) {
            this.invoice_issue_rule = invoice_issue_rule;
        }

        /**
         * Getter only. Together with getInvoice_note2 it is the only way to read the two invoice
         * notes.
         */
        public String getInvoice_note1() {
            return invoice_note1;
        }

        public String getInvoice_note2() {
            return invoice_note2;
        }

        public IdCardOrcEntity getIdCardOrc() {
            return idCardOrc;
        }

        public void setIdCardOrc(IdCardOrcEntity idCardOrc) {
            this.idCardOrc = idCardOrc;
        }

        public String getXiaobai_note() {
            return xiaobai_note;
        }

        public void setXiaobai_note(String xiaobai_note) {
            this.xiaobai_note = xiaobai_note;
        }

        public EasyRentRefundBaseEntity getTermination() {
            return termination;
        }

        public void setTermination(EasyRentRefundBaseEntity termination) {
            this.termination = termination;
        }

        /**
         * Returns the list bound from MyService_v2, or null when the key was absent.
         */
        public List<MyServiceEnTity> getMyServiceEnTities() {
            return myServiceEnTities;
        }

        public void setMyServiceEnTities(List<MyServiceEnTity> myServiceEnTities) {
            this.myServiceEnTities = myServiceEnTities;
        }

        public Map<String, String> getOrder_unpaid_tips() {
            return order_unpaid_tips;
        }

        /**
         * Fluent setter that stores the map instance as given, with no copy.
         */
        public ResultEntity setOrder_unpaid_tips(Map<String, String> order_unpaid_tips) {
            this.order_unpaid_tips = order_unpaid_tips;
            return this;
        }

        public TakeCarAddTimeEntity getTake_car_add_time() {
            return take_car_add_time;
        }

        public void setTake_car_add_time(TakeCarAddTimeEntity take_car_add_time) {
            this.take_car_add_time = take_car_add_time;
        }


        /**
         * The return type is ArrayList, matching the field and setter, so callers get
         * ArrayList-specific methods without casting.
         */
        public ArrayList<NewEasyRentMemberFunctionEntity> getNew_easy_rent_member_function() {
            return new_easy_rent_member_function;
        }

        public void setNew_easy_rent_member_function(ArrayList<NewEasyRentMemberFunctionEntity> new_easy_rent_member_function) {
            this.new_easy_rent_member_function = new_easy_rent_member_function;
        }

        /**
         * Shares the field's exact name instead of an isXxx form. Its setter uses
         * setIs_show_store_type_when_jmd, which returns this.
         */
        public boolean is_show_store_type_when_jmd() {
            return is_show_store_type_when_jmd;
        }

        public ResultEntity setIs_show_store_type_when_jmd(boolean is_show_store_type_when_jmd) {
            this.is_show_store_type_when_jmd = is_show_store_type_when_jmd;
            return this;
        }

        public boolean is_app_show_order_confirm_h5() {
            return is_app_show_order_confirm_h5;
        }

        public ResultEntity setIs_app_show_order_confirm_h5(boolean is_app_show_order_confirm_h5) {
            this.is_app_show_order_confirm_h5 = is_app_show_order_confirm_h5;
            return this;
        }

        public boolean isIs_android_open_hotfix() {
            return is_android_open_hotfix;
        }

        public ResultEntity setIs_android_open_hotfix(boolean is_android_open_hotfix) {
            this.is_android_open_hotfix = is_android_open_hotfix;
            return this;
        }

        public boolean isJiguangVerifySwitch() {
            return jiguangVerifySwitch;
        }

        public void setJiguangVerifySwitch(boolean jiguangVerifySwitch) {
            this.jiguangVerifySwitch = jiguangVerifySwitch;
        }

        public List<OrderPriceDetailDescEntity> getOrderPriceDetailDesc() {
            return orderPriceDetailDesc;
        }

        /**
         * Fluent setter that keeps the caller's list instance. Later changes to that list
         * therefore show up here.
         */
        public ResultEntity setOrderPriceDetailDesc(List<OrderPriceDetailDescEntity> orderPriceDetailDesc) {
            this.orderPriceDetailDesc = orderPriceDetailDesc;
            return this;
        }

        public boolean isBind_credit_card_in_sfz_only() {
            return bind_credit_card_in_sfz_only;
        }

        public ResultEntity setBind_credit_card_in_sfz_only(boolean bind_credit_card_in_sfz_only) {
            this.bind_credit_card_in_sfz_only = bind_credit_card_in_sfz_only;
            return this;
        }

        public OrderConfirmRuleCheckedEntity getOrder_confirm_rule_checked() {
            return order_confirm_rule_checked;
        }

        public ResultEntity setOrder_confirm_rule_checked(OrderConfirmRuleCheckedEntity order_confirm_rule_checked) {
            this.order_confirm_rule_checked = order_confirm_rule_checked;
            return this;
        }

        public ProtocolProtectionInstructionsEntity getProtocol_protection_instructions() {
            return protocol_protection_instructions;
        }

        public void setProtocol_protection_instructions(ProtocolProtectionInstructionsEntity protocol_protection_instructions) {
            this.protocol_protection_instructions = protocol_protection_instructions;
        }

        /**
         * Getter only. The flag is false when unset.
         */
        public boolean isIs_app_show_old_order_time_select() {
            return is_app_show_old_order_time_select;
        }

        public GoLoginTipsEntity getGo_login_tips() {
            return go_login_tips;
        }

        public void setGo_login_tips(GoLoginTipsEntity go_login_tips) {
            this.go_login_tips = go_login_tips;
        }

        public List<OrderDepositNoteEntity> getOrder_deposit_note() {
            return order_deposit_note;
        }

        public void setOrder_deposit_note(List<OrderDepositNoteEntity> order_deposit_note) {
            this.order_deposit_note = order_deposit_note;
        }

        /**
         * Reads the field declared after the accessors. Its entity exposes two boolean getters and
         * no setters.
         */
        public DrawTicketsEnableEntity getDraw_tickets_enable() {
            return draw_tickets_enable;
        }

        public void setDraw_tickets_enable(DrawTicketsEnableEntity draw_tickets_enable) {
            this.draw_tickets_enable = draw_tickets_enable;
        }

        /**
         * Returns the tab configuration or null. Its title setter is the only chainable one in
         * that entity.
         */
        public MainCenterTabConfigEntity getMain_center_tab_config() {
            return main_center_tab_config;
        }

        public void setMain_center_tab_config(MainCenterTabConfigEntity main_center_tab_config) {
            this.main_center_tab_config = main_center_tab_config;
        }

        public RespectDoctorEasyRentContextEntity getRespect_doctor_easy_rent_context() {
            return respect_doctor_easy_rent_context;
        }

        public void setRespect_doctor_easy_rent_context(RespectDoctorEasyRentContextEntity respect_doctor_easy_rent_context) {
            this.respect_doctor_easy_rent_context = respect_doctor_easy_rent_context;
        }

        public NewEasyRentDialogsEntity getNew_easy_rent_dialogs() {
            return new_easy_rent_dialogs;
        }

        public void setNew_easy_rent_dialogs(NewEasyRentDialogsEntity new_easy_rent_dialogs) {
            this.new_easy_rent_dialogs = new_easy_rent_dialogs;
        }

        public FeEasyRentDisplayConfigEntity getFe_easy_rent_display_config() {
            return fe_easy_rent_display_config;
        }

        public void setFe_easy_rent_display_config(FeEasyRentDisplayConfigEntity fe_easy_rent_display_config) {
            this.fe_easy_rent_display_config = fe_easy_rent_display_config;
        }

        public boolean isApp_enable_fangche() {
            return app_enable_fangche;
        }

        /**
         * Fluent setter. The getter isApp_enable_fangche reads back the same primitive, which is
         * false by default.
         */
        public ResultEntity setApp_enable_fangche(boolean app_enable_fangche) {
            this.app_enable_fangche = app_enable_fangche;
            return this;
        }

        public boolean isAndroid_disable_service_in_baidu_channel() {
            return android_disable_service_in_baidu_channel;
        }

        public boolean isRespect_easy_rent_display_config() {
            return respect_easy_rent_display_config;
        }

        /**
         * Fluent setter that pairs with isRespect_easy_rent_display_config.
         */
        public ResultEntity setRespect_easy_rent_display_config(boolean respect_easy_rent_display_config) {
            this.respect_easy_rent_display_config = respect_easy_rent_display_config;
            return this;
        }

        /**
         * Getter only, for the log switch tree bound from AppOperationLogSwitchConfig.
         */
        public AppOperationLogSwitchConfig getAppOperationLogSwitchConfig() {
            return appOperationLogSwitchConfig;
        }

        public boolean isMemberTransferShowWindows() {
            return memberTransferShowWindows;
        }

        /**
         * Getter only. It returns null when MemberTransferTips was absent.
         */
        public String getMemberTransferTips() {
            return memberTransferTips;
        }

        public boolean isIs_jump_switch() {
            return is_jump_switch;
        }

        /**
         * Returns the accident object or null; it has no setters beyond setAccident.
         */
        public AccidentBean getAccident() {
            return accident;
        }

        public void setAccident(AccidentBean accident) {
            this.accident = accident;
        }

        public boolean isEasy_rent_is_authentication() {
            return easy_rent_is_authentication;
        }

        /**
         * Plain void setter for a primitive, so false and unset cannot be told apart.
         */
        public void setEasy_rent_is_authentication(boolean easy_rent_is_authentication) {
            this.easy_rent_is_authentication = easy_rent_is_authentication;
        }



        /**
         * These fields follow the methods that use them. Java lets fields appear after the methods
         * that refer to them, so their position here does not affect any accessor.
         */
        private DrawTicketsEnableEntity draw_tickets_enable;

        private MainCenterTabConfigEntity main_center_tab_config;
        /**
         * List of amount entries. Each entry keeps its amount as a string and carries an isCus
         * flag.
         */
        private List<DepositAmountListEntity> deposit_amount_list;

        /**
         * Plain string list, null when absent. It is read and written through the accessors placed
         * in the middle of the class.
         */
        private List<String> upload_violation_pic_examples;

        /**
         * Wraps a single boolean. This class has no ignoreUnknown annotation, unlike ResultEntity,
         * so whether extra keys inside this object are accepted depends on the mapper's
         * configuration.
         */
        public static class IMAppConfig implements Serializable{
            private boolean android_im_switch;

            public boolean isAndroid_im_switch() {
                return android_im_switch;
            }

            public void setAndroid_im_switch(boolean android_im_switch) {
                this.android_im_switch = android_im_switch;
            }
        }

        /**
         * Four independent int settings, two for each platform prefix. Each reads 0 when absent,
         * and nothing here enforces a minimum or maximum.
         */
        public static class FaceOcrConfig implements Serializable{
            private int android_pic_num;
            private int android_pic_compress_size;
            private int ios_pic_num;
            private int ios_pic_compress_size;

            public int getAndroid_pic_num() {
                return android_pic_num;
            }

            public void setAndroid_pic_num(int android_pic_num) {
                this.android_pic_num = android_pic_num;
            }

            public int getAndroid_pic_compress_size() {
                return android_pic_compress_size;
            }

            public void setAndroid_pic_compress_size(int android_pic_compress_size) {
                this.android_pic_compress_size = android_pic_compress_size;
            }

            public int getIos_pic_num() {
                return ios_pic_num;
            }

            public void setIos_pic_num(int ios_pic_num) {
                this.ios_pic_num = ios_pic_num;
            }

            public int getIos_pic_compress_size() {
                return ios_pic_compress_size;
            }

            public void setIos_pic_compress_size(int ios_pic_compress_size) {
                this.ios_pic_compress_size = ios_pic_compress_size;
            }
        }

        /**
         * Pair of strings, both null when their keys are missing.
         */
        public static class ChangePhoneTipsEntity implements Serializable{
            private String tips;
            private String customer_server;

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getCustomer_server() {
                return customer_server;
            }

            public void setCustomer_server(String customer_server) {
                this.customer_server = customer_server;
            }
        }

        /**
         * Single boolean wrapper that reads false when its key is absent.
         */
        public static class FeEasyRentDisplayConfigEntity implements Serializable{
            private boolean home_and_member_center;

            public boolean isHome_and_member_center() {
                return home_and_member_center;
            }

            public void setHome_and_member_center(boolean home_and_member_center) {
                this.home_and_member_center = home_and_member_center;
            }
        }

        /**
         * Title and content strings with void setters. Neither is checked for null or empty.
         */
        public static class CouponTransferRulesEntity implements Serializable{

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Holds three dialog text sets of nearly the same shape. Each is addressed by its own key
         * and may be missing on its own.
         */
        public static class NewEasyRentDialogsEntity implements Serializable{

            /**
             * continue is a reserved word in Java, so the field is named continueX and Gson reads
             * the key continue through this annotation. Jackson ignores the annotation but takes
             * the same name, continue, from the getContinue and setContinue pair.
             */
            @SerializedName("continue")
            private ContinueEntity continueX;

            private BecomeEntity become;

            private UpgradeEntity upgrade;

            public ContinueEntity getContinue() {
                return continueX;
            }

            public void setContinue(ContinueEntity continueX) {
                this.continueX = continueX;
            }

            public BecomeEntity getBecome() {
                return become;
            }

            public void setBecome(BecomeEntity become) {
                this.become = become;
            }

            public UpgradeEntity getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(UpgradeEntity upgrade) {
                this.upgrade = upgrade;
            }

            /**
             * Keeps plain and _rtf variants of the content side by side. Nothing here keeps them
             * consistent, so each is read and written on its own.
             */
            public static class ContinueEntity implements Serializable{
                private String button;
                private String content;
                private String content_order_confirm;

                private String title;
                private String content_rtf;
                private String content_order_confirm_rtf;

                public String getContent_order_confirm_rtf() {
                    return content_order_confirm_rtf;
                }

                public void setContent_order_confirm_rtf(String content_order_confirm_rtf) {
                    this.content_order_confirm_rtf = content_order_confirm_rtf;
                }

                public String getContent_rtf() {
                    return content_rtf;
                }

                public void setContent_rtf(String content_rtf) {
                    this.content_rtf = content_rtf;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getContent_order_confirm() {
                    return content_order_confirm;
                }

                public void setContent_order_confirm(String content_order_confirm) {
                    this.content_order_confirm = content_order_confirm;
                }

                public String getButton() {
                    return button;
                }

                public void setButton(String button) {
                    this.button = button;
                }
            }

            /**
             * Carries the same six string fields as ContinueEntity, in a different order.
             * Declaration order does not change which key fills which field.
             */
            public static class BecomeEntity implements Serializable{
                private String button;
                private String content;
                private String content_order_confirm;
                private String content_rtf;
                private String title;
                private String content_order_confirm_rtf;

                public String getContent_order_confirm_rtf() {
                    return content_order_confirm_rtf;
                }

                public void setContent_order_confirm_rtf(String content_order_confirm_rtf) {
                    this.content_order_confirm_rtf = content_order_confirm_rtf;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getContent_order_confirm() {
                    return content_order_confirm;
                }

                public void setContent_order_confirm(String content_order_confirm) {
                    this.content_order_confirm = content_order_confirm;
                }

                public String getButton() {
                    return button;
                }

                public void setButton(String button) {
                    this.button = button;
                }

                public String getContent_rtf() {
                    return content_rtf;
                }

                public void setContent_rtf(String content_rtf) {
                    this.content_rtf = content_rtf;
                }
            }

            /**
             * Same shape as the other two dialog entities except that it has no content_rtf field.
             * Code reading the upgrade dialog must not expect that value.
             */
            public static class UpgradeEntity implements Serializable{
                private String button;
                private String content;
                private String content_order_confirm;

                private String title;
                private String content_order_confirm_rtf;

                public String getContent_order_confirm_rtf() {
                    return content_order_confirm_rtf;
                }

                public void setContent_order_confirm_rtf(String content_order_confirm_rtf) {
                    this.content_order_confirm_rtf = content_order_confirm_rtf;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getContent_order_confirm() {
                    return content_order_confirm;
                }

                public void setContent_order_confirm(String content_order_confirm) {
                    this.content_order_confirm = content_order_confirm;
                }

                public String getButton() {
                    return button;
                }

                public void setButton(String button) {
                    this.button = button;
                }
            }
        }

        /**
         * Title and content strings, both null when the payload lacks them.
         */
        public static class UpgradeEasyRentSuccessTipsEntity implements Serializable{

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Combines one share object, one apply-text object and a list of benefits. Each is set
         * separately and may be null.
         */
        public static class RespectDoctorEasyRentContextEntity implements Serializable{

            private ShareEntity share;
            private ApplyContextEntity apply_context;
            private List<BenefitsEntity> benefits;

            public ApplyContextEntity getApply_context() {
                return apply_context;
            }

            public void setApply_context(ApplyContextEntity apply_context) {
                this.apply_context = apply_context;
            }

            public ShareEntity getShare() {
                return share;
            }

            public void setShare(ShareEntity share) {
                this.share = share;
            }

            public List<BenefitsEntity> getBenefits() {
                return benefits;
            }

            public void setBenefits(List<BenefitsEntity> benefits) {
                this.benefits = benefits;
            }

            /**
             * Four strings with void setters. None is interpreted or checked in this class.
             */
            public static class ApplyContextEntity implements Serializable{

                private String head;
                private String content;
                private String picture_describe;
                private String ad_url;

                public String getHead() {
                    return head;
                }

                public void setHead(String head) {
                    this.head = head;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getPicture_describe() {
                    return picture_describe;
                }

                public void setPicture_describe(String picture_describe) {
                    this.picture_describe = picture_describe;
                }

                public String getAd_url() {
                    return ad_url;
                }

                public void setAd_url(String ad_url) {
                    this.ad_url = ad_url;
                }
            }

            /**
             * Four share strings, stored and returned unchanged.
             */
            public static class ShareEntity implements Serializable{

                private String title;
                private String desc;
                private String pic;
                private String url;

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            /**
             * Three strings plus is_coupon. As a primitive, is_coupon reads false when the key is
             * absent, and its getter is isIs_coupon.
             */
            public static class BenefitsEntity implements Serializable{

                private String desc;
                private String pic;
                private String title;
                private boolean is_coupon;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public boolean isIs_coupon() {
                    return is_coupon;
                }

                public void setIs_coupon(boolean is_coupon) {
                    this.is_coupon = is_coupon;
                }
            }
        }

        /**
         * One enable flag and three strings. Only setTitle returns this, so a chain can end with
         * it but cannot continue through the void setters.
         */
        public static class MainCenterTabConfigEntity implements Serializable{
            private boolean enable;
            private String icon_url;
            private String web_url;
            private String title;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public String getWeb_url() {
                return web_url;
            }

            public void setWeb_url(String web_url) {
                this.web_url = web_url;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Fluent form: tab.setTitle(t).getTitle() yields t.
             */
            public MainCenterTabConfigEntity setTitle(String title) {
                this.title = title;
                return this;
            }
        }

        /**
         * Exposes only getters, so both flags keep their default false unless something writes the
         * fields directly.
         */
        public static class DrawTicketsEnableEntity implements Serializable{
            private boolean enable_in_select_car_category;
            private boolean enable_in_coupon;

            public boolean isEnable_in_select_car_category() {
                return enable_in_select_car_category;
            }

            public boolean isEnable_in_coupon() {
                return enable_in_coupon;
            }
        }

        /**
         * Type and name strings. Entries with the same type are kept as separate list items, since
         * nothing here removes duplicates.
         */
        public static class SelectCarCategoryRemindTabsEntity implements Serializable{

            private String type;
            private String name;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Code, name and desc strings, all stored as given.
         */
        public static class OrderDepositNoteEntity implements Serializable{
            private String code;
            private String name;
            private String desc;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * subTitle is camelCase, so its key is subTitle, while title stays lower case.
         */
        public static class GoLoginTipsEntity implements Serializable{
            private String title;
            private String subTitle;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }
        }

        /**
         * Every setter for the four scalar fields returns this, so they can be chained. For
         * example, e.setTitle(a).setContent(b).setAndroid_enable(true) fills three of them.
         */
        public static class ProtocolProtectionInstructionsEntity implements Serializable{
            private String title;
            private String content;
            private String disagree_note;
            private boolean android_enable;

            /**
             * List of name and url pairs. Its setter is void, unlike the scalar setters above.
             */
            private List<KeywordsEntity> keywords;

            public List<KeywordsEntity> getKeywords() {
                return keywords;
            }

            public void setKeywords(List<KeywordsEntity> keywords) {
                this.keywords = keywords;
            }

            public String getTitle() {
                return title;
            }

            public ProtocolProtectionInstructionsEntity setTitle(String title) {
                this.title = title;
                return this;
            }

            public String getContent() {
                return content;
            }

            public ProtocolProtectionInstructionsEntity setContent(String content) {
                this.content = content;
                return this;
            }

            public String getDisagree_note() {
                return disagree_note;
            }

            public ProtocolProtectionInstructionsEntity setDisagree_note(String disagree_note) {
                this.disagree_note = disagree_note;
                return this;
            }

            public boolean isAndroid_enable() {
                return android_enable;
            }

            public ProtocolProtectionInstructionsEntity setAndroid_enable(boolean android_enable) {
                this.android_enable = android_enable;
                return this;
            }

            /**
             * Name and url strings, with no url validation.
             */
            public static class KeywordsEntity implements Serializable{
                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * The field initializer sets android to true before any mapping runs. A payload object {}
         * therefore leaves it true, while {"android":false} turns it false. The setter returns
         * this for chaining.
         */
        public static class OrderConfirmRuleCheckedEntity  implements Serializable{
            private boolean android = true;

            public boolean isAndroid() {
                return android;
            }

            public OrderConfirmRuleCheckedEntity setAndroid(boolean android) {
                this.android = android;
                return this;
            }
        }

        /*id身份证*/
        public static class IdCardOrcEntity  implements Serializable{
            /**
             * Three primitive switches, each false when absent. The first is spelled
             * swtich_android, and its accessors isSwtich_android and setSwtich_android use that
             * exact spelling, so the JSON key must match it.
             */
            private boolean swtich_android;
            private boolean switch_id_card_num_editable_android;
            private boolean switch_upload_credentials_ocr_android;

            public boolean isSwtich_android() {
                return swtich_android;
            }

            public boolean isSwitch_upload_credentials_ocr_android() {
                return switch_upload_credentials_ocr_android;
            }

            public void setSwitch_upload_credentials_ocr_android(boolean switch_upload_credentials_ocr_android) {
                this.switch_upload_credentials_ocr_android = switch_upload_credentials_ocr_android;
            }

            public void setSwtich_android(boolean swtich_android) {
                this.swtich_android = swtich_android;
            }

            public boolean isSwitch_id_card_num_editable_android() {
                return switch_id_card_num_editable_android;
            }

            public void setSwitch_id_card_num_editable_android(boolean switch_id_card_num_editable_android) {
                this.switch_id_card_num_editable_android = switch_id_card_num_editable_android;
            }
        }

        /**
         * Name and desc strings with fluent setters. For example, new
         * OrderPriceDetailDescEntity().setName(n).setDesc(d) builds one entry.
         */
        public static class OrderPriceDetailDescEntity  implements Serializable{
            private String name;
            private String desc;

            public String getName() {
                return name;
            }

            public OrderPriceDetailDescEntity setName(String name) {
                this.name = name;
                return this;
            }

            public String getDesc() {
                return desc;
            }

            public OrderPriceDetailDescEntity setDesc(String desc) {
                this.desc = desc;
                return this;
            }
        }

        /**
         * Four strings stored as given. The ArrayList field in ResultEntity holds these in payload
         * order.
         */
        public static class NewEasyRentMemberFunctionEntity  implements Serializable{
            private String identifier;
            private String title;
            private String icon;
            private String introduce_image;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getIntroduce_image() {
                return introduce_image;
            }

            public void setIntroduce_image(String introduce_image) {
                this.introduce_image = introduce_image;
            }
        }

        /**
         * Two int settings that read 0 when absent. No range or sign check is applied, so a
         * negative value passes through unchanged.
         */
        public static class TakeCarAddTimeEntity  implements Serializable{

            private int hour_in_weekday;
            private int day_in_weekend;

            public int getHour_in_weekday() {
                return hour_in_weekday;
            }

            public void setHour_in_weekday(int hour_in_weekday) {
                this.hour_in_weekday = hour_in_weekday;
            }

            public int getDay_in_weekend() {
                return day_in_weekend;
            }

            public void setDay_in_weekend(int day_in_weekend) {
                this.day_in_weekend = day_in_weekend;
            }
        }

        /**
         * Four strings. Only setPhone returns this; the other setters are void.
         */
        public static class MyServiceEnTity  implements Serializable{

            private String icon;
            private String title;
            private String identifier;
            private String phone;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getPhone() {
                return phone;
            }

            public MyServiceEnTity setPhone(String phone) {
                this.phone = phone;
                return this;
            }
        }

        /**
         * Title, holiday flag, a start and end pair, a list of content lines and a store-type
         * string. Only setShow_in_store_type returns this.
         */
        public static class OrderRulesEntity  implements Serializable{

            private String title;

            private boolean is_holiday;
            private TimeEntity time;
            private List<String> content;
            private String show_in_store_type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isIs_holiday() {
                return is_holiday;
            }

            public void setIs_holiday(boolean is_holiday) {
                this.is_holiday = is_holiday;
            }

            public TimeEntity getTime() {
                return time;
            }

            public void setTime(TimeEntity time) {
                this.time = time;
            }

            public List<String> getContent() {
                return content;
            }

            public void setContent(List<String> content) {
                this.content = content;
            }

            public String getShow_in_store_type() {
                return show_in_store_type;
            }

            public OrderRulesEntity setShow_in_store_type(String show_in_store_type) {
                this.show_in_store_type = show_in_store_type;
                return this;
            }

            /**
             * Start and end are plain strings. Nothing here parses them or compares them, so
             * callers must handle any format and ordering themselves.
             */
            public static class TimeEntity implements Serializable{

                private String end;
                private String start;

                public String getStart() {
                    return start;
                }

                public void setStart(String start) {
                    this.start = start;
                }

                public String getEnd() {
                    return end;
                }

                public void setEnd(String end) {
                    this.end = end;
                }
            }
        }

        /**
         * Two strings, each null when absent.
         */
        public static class AccidentBean implements Serializable{
            private String flow_url;
            private String upload_note;

            public String getFlow_url() {
                return flow_url;
            }

            public void setFlow_url(String flow_url) {
                this.flow_url = flow_url;
            }

            public String getUpload_note() {
                return upload_note;
            }

            public void setUpload_note(String upload_note) {
                this.upload_note = upload_note;
            }
        }

        /**
         * Single url string. The class name is spelled InvoiceIssueRuleEntitiy and is used that
         * way by the field above.
         */
        public static class InvoiceIssueRuleEntitiy implements Serializable{
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }


        /**
         * Two-level wrapper. The active flag sits in AppStoreValueSwitchAndroidEntity and reads
         * false when absent.
         */
        public static class AppStoreValueSwitchEntity implements Serializable{

            private AppStoreValueSwitchAndroidEntity android;

            public AppStoreValueSwitchAndroidEntity getAndroid() {
                return android;
            }

            public void setAndroid(AppStoreValueSwitchAndroidEntity android) {
                this.android = android;
            }

            public static class AppStoreValueSwitchAndroidEntity implements Serializable{

                private boolean active;

                public boolean isActive() {
                    return active;
                }

                public void setActive(boolean active) {
                    this.active = active;
                }
            }
        }


        /**
         * Holds a list of entries under the key datas. It is null when absent, and the getter
         * returns the list itself.
         */
        public static class EasyAddOilEntity implements Serializable{

            private List<DatasEntity> datas;

            public List<DatasEntity> getDatas() {
                return this.datas;
            }

            public void setDatas(List<DatasEntity> datas) {
                this.datas = datas;
            }

            /**
             * subTitle and iconUrl are camelCase, so their keys keep that form. title and url are
             * lower case.
             */
            public static class DatasEntity implements Serializable{

                private String title;
                private String subTitle;
                private String iconUrl;
                private String url;

                public String getTitle() {
                    return this.title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSubTitle() {
                    return this.subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getIconUrl() {
                    return this.iconUrl;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public String getUrl() {
                    return this.url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }


        /**
         * Root of the log-switch tree. Its android child holds two LogSwitchEntity objects, file
         * and realtime.
         */
        public static class AppOperationLogSwitchConfig implements Serializable{

            private AndroidEntity android;

            public AndroidEntity getAndroid() {
                return android;
            }

            public void setAndroid(AndroidEntity android) {
                this.android = android;
            }

            /**
             * Getters only for file and realtime, both of the same type, so each may be null while
             * the other is present. It shares its simple name with
             * GPSCityConfigEntity.AndroidEntity but is a different class, so code must refer to
             * the enclosing class.
             */
            public static class AndroidEntity  implements Serializable{
                private LogSwitchEntity file;
                private LogSwitchEntity realtime;

                public LogSwitchEntity getFile() {
                    return file;
                }

                public LogSwitchEntity getRealtime() {
                    return realtime;
                }

                /**
                 * Seven primitive flags, each false by default, and every setter returns this. For
                 * example, s.setActive(true).setNetwork(true) leaves the other five flags false.
                 */
                public static class LogSwitchEntity implements Serializable{
                    private boolean active;
                    private boolean register;
                    private boolean login;
                    private boolean launch;
                    private boolean page_load;
                    private boolean touch;
                    private boolean network;

                    public boolean isActive() {
                        return active;
                    }

                    public LogSwitchEntity setActive(boolean active) {
                        this.active = active;
                        return this;
                    }

                    public boolean isRegister() {
                        return register;
                    }

                    public LogSwitchEntity setRegister(boolean register) {
                        this.register = register;
                        return this;
                    }

                    public boolean isLogin() {
                        return login;
                    }

                    public LogSwitchEntity setLogin(boolean login) {
                        this.login = login;
                        return this;
                    }

                    public boolean isLaunch() {
                        return launch;
                    }

                    public LogSwitchEntity setLaunch(boolean launch) {
                        this.launch = launch;
                        return this;
                    }

                    public boolean isPage_load() {
                        return page_load;
                    }

                    public LogSwitchEntity setPage_load(boolean page_load) {
                        this.page_load = page_load;
                        return this;
                    }

                    public boolean isTouch() {
                        return touch;
                    }

                    public LogSwitchEntity setTouch(boolean touch) {
                        this.touch = touch;
                        return this;
                    }

                    public boolean isNetwork() {
                        return network;
                    }

                    public LogSwitchEntity setNetwork(boolean network) {
                        this.network = network;
                        return this;
                    }
                }
            }
        }


        /**
         * Carries its own ignoreUnknown annotation, so Jackson skips extra keys inside this object
         * whatever the mapper's global setting. All three flags read false when absent.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ShareDepositEntity implements Serializable{
            private boolean deposit_pay_wechat_android;
            private boolean deposit_pay_wechat_ios;
            private boolean show_share_deposit;

            public boolean isShow_share_deposit() {
                return show_share_deposit;
            }

            public void setShow_share_deposit(boolean show_share_deposit) {
                this.show_share_deposit = show_share_deposit;
            }

            public boolean isDeposit_pay_wechat_android() {
                return deposit_pay_wechat_android;
            }

            public void setDeposit_pay_wechat_android(boolean deposit_pay_wechat_android) {
                this.deposit_pay_wechat_android = deposit_pay_wechat_android;
            }

            public boolean isDeposit_pay_wechat_ios() {
                return deposit_pay_wechat_ios;
            }

            public void setDeposit_pay_wechat_ios(boolean deposit_pay_wechat_ios) {
                this.deposit_pay_wechat_ios = deposit_pay_wechat_ios;
            }
        }

        /**
         * amount is kept as a string, so no number parsing happens here. isCus uses the isIsCus
         * and setIsCus pair, which gives the Jackson name isCus.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DepositAmountListEntity implements Serializable{
            private String amount;
            private boolean isCus;

            public boolean isIsCus() {
                return isCus;
            }

            public void setIsCus(boolean isCus) {
                this.isCus = isCus;
            }

            public String getAmount() {
                return amount;
            }

            public DepositAmountListEntity setAmount(String amount) {
                this.amount = amount;
                return this;
            }
        }
        /**
         * Single description string. Unknown keys inside this object are ignored by Jackson.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LongLeaseDescriptionEntity implements Serializable{
            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
        /**
         * Wraps one android entity. Both levels carry ignoreUnknown, so extra keys in either
         * object are skipped.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class GPSCityConfigEntity implements Serializable{

            private AndroidEntity android;

            public AndroidEntity getAndroid() {
                return android;
            }

            public void setAndroid(AndroidEntity android) {
                this.android = android;
            }
            /**
             * Two String-to-String maps, city and district. Each is null when absent and is
             * returned by reference.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AndroidEntity  implements Serializable{
                private Map<String, String> city;
                private Map<String, String> district;

                public Map<String, String> getCity() {
                    return city;
                }

                public void setCity(Map<String, String> city) {
                    this.city = city;
                }

                public Map<String, String> getDistrict() {
                    return district;
                }

                public void setDistrict(Map<String, String> district) {
                    this.district = district;
                }
            }
        }

       /**
        * Three slots of the same RefundEntity type, keyed refund, important and warm. Each may be
        * null independently.
        */
       public static class EasyRentRefundBaseEntity implements Serializable{
           private RefundEntity refund;
           private RefundEntity important;
           private RefundEntity warm;

           public RefundEntity getWarm() {
               return warm;
           }

           public void setWarm(RefundEntity warm) {
               this.warm = warm;
           }

           public RefundEntity getImportant() {
               return important;
           }

           public void setImportant(RefundEntity important) {
               this.important = important;
           }

           public RefundEntity getRefund() {
               return refund;
           }

           public void setRefund(RefundEntity refund) {
               this.refund = refund;
           }

           /**
            * Title and text strings, stored unchanged.
            */
           public static class RefundEntity implements Serializable{
               private String title;
               private String text;

               public String getTitle() {
                   return title;
               }

               public void setTitle(String title) {
                   this.title = title;
               }

               public String getText() {
                   return text;
               }

               public void setText(String text) {
                   this.text = text;
               }
           }
       }

       /**
        * Single id string. The class name is spelled CouponUsageEntitiy, and the coupon_usage
        * field and its accessors refer to it by that exact spelling.
        */
       public static class CouponUsageEntitiy  implements Serializable{

           private String id;

           public String getId() {
               return id;
           }

           public void setId(String id) {
               this.id = id;
           }
       }

    }

}
