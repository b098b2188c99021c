/*
 * Declares no fields, so reading it keeps only what BaseEntity binds.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralOrderEntity extends BaseEntity {
}
