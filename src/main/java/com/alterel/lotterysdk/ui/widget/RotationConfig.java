/*
 * Holds a whole-degree rotation angle that the view's update listeners write and its draw methods
 * read.
 */
package com.alterel.lotterysdk.ui.widget;

final class RotationConfig {

	int angle;
	final LotteryEntranceView view;
	
	private RotationConfig(LotteryEntranceView lotteryentranceview) {
		view = lotteryentranceview;
	}
	
	RotationConfig(LotteryEntranceView lotteryentranceview, byte byte0) {
		this(lotteryentranceview);
	}
}
