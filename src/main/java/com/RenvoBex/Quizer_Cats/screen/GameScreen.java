package com.RenvoBex.Quizer_Cats.screen;

import AndroView.AV_View2D;

import ui.Panel;

import com.RenvoBex.Quizer_Cats.MainMenuView;

/**
 * A screen shown by the main menu view.
 * 
 */
public class GameScreen extends Panel {

	/**
	 * Creates a screen drawn on the given view.
	 * 
	 */
	public GameScreen(AV_View2D view) {
		super(view);
	}

	/**
	 * Returns the page that follows this one: the shared menu screen, which is null until
	 * MainMenuView.init runs.
	 */
	public GameScreen getNext() {
		return MainMenuView.menuScreen;
	}

	/**
	 * Default hooks do nothing; subclasses override the ones they need.
	 */
	public boolean isActive() {
		return false;
	}

	public void update(float delta) {

	}

	public void onKey(int button) {

	}

	public void relayout() {

	}
}
