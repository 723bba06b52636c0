/*
 * Checks the move-image command from CommandsModule against a real domain model. The test saves a
 * 2x2 bitmap through the app component's domain model and moves it to a sibling "to.png", which
 * must report true and leave that file in place. The run helper sets the command's input and
 * listener, starts it asynchronously, and then polls while pumping Robolectric's main looper until
 * onEnd delivers a value.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;
import ab.commands.CommandListener;

import android.graphics.Bitmap;

import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommandsModuleTest {

    @Test
    public void moveImageReportsWhetherTheFileMoved() throws Exception {
        DomainModel domainModel = AppComponentFactory.create(RuntimeEnvironment.getApplication()).domainModel();
        Image image = domainModel.save(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        Command<MoveImageInput, Void, Boolean> move = new CommandsModule().moveImage(domainModel);
        File to = new File(image.getParentFile(), "to.png");
        assertEquals(true, run(move, new MoveImageInput(image, to)));
        assertTrue(to.isFile());
        // The source image was already moved away, so this second move has nothing to move and
        // must report false.
        assertEquals(false, run(move, new MoveImageInput(image, new File(to.getParentFile(), "b.png"))));
    }

    private static Boolean run(Command<MoveImageInput, Void, Boolean> command, MoveImageInput input)
            throws InterruptedException {
        // Stays null until onEnd runs, which is what the polling loop below waits on.
        AtomicReference<Boolean> result = new AtomicReference<>();
        command.setModel(input);
        command.setListener(new CommandListener<MoveImageInput, Void, Boolean>() {
            @Override
            public void onEnd(Boolean value) {
                result.set(value);
            }
        });
        command.executeAsync();
        // Waits at most 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so callbacks posted to it can reach onEnd. On timeout null is returned, and the caller's
        // assertEquals fails.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result.get();
    }
}
