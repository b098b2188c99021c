/*
 * A marker event with no fields. Unlike most events here, it does not extend BaseRemoteEvent, so
 * it has no success flag or event number.
 */
package com.zaltarix.zaltarix.event;

public class MemberMigrationEvent {
}
