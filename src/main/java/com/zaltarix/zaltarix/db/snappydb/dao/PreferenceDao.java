/*
 * Holds the key names under which preferences are stored through the inherited BaseDao methods.
 * The constructor builds most of these names by putting the inherited genericPrefix in front of a
 * fixed suffix.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.Preference;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class PreferenceDao extends BaseDao<Preference> {
	/**
	 * These static keys stay empty strings until a PreferenceDao is constructed. Each construction
	 * assigns them again from that instance's genericPrefix.
	 */
	public static String DB_VERSION = "";
	public static String LAT = "";
	public static String LNG = "";
	/**
	 * The constructor never reassigns IS_AGREE_RULE or ORDER_PAY_PRICE, so they keep their literal
	 * values without the prefix.
	 */
	public static String IS_AGREE_RULE = "IS_AGREE_RULE";
	public static String ORDER_PAY_PRICE = "ORDER_PAY_PRICE";
	public static String REMIND_CHANGE_CITY = "";
	public static String TAKE_AT_TIME = "";
	public static String RETURN_AT_TIME = "";
	public static String RENTING_DATA = "";
	public static String IS_EASY_RENT_MEMBER = "";
	/**
	 * Unlike the keys above, this key is an instance field, so it is set per object.
	 */
	public String isShowActivePopupAd = "";


	public PreferenceDao() {
		DB_VERSION = genericPrefix + "DB_VERSION";
		LAT = genericPrefix + "Lat";
		LNG = genericPrefix + "Lng";
		REMIND_CHANGE_CITY = genericPrefix + "REMIND_CHANGE_CITY";
		TAKE_AT_TIME = genericPrefix + "TAKE_AT_TIME";
		RETURN_AT_TIME = genericPrefix + "RETURN_AT_TIME";
		RENTING_DATA = genericPrefix + "RENTING_DATA";
		IS_EASY_RENT_MEMBER = genericPrefix + "IS_EASY_RENT_MEMBER";
		isShowActivePopupAd = genericPrefix + "isShowActivePopupAd";
	}
}
