/*
 * Declares a class that holds only a private tag constant.
 */
package app.media;

public class ConstantHolder {
	private static final String TAG = "d";
}
