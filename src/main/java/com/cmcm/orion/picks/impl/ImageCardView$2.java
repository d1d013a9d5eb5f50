package com.cmcm.orion.picks.impl;

final class ImageCardView$2 implements Runnable {
	final ImageCardView card;

	ImageCardView$2(ImageCardView imageCardView) {
		this.card = imageCardView;
	}

	@Override
	public final void run() {
		// Checks visibility once a second. When the view is visible, it records the impression
		// once and removes viewCheckTask. A null handler stops the checks.
		if (this.card.handler != null) {
			if (AdEventReporter.isAdViewVisible(this.card.getContext(), this.card)) {
				this.card.recordImpression();
				this.card.handler.removeCallbacks(this.card.viewCheckTask);
			} else {
				this.card.handler.postDelayed(this, 1000);
			}
		}
	}
}
