// Stand-in for the com.stark.guesstv.lib library, which no registry serves here.
package com.stark.guesstv.lib.module.constant;

/** What is guessed from a picture. */
public enum GuessType {
    TV
}
