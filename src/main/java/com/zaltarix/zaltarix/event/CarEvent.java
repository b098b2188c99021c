package com.zaltarix.zaltarix.event;

/**
 * Event slot of a small car type (SmallCarType.event); it carries nothing beyond the base event.
 */
public class CarEvent extends BaseRemoteEvent<CarEvent> {
}
