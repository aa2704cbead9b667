package com.gu.ipay.ui;

/**
 * Stand-in for the iPay SDK's confirmation dialog: isShow says whether iPay asks the player to
 * confirm an order; the stand-in shows none either way.
 */
public class ConfDialog {
	public static boolean isShow = true;
}
