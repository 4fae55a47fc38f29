/*
 * Declares an empty type with no state or behaviour.
 */
package com.weltania.android.data;

public class BRLoginResult {
}
