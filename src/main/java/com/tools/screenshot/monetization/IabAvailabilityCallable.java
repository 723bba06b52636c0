/*
 * Wraps BillingViewModel.checkIabAvailability as a Callable so it can run as a background Bolts
 * task; the Boolean it returns becomes the task's result.
 */
package com.tools.screenshot.monetization;

import java.util.concurrent.Callable;

final class IabAvailabilityCallable implements Callable {

	private final BillingViewModel viewModel;

	IabAvailabilityCallable(BillingViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object call() throws Exception {
		return this.viewModel.checkIabAvailability();
	}
}
