package com.SOLRIVIA.TOOLS;

/**
 * A text field item. The game only names the type.
 */
public class TextArea {
}
