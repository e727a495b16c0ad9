package in.torvidex.quizbucks.activity;

/**
 * Holder of FillBlancksActivity's AerServ interstitial (only declared there).
 */
class AerServInterstitialHolder {
}
