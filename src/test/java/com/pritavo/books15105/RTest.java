/*
 * Reflectively checks the ids in R's nested classes: each has top byte 0x7f, each class has one
 * type byte that no other class uses, and no id repeats.
 */
package com.pritavo.books15105;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackage0x7fOneTypeByteEachAndUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.toString(), 0x7f, id >>> 24);
                // For 0x7f020001, bits 16 to 23 give type byte 0x02, and the unsigned shift above
                // gives 0x7f.
                typeBytes.add(id >> 16 & 0xff);
                assertTrue("id twice: " + field, ids.add(id));
            }
            // A class with no fields also fails here, since its set is empty.
            assertEquals("type bytes of " + type, 1, typeBytes.size());
            assertTrue("type byte shared: " + type, types.addAll(typeBytes));
        }
        // Each class adds exactly one distinct type byte, so this requires exactly eight nested
        // classes.
        assertEquals(8, types.size());
    }
}
