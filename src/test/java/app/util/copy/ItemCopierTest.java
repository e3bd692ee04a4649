/*
 * Checks ItemCopier.toCopiedArray with a subclass of o_2 that carries a name: the array must hold
 * one new object per list item, in list order, each with the same name, and a null or empty list
 * must give null rather than an empty array.
 */
package app.util.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import c.f.a.c.d.o_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ItemCopierTest {

    static class Item extends o_2 {
        final String name;

        Item(String name) {
            this.name = name;
        }
    }

    @Test
    public void copiesEachItemInOrderIntoNewItems() {
        Item first = new Item("first");
        Item second = new Item("second");
        o_2[] copies = ItemCopier.toCopiedArray(Arrays.asList(first, second));

        assertEquals(2, copies.length);
        // assertNotSame with equal names shows the copies are new objects carrying the same field
        // values.
        assertNotSame(first, copies[0]);
        assertNotSame(second, copies[1]);
        assertEquals("first", ((Item) copies[0]).name);
        assertEquals("second", ((Item) copies[1]).name);
    }

    @Test
    public void nullOrEmptyListGivesNull() {
        assertNull(ItemCopier.toCopiedArray(null));
        assertNull(ItemCopier.toCopiedArray(new ArrayList<>()));
    }
}
