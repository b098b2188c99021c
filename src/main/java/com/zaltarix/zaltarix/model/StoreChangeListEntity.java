package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The stores that have a car type for given times: the same list as OtherStoreList. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreChangeListEntity extends OtherStoreList {
}
