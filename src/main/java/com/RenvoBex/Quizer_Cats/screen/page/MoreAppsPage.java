/*
 * Lists five other apps as text buttons under a title, one per row, 70 apart from y 230 to 510.
 */
package com.RenvoBex.Quizer_Cats.screen.page;

import com.RenvoBex.Quizer_Cats.MainMenuView;
import com.RenvoBex.Quizer_Cats.screen.GameScreen;

import widget.ImageButton;
import widget.TextButton;

/**
 * 
 *         This is a more apps page that lists links to other apps as text
 *         buttons.
 */
public final class MoreAppsPage extends GameScreen {

	public MoreAppsPage(MainMenuView m) {
		super(m);
		// set title
		ImageButton btn = new ImageButton(
				-1, "More apps",
				MainMenuView.titlePaint, 250,
				(byte) 0,
				3);
		this.add(btn, 85, 140);

		// more buttons, clickable:
		TextButton t = new TextButton(10,
				"QuizTutor: Dogs", 250,
				MainMenuView.highlightPaint,
				MainMenuView.buttonTextPaint,
				MainMenuView.buttonPaint);
		// Ids step by 3 (10, 13, 16, 19, 22) because each promo page uses the two ids that follow
		// its entry here, so inserting an entry means renumbering those pages too.
		this.add(t, 85, 230);
		t = new TextButton(13,
				"HogwardSpells", 250,
				MainMenuView.highlightPaint,
				MainMenuView.buttonTextPaint,
				MainMenuView.buttonPaint);
		this.add(t, 85, 300);
		t = new TextButton(16,
				"World Cars", 250,
				MainMenuView.highlightPaint,
				MainMenuView.buttonTextPaint,
				MainMenuView.buttonPaint);
		this.add(t, 85, 370);
		t = new TextButton(19,
				"World Countries", 250,
				MainMenuView.highlightPaint,
				MainMenuView.buttonTextPaint,
				MainMenuView.buttonPaint);
		this.add(t, 85, 440);
		t = new TextButton(22,
				"World Flags", 250,
				MainMenuView.highlightPaint,
				MainMenuView.buttonTextPaint,
				MainMenuView.buttonPaint);
		this.add(t, 85, 510);

	}

	/**
	 * Always true, so a swipe or key 58 on this list is acted on once no slide runs.
	 */
	@Override
	public boolean isActive() {

		return true;
	}

}
