/*
 * Checks what the parser's main prints when one extra chart file sits in data/hot-100. The run
 * helper writes that file, swaps in capturing standard output and error, calls main, then restores
 * both streams and deletes the file. One test expects an older added file to be ignored in favour
 * of the shipped chart. The other expects a truncated newer file to print its one complete entry
 * plus an error line naming that file.
 */
package com.m14n.billib.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class BBDataParserTest {

    /** Adds one chart file beside the shipped one, runs main and returns what it printed. */
    private static String[] run(String theName, String theJson) throws Exception {
        File theFile = new File("data/hot-100", theName);
        PrintStream theOut = System.out;
        PrintStream theErr = System.err;
        ByteArrayOutputStream theOutBytes = new ByteArrayOutputStream();
        ByteArrayOutputStream theErrBytes = new ByteArrayOutputStream();
        try {
            Files.writeString(theFile.toPath(), theJson);
            System.setOut(new PrintStream(theOutBytes, true));
            System.setErr(new PrintStream(theErrBytes, true));
            BBDataParser.main();
        } finally {
            System.setOut(theOut);
            System.setErr(theErr);
            theFile.delete();
        }
        return new String[] {theOutBytes.toString(), theErrBytes.toString()};
    }

    @Test
    public void printsNewestChartTrackByTrack() throws Exception {
        String[] theResult = run("2000-01-01.json", "[{\"rank\": 1, \"title\": \"Old\", \"artist\": \"Act\"}]");
        // %n makes the expected line endings match the platform's println.
        assertEquals(String.format("1 Winter Lights - The Northern Set%n2 Slow Tide - Mara Quinn%n"
                + "3 Paper Roads - Eli Vance%n"), theResult[0]);
        assertEquals("", theResult[1]);
    }

    @Test
    public void reportsCutOffNewestFile() throws Exception {
        // The JSON stops after a comma, so the array never closes.
        String[] theResult = run("2099-01-01.json", "[{\"rank\": 1, \"title\": \"New\", \"artist\": \"Act\"},");
        assertEquals(String.format("1 New - Act%n"), theResult[0]);
        // Only the start is checked, since further error detail may follow.
        assertTrue(theResult[1].startsWith(String.format("Could not parse a file 2099-01-01.json%n")));
    }
}
