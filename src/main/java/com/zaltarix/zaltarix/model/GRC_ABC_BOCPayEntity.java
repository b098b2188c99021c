/*
 * Adds nothing to BaseEntity, and skips unknown JSON keys when read.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GRC_ABC_BOCPayEntity extends BaseEntity {
}
