/*
 * Empty final class in the text field package, with no members.
 */
package com.google.android.material.mytextfield;

public final class TextFieldMarkerA {

}
