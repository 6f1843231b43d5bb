/*
 * Prints every record in the last file of data/hot-100 as a BBTrack, one line each. A streaming
 * JsonReader walks the file's top-level array while Gson binds each element in turn, so the whole
 * file is never held in memory. I/O failures go to standard error, and the reader is closed in
 * every case.
 */
package com.m14n.billib.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.m14n.billib.data.model.BBTrack;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

public class BBDataParser {

    public static void main(String... args) {
        File theFolder = new File("data", "hot-100");

        File[] files = theFolder.listFiles();
        // The folder must exist and hold at least one file: listFiles returns null for a missing
        // folder, and an empty array makes the index -1. Sorted by name, the last is the newest date.
        Arrays.sort(files);
        File theFile = files[files.length - 1];
        {
            JsonReader theReader = null;
            try {
                theReader = new JsonReader(
                        new FileReader(theFile));
                GsonBuilder theBuilder = new GsonBuilder();
                Gson theGson = theBuilder.create();

                // The file's top-level value must be a JSON array, or this call fails before any
                // track is read.
                theReader.beginArray();

                while (theReader.hasNext()) {
                    // Each call consumes exactly one array element and leaves the reader at the
                    // next one, which is what hasNext checks.
                    BBTrack theTrack = theGson.fromJson(theReader,
                            BBTrack.class);

                    System.out.println(theTrack.toString());

                }

                theReader.endArray();

            } catch (IOException eIOException) {
                System.err.println("Could not parse a file "
                        + theFile.getName());
                eIOException.printStackTrace();
            } finally
            {
                // The reader is still null when opening the file fails, so there is nothing to
                // close.
                if (theReader != null) {
                    try {
                        theReader.close();
                    } catch (IOException eIOExc) {
                        eIOExc.printStackTrace();
                    }
                }
            }

        }
    }
}
