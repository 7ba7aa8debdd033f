/*
 * Shows a result summary built once from four numbers passed in; values are concatenated as given,
 * so a negative score prints as, for example, "Points : -5".
 */
package com.RenvoBex.Quizer_Cats.screen.page;

import AndroView.AV_View2D;

import com.RenvoBex.Quizer_Cats.MainMenuView;
import com.RenvoBex.Quizer_Cats.screen.GameScreen;

import widget.ImageButton;

public final class ScorePage extends GameScreen {

	public ScorePage(AV_View2D screen,
			int maxquestions, int correct,
			int wrong, int score) {
		super(screen);

		// score title is set
		ImageButton btn = new ImageButton(
				-1,
				"Your score",
				MainMenuView.titlePaint, 250,
				(byte) 0,
				3);
		this.add(btn, 85, 140);
		// Result rows use byte style 1 instead of the title's 0 and sit 50 apart from y 230 to
		// 380.
		btn = new ImageButton(
				-1,
				"Questions : " + maxquestions,
				MainMenuView.buttonTextPaint,
				250, (byte) 1,
				3);
		this.add(btn, 85, 230);
		btn = new ImageButton(
				-1,
				"Correct : " + correct,
				MainMenuView.buttonTextPaint,
				250, (byte) 1,
				3);
		this.add(btn, 85, 280);
		btn = new ImageButton(
				-1,
				"Wrong : " + wrong,
				MainMenuView.buttonTextPaint,
				250, (byte) 1,
				3);
		this.add(btn, 85, 330);
		btn = new ImageButton(
				-1,
				"Points : " + score,
				MainMenuView.buttonTextPaint,
				250, (byte) 1,
				3);
		this.add(btn, 85, 380);
	}

	/**
	 * Always true, so the summary never blocks MainScreen's page changes.
	 */
	@Override
	public boolean isActive() {
		return true;
	}

}
