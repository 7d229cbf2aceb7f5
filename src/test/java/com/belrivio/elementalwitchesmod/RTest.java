/*
 * Robolectric tests check the generated resource classes against the packaged app: every
 * non-styleable field must resolve to its own type and name, each attribute must read back through
 * the AdsAttrs styleable, the manifest must name the expected label, icon and theme, and each id
 * must exist in an ad template layout.
 */
package com.belrivio.elementalwitchesmod;

import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void idsAndManifestResolve() throws Exception {
		var b = Robolectric.buildAttributeSet();
		for (var c : R.class.getClasses())
			for (var f : c.getFields())
				if (c != R.styleable.class) {
					// Only style names map underscores to dots, so a field A_B must resolve to
					// style/A.B.
					assertEquals("com.belrivio.elementalwitchesmod:" + c.getSimpleName() + "/" + f.getName().replace(c == R.style.class ? '_' : '.', '.'), app.getResources().getResourceName(f.getInt(null)));
					// Each attribute's value is its own name, which the loop below reads back.
					if (c == R.attr.class)
						b.addAttribute(f.getInt(null), f.getName());
				}
		var a = app.obtainStyledAttributes(b.build(), R.styleable.AdsAttrs);
		for (var f : R.attr.class.getFields())
			assertEquals(f.getName(), a.getString(R.styleable.class.getField("AdsAttrs_" + f.getName()).getInt(null)));
		var i = app.getApplicationInfo();
		assertArrayEquals(new int[] {R.string.app_name, R.mipmap.app_icon, R.style.UnityThemeSelector}, new int[] {i.labelRes, i.icon, i.theme});
	}

	@Test
	public void templatesHoldTheirViews() throws Exception {
		// Ids starting with "appinstall" must be in the install template; all others must be in
		// the content template.
		for (var f : R.id.class.getFields())
			assertNotNull(f.getName(), View.inflate(app, f.getName().startsWith("appinstall") ? R.layout.admob_install_app_tpl : R.layout.admob_content_tpl, null).findViewById(f.getInt(null)));
	}
}
