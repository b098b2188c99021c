package com.zaltarix.zaltarix.model;

import java.io.Serializable;

/**
 * Type of GradeDao. The rating prompt's counters and flags are stored under GradeDao's keys as
 * plain values, so this holds nothing itself.
 */
public class Grade implements Serializable {
}
