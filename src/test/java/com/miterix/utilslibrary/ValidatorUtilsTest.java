/*
 * Checks the ID number validator: an 18-character number passes with its last check character
 * written as X in either case, while a wrong last character or a 16-character input fails.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorUtilsTest {

    @Test
    public void identityNumberNeedsTheRightCheckCharacter() {
        assertTrue(ValidatorUtils.isValidID("11010519491231002X"));
        assertTrue(ValidatorUtils.isValidID("11010519491231002x"));
        assertFalse(ValidatorUtils.isValidID("110105194912310021"));
        assertFalse(ValidatorUtils.isValidID("1101051949123100"));
    }
}
