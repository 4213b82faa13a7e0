/*
 * Pairs a time string with a Bitmap; both start as null.
 */
package com.beltato.gamecloud.bean;

import android.graphics.Bitmap;

public class RecData {

	public String time;

	public Bitmap bit;
}
