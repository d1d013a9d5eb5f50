package com.alterel.lotterysdk.ui.widget;

/**
 * The parts of the wheel that LotteryEntranceView draws, one bit each in mDrawModule. The order
 * matters: the range from LIGHT to MAX is the static face without rays, and the range from RAY to
 * MAX is everything.
 */
enum DrawModule {
    RAY, LIGHT, OUTSIDE, SECTOR, CENTER, POINTER, MAX
}
