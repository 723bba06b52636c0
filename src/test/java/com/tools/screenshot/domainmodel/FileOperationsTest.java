/*
 * Checks FileOperations on a JUnit temporary folder. listFiles keeps only the files the predicate
 * accepts. toFile rejects a Uri that is not a file Uri. deleteFiles sorts each file into a deleted
 * or a failed list and keeps going after a failure.
 */
package com.tools.screenshot.domainmodel;

import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FileOperationsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final FileOperations operations = new FileOperations();

    @Test
    public void listsOnlyTheFilesThePredicateAccepts() throws Exception {
        File png = folder.newFile("a.png");
        folder.newFile("b.mp4");
        assertEquals(Arrays.asList(png),
                Arrays.asList(operations.listFiles(folder.getRoot(), file -> file.getName().endsWith(".png"))));
        // With a null predicate, both files are listed.
        assertEquals(2, operations.listFiles(folder.getRoot(), null).length);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAUriThatIsNotAFile() {
        // A content: Uri has no file path, so an IllegalArgumentException is expected.
        operations.toFile(Uri.parse("content://media/external/images/1"));
    }

    @Test
    public void deleteFilesGoesOnAfterAFailure() throws Exception {
        File missing = new File(folder.getRoot(), "missing.png");
        File present = folder.newFile("present.png");
        List<File> deleted = new ArrayList<>();
        List<File> failed = new ArrayList<>();
        // The missing file comes first and fails, yet the present file is still deleted, which
        // shows the loop does not stop at the first failure.
        operations.deleteFiles(Arrays.asList(missing, present), deleted, failed);
        assertEquals(Arrays.asList(missing), failed);
        assertEquals(Arrays.asList(present), deleted);
        assertFalse(present.exists());
    }
}
