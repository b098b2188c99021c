package com.zaltarix.zaltarix.event;

/**
 * The car type list was sorted again; its type alone is the signal to redraw.
 */
public class CarTypeSortedEvent extends BaseRemoteEvent<CarTypeSortedEvent> {
}
