package in.torvidex.quizbucks.activity;

/**
 * The question list's adapter of FillBlancksActivity (only declared there).
 */
class QuestionAdapter {
}
