// Stand-in for the Baidu search SDK's TransitRouteLine: a transit route made of steps.
package com.baidu.mapapi.search.route;

import java.util.List;

public class TransitRouteLine {
	public static class TransitStep {
		private final String instructions;

		TransitStep(String instructions) {
			this.instructions = instructions;
		}

		public String getInstructions() {
			return instructions;
		}
	}

	private final String title;
	private final List<TransitStep> steps;

	TransitRouteLine(String title, List<TransitStep> steps) {
		this.title = title;
		this.steps = steps;
	}

	public String getTitle() {
		return title;
	}

	public List<TransitStep> getAllStep() {
		return steps;
	}
}
