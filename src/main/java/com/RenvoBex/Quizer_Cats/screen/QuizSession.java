package com.RenvoBex.Quizer_Cats.screen;

import android.os.Bundle;

import com.RenvoBex.Quizer_Cats.A_Quizer;
import com.RenvoBex.Quizer_Cats.quiz.CatQuestionView;

import util.RandomUtil;

/**
 * Quiz session: current mode and answer counters.
 * 
 */
public final class QuizSession extends QuizProgress {
	/**
	 * Activity instance
	 */
	private A_Quizer activity;

	/**
	 * Current mode: 0 stopped, 1 learn in order, 2 random challenge
	 */
	private int mode;

	/**
	 * Last question ID
	 */
	private int lastQuestion;

	/**
	 * Correct answers
	 */
	private int correct;

	/**
	 * Question failures
	 */
	private int wrong;

	/**
	 * Questions count
	 */
	private int questionCount;

	/**
	 * Creates a quiz session.
	 * 
	 * @param context
	 */
	public QuizSession(A_Quizer context) {
		super(context);

		lastQuestion = 0;
		mode = 0;

		correct = 0;
		wrong = 0;
		questionCount = 0;

		activity = context;
	}

	/**
	 * Saves the progress and the session counters into the bundle.
	 * 
	 * @param state
	 */
	public final void saveState(Bundle state) {
		// Only learn mode (1) marks the newest question as seen.
		boolean saveLastQuestion = false;

		switch (mode) {
			case 1 :
				saveLastQuestion = true;
				break;
		}

		save(saveLastQuestion);

		// These keys must match the ones read in restoreState.
		state.putInt("PaperStack_mode", mode);
		state.putInt("PaperStack_correct", correct);
		state.putInt("PaperStack_wrong", wrong);
		state.putInt("PaperStack_questions", questionCount);
		state.putInt("PaperStack_lastQuestion", lastQuestion);
	}

	/**
	 * Restores the state.
	 * 
	 * @param state
	 */
	public final void restoreState(Bundle state) {
		activity.gameLayout.quizGame.selectMode(state.getInt("PaperStack_mode",
				0));

		// Counters are assigned after selectMode, so a counter reset done while selecting the mode
		// cannot clear the restored values.
		correct = state.getInt("PaperStack_correct", 0);
		wrong = state.getInt("PaperStack_wrong", 0);
		questionCount = state.getInt("PaperStack_questions", 0);
		// The default -1 is never a question id, so any first random pick is accepted.
		lastQuestion = state.getInt("PaperStack_lastQuestion", -1);
	}

	/**
	 * Returns the next question page for the current mode. Outside the
	 * challenge the questions come in order, skipping the one at shownIndex.
	 * 
	 * @return the next question page
	 */
	public final GameScreen nextQuestion(int shownIndex) {
		// Counts every question handed out, in both modes.
		questionCount++;

		switch (mode) {
			default :
				// Example with newestQuestion 40: if lastLearn and shownIndex are both 5, question 6 is
				// shown; lastLearn 39 shows 39 and then wraps to 0. With shownIndex -1 nothing is skipped.
				if (lastLearn == shownIndex) {
					lastLearn++;
				}
				if (lastLearn >= newestQuestion) {
					lastLearn = 0;
				}

				CatQuestionView question = new CatQuestionView(
						activity.gameLayout, 1,
						lastLearn++, newestQuestion);

				if (lastLearn >= newestQuestion) {
					lastLearn = 0;
				}

				return question;
			case 2 :
				// Never ask the same question twice in a row
				while (true) {
					// Terminates only if newestQuestion is at least 2; QuizProgress keeps it at 40
					// or more.
					int id = RandomUtil.nextInt(newestQuestion);

					if (lastQuestion != id) {
						lastQuestion = id;
						break;
					}
				}

				return new CatQuestionView(activity.gameLayout,
						2, lastQuestion, newestQuestion);
		}
	}

	/**
	 * Returns the learn page of the given question.
	 * 
	 * @param index
	 *            question index
	 * @return the question page
	 */
	public final GameScreen getQuestion(int index) {
		return new CatQuestionView(activity.gameLayout, 1, index,
				newestQuestion);
	}

	/**
	 * Gets the current mode
	 * 
	 * @return 0 stopped, 1 learn, 2 challenge
	 */
	public final int getMode() {
		return mode;
	}

	/**
	 * Sets the mode and resets the counters; leaving the learn mode saves
	 * the progress.
	 * 
	 * @param mode
	 */
	public final void setMode(int mode) {
		// Counters reset on every call, even for the same mode. The old mode is checked before it
		// is replaced.
		correct = 0;
		wrong = 0;
		questionCount = 0;

		switch (this.mode) {
			case 1 :
				save(true);
				break;
		}

		this.mode = mode;
	}

	/**
	 * Returns the question count.
	 */
	public final int getQuestionCount() {
		return questionCount;
	}

	/**
	 * Gets the correct selection count
	 */
	public final int getCorrect() {
		return correct;
	}

	/**
	 * Gets the wrong selection count
	 */
	public final int getWrong() {
		return wrong;
	}

	/**
	 * The question answer was correct.
	 */
	public final void onCorrect() {
		correct++;
	}

	/**
	 * The question answer was wrong.
	 */
	public final void onWrong() {
		wrong++;
	}

	/**
	 * Records this score if it's the max.
	 * 
	 * @param score
	 */
	public final void recordBest(int score) {
		// Strictly greater, so a tie keeps the earlier record. save(false) does not mark the
		// newest question as seen.
		if (score > bestScore) {
			bestScore = score;
			bestCorrect = correct;
			bestWrong = wrong;
			bestQuestions = questionCount;

			save(false);
		}
	}

	/**
	 * Stores the game progress at SharedPreferences.
	 */
	public final void saveProgress() {
		save(mode == 1);
	}
}
