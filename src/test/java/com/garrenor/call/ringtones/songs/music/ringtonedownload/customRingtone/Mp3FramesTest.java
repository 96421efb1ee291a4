/*
 * Plain JUnit test of Mp3Frames: it puts a 30-byte ID3v2 tag before Morning Bell.mp3, checks that
 * the 60 frames start after the tag, follow one another without gaps and end at the file's end,
 * then writes frames 10 to 24 to a new file and reads it back.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Mp3FramesTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void readsFramesAfterAnId3TagAndCutsWholeFrames() throws Exception {
        // Morning Bell.mp3: 60 frames of MPEG 2 Layer III (32 kbit/s, 22.05 kHz, 104 or 105 bytes each),
        // here behind an ID3v2 tag of 10 + 20 bytes.
        byte[] mp3 = Files.readAllBytes(new File("stubs/data/music/Morning Bell.mp3").toPath());
        byte[] tagged = new byte[30 + mp3.length];
        // The ID3v2 header: "ID3", version 3.0, no flags, and a size of 20 in its last byte, so
        // the tag body is 20 bytes after the 10-byte header and is left as zeros.
        System.arraycopy(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 20}, 0, tagged, 0, 10);
        System.arraycopy(mp3, 0, tagged, 30, mp3.length);
        File file = temp.newFile("tagged.mp3");
        Files.write(file.toPath(), tagged);

        Mp3Frames frames = new Mp3Frames(file);
        assertEquals(60, frames.count);
        assertEquals(30, frames.offsets[0]);
        for (int i = 1; i < frames.count; i++) {
            assertEquals(frames.offsets[i - 1] + frames.lengths[i - 1], frames.offsets[i]);
        }
        assertEquals(tagged.length, frames.offsets[59] + frames.lengths[59]);

        File cut = temp.newFile("cut.mp3");
        // The end frame is exclusive: 10 to 25 gives 25 - 10 = 15 frames.
        frames.write(cut, 10, 25);
        Mp3Frames cutFrames = new Mp3Frames(cut);
        assertEquals(15, cutFrames.count);
        // The cut file holds exactly the bytes from frame 10's offset up to frame 25's, with
        // nothing before them.
        assertArrayEquals(Arrays.copyOfRange(tagged, frames.offsets[10], frames.offsets[25]), cutFrames.data);
    }
}
