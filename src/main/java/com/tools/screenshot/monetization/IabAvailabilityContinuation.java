/*
 * Continuation that forwards the finished availability task to
 * BillingViewModel.onAvailabilityChecked; the view model schedules it on the UI thread executor.
 */
package com.tools.screenshot.monetization;

import bolts.Continuation;
import bolts.Task;

final class IabAvailabilityContinuation implements Continuation {

	private final BillingViewModel viewModel;

	IabAvailabilityContinuation(BillingViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object then(Task task) throws Exception {
		return this.viewModel.onAvailabilityChecked(task);
	}
}
