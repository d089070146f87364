package com.calbefen.spacerpg2;

import static org.junit.Assert.*;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The R.java that aapt makes from res/ holds exactly the checked-in R.java's ids. */
public class ResourcesTest
{
	static String ids(String file) throws Exception
	{
		StringBuilder out = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get(file)))
			if (line.contains("static final int "))
				out.append(line.trim()).append('\n');
		return out.toString();
	}

	@Test
	public void aaptGivesTheCheckedInIds() throws Exception
	{
		assertEquals(ids("src/main/java/com/calbefen/spacerpg2/R.java"), ids("target/generated-r/R.java"));
	}
}
