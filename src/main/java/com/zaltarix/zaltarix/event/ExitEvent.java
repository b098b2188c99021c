/*
 * An event that carries a finish flag; setFinish chains with the inherited setters.
 */
package com.zaltarix.zaltarix.event;

public class ExitEvent extends BaseRemoteEvent<ExitEvent> {
	private boolean finish;

	public boolean isFinish() {
		return finish;
	}

	public ExitEvent setFinish(boolean finish) {
		this.finish = finish;
		return this;
	}
}
