/*
 * Checks that farbcodes turns each & colour code into a section sign.
 */
package Methods;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Methods1Test {
	@Test
	public void farbcodesGivesBackTheTextWithSectionCodes() {
		assertEquals("§6Gun§bGame", Methods1.farbcodes("&6Gun&bGame"));
	}
}
