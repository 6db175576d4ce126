package com.google.android.material.mytextfield;

/**
 * Empty final class in the text field package, with no members.
 */
public final class TextFieldMarkerF {

}
