/*
 * Declares an empty class with no storage behavior and no bean annotation.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

public class MemberDao {
}
