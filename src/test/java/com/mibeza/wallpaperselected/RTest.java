package com.mibeza.wallpaperselected;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class RTest {

	/** The code reads resources through three R classes, so aapt must give the committed ids. */
	@Test
	public void generatedIdsAreTheCommittedOnes() throws Exception {
		for (Class<?> generated : new Class<?>[] { com.pub.puzzle.R.class, com.pub.ad.tilents.R.class }) {
			for (Class<?> type : generated.getClasses()) {
				// Each R inner class, such as R$id, must have a counterpart in this package's
				// committed R.
				Class<?> committed = Class.forName(R.class.getName() + "$" + type.getSimpleName());
				for (Field field : type.getFields()) {
					// Only int fields are compared; int[] styleable arrays are skipped.
					if (field.getType() == int.class)
						assertEquals(type.getName() + "." + field.getName(), committed.getField(field.getName()).getInt(null),
								field.getInt(null));
				}
			}
		}
	}
}
