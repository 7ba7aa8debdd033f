package com.RenvoBex.Quizer_Cats;

import event.FinishListener;

/**
 * 
 * Lays the pages of the main screen out again when notified.
 * 
 */
final class MenuCallback implements FinishListener {

	/**
	 * Activity instance
	 */
	private A_Quizer activity;

	MenuCallback(A_Quizer activity) {
		this.activity = activity;
	}

	/**
	 * Requires activity.gameLayout and its quizGame to be set when notified.
	 */
	@Override
	public final void onFinished() {
		activity.gameLayout.quizGame.relayoutPages();
	}

}
