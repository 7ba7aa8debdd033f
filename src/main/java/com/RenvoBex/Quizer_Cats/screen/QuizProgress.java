/*
 * Loads quiz progress from the app's private SharedPreferences and writes it back: the learn
 * position, the best challenge score with its counts, the first-start time and a widget flag. The
 * number of unlocked questions is derived at load time from the days since the first start. The
 * start time is written once, by whichever of save or markWidgetAdded runs first. QuizSession
 * changes the protected fields and calls save.
 */
package com.RenvoBex.Quizer_Cats.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.RenvoBex.Quizer_Cats.Application;
import com.RenvoBex.Quizer_Cats.R;

import engine.DEBUG;

/**
 * Stored quiz progress: best challenge score, last learned question and the
 * number of unlocked questions.
 * 
 */
public class QuizProgress {
	/**
	 * The number of unlocked questions, from 40 to 68; QuizSession uses ids 0 to newestQuestion -
	 * 1.
	 */
	protected int newestQuestion;
	protected int bestScore;

	/**
	 * Read only here; save(true) writes newestQuestion - 1 under its key without changing this
	 * field, so hasNewQuestion changes only after a new load.
	 */
	private int lastSeenNewestQuestion;
	protected int bestCorrect;
	protected int bestWrong;
	protected int bestQuestions;

	protected int lastLearn;

	private long startTime;
	private boolean startTimeSaved;
	private boolean widgetAdded;

	private Context context;

	/**
	 * Loads the progress from the shared preferences.
	 * 
	 * @param ctx
	 * 
	 */
	public QuizProgress(Context ctx) {
		context = ctx;

		// Get preference definitions
		SharedPreferences sp = context.getSharedPreferences(
				context.getString(R.string.PackageName), Context.MODE_PRIVATE);

		lastLearn = sp.getInt("lastLearn", 0);

		DEBUG.log(3, this, "Load LL=" + lastLearn);

		bestScore = sp.getInt("bestScore", 0);

		bestCorrect = sp.getInt("bestScore_correct", 0);
		bestWrong = sp.getInt("bestScore_wrong", 0);
		bestQuestions = sp.getInt("bestScore_questions", 0);

		widgetAdded = sp.getBoolean("widgetAdded", false);

		startTime = sp.getLong("startTime", -1);

		lastSeenNewestQuestion = sp.getInt("lastSeenNewestQuestion", 40);

		// 40 questions at first start, one more for each day since then, at
		// most 68
		if (startTime < 0) {
			startTimeSaved = false;

			startTime = System.currentTimeMillis();

			newestQuestion = 40;
		} else {
			startTimeSaved = true;

			// Example: a start 3.5 days ago gives 3, so 43 questions; 30 days gives 70, which is
			// capped at 68; a start time in the future gives a negative count, which is raised to
			// 0, so 40.
			long elapsedTime = System.currentTimeMillis() - startTime;

			newestQuestion = (int) (elapsedTime / DateUtils.DAY_IN_MILLIS);

			if (newestQuestion < 0) {
				newestQuestion = 0;
			}

			newestQuestion += 40;

			if (newestQuestion > 68) {
				newestQuestion = 68;
			}
		}
	}

	/**
	 * Stores the challenge scores in the SharedPreferences.
	 * 
	 * @param newDay
	 *            also store the current newest question as seen
	 */
	protected final void save(boolean newDay) {
		SharedPreferences.Editor edit = Application
				.getPreferencesEditor(context);

		DEBUG.log(3, this, "Save LL=" + lastLearn);

		edit.putInt("lastLearn", lastLearn);

		if (!startTimeSaved) {
			edit.putLong("startTime", startTime);
			startTimeSaved = true;
		}

		edit.putInt("bestScore", bestScore);

		edit.putInt("bestScore_correct", bestCorrect);
		edit.putInt("bestScore_wrong", bestWrong);
		edit.putInt("bestScore_questions", bestQuestions);

		if (newDay) {
			// The stored value is the highest unlocked id, which a later load compares in
			// hasNewQuestion.
			edit.putInt("lastSeenNewestQuestion", newestQuestion - 1);
		}

		edit.commit();
	}

	public final long getElapsedTime() {
		return System.currentTimeMillis() - startTime;
	}

	public final int getBestScore() {
		return bestScore;
	}

	public final int getLastSeenQuestion() {
		return newestQuestion - 1;
	}

	public final int getLastLearn() {
		return lastLearn;
	}

	public final void markWidgetAdded() {
		SharedPreferences.Editor edit = Application
				.getPreferencesEditor(context);

		edit.putBoolean("widgetAdded", true);

		if (!startTimeSaved) {
			edit.putLong("startTime", startTime);
			startTimeSaved = true;
		}

		edit.commit();
	}

	public final boolean hasNewQuestion() {
		// True when the highest unlocked id differs from the stored one; on a first start the
		// default of 40 is compared with id 39, so it is true.
		return lastSeenNewestQuestion != newestQuestion - 1;
	}

}
