// Stand-in for the swipe-row library's Attributes: how many rows of a BaseSwipeAdapter may be open at once.
package com.daimajia.swipe.util;

public class Attributes {
	public enum Mode {
		Single, Multiple
	}
}
