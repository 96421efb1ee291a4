/*
 * Reads the whole file into memory, skips a leading ID3v2 tag, then scans byte by byte for valid
 * Layer III headers. Each complete frame is recorded in three parallel arrays that double when
 * full. sampleRate and samplesPerFrame come from the last header that matched, even one that was
 * not recorded. millis and write use the arrays by frame index.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The MPEG audio (Layer III) frames of an MP3 file: where each frame starts, its length in bytes and
 * a gain for the waveform. No decoder library is served, so the gain is not taken from decoded
 * samples: it is the global_gain of the frame's first granule (its side info holds the quantizer step,
 * which rises with loudness, in 1.5 dB steps), or 0 for a granule that holds no coded bits.
 */
public final class Mp3Frames {
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] RATES = {44100, 48000, 32000};

    public final byte[] data;
    /**
     * count is the number of valid entries; slots at or after count in the arrays are unused.
     */
    public int count;
    public int sampleRate = 44100;
    public int samplesPerFrame = 1152;
    /**
     * offsets, lengths and gains are parallel arrays indexed by frame, starting at 256 slots.
     */
    public int[] offsets = new int[256];
    public int[] lengths = new int[256];
    public int[] gains = new int[256];

    public Mp3Frames(File file) throws IOException {
        data = Files.readAllBytes(file.toPath());
        int pos = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // ID3v2 tag: 10-byte header, a size in four 7-bit bytes, and a 10-byte footer when flagged.
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | data[9] & 0x7f)
                    + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        // A header needs four bytes, so a shorter tail ends the scan.
        while (pos + 4 <= data.length) {
            // For n = 32 the result can be a negative int, which is why the sync test uses the
            // unsigned shift.
            int h = bits(pos * 8, 32);
            int version = h >> 19 & 3; // 3: MPEG 1, 2: MPEG 2, 0: MPEG 2.5
            int kbps = h >> 12 & 15;
            int rate = h >> 10 & 3;
            // This rejects lost sync, reserved version 1, any layer other than III (layer bits
            // 01), free-format or invalid bitrate indexes 0 and 15, and reserved rate index 3.
            if ((h >>> 21) != 0x7ff || version == 1 || (h >> 17 & 3) != 1 || kbps == 0 || kbps == 15 || rate == 3) {
                pos++; // not a Layer III frame header: try the next byte
                continue;
            }
            boolean mpeg1 = version == 3;
            // MPEG 2 halves the base rate and MPEG 2.5 quarters it, so rate index 0 gives 44100,
            // 22050 or 11025.
            sampleRate = RATES[rate] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            samplesPerFrame = mpeg1 ? 1152 : 576;
            // For MPEG 1 at 128 kbps and 44100 Hz, 144000*128/44100 = 417 bytes, or 418 with the
            // padding bit.
            int length = (mpeg1 ? 144000 * MPEG1_KBPS[kbps] : 72000 * MPEG2_KBPS[kbps]) / sampleRate + (h >> 9 & 1);
            // A frame cut off by the end of the file is not recorded and ends the scan.
            if (pos + length > data.length) {
                break;
            }
            // A first frame holding a Xing/Info tag carries no sound, and its counts would not fit a cut.
            String head = new String(data, pos, Math.min(length, 48), StandardCharsets.ISO_8859_1);
            // Because the test requires count == 0, only the first accepted frame can be skipped;
            // later frames containing these strings are kept.
            if (count > 0 || !(head.contains("Xing") || head.contains("Info"))) {
                // Channel mode 3 is single channel, which shortens scfsi or private bits before
                // part2_3_length.
                boolean mono = (h >> 6 & 3) == 3;
                // Side info after the header (and its CRC): main_data_begin, private bits, scfsi (MPEG 1),
                // then part2_3_length (12 bits), big_values (9) and global_gain (8) of the first granule.
                int side = pos * 8 + ((h >> 16 & 1) == 0 ? 48 : 32) + (mpeg1 ? (mono ? 18 : 20) : (mono ? 9 : 10));
                // side + 21 skips part2_3_length (12 bits) and big_values (9 bits) to reach
                // global_gain.
                add(pos, length, bits(side, 12) == 0 ? 0 : bits(side + 21, 8));
            }
            pos += length;
        }
    }

    private void add(int offset, int length, int gain) {
        // Full arrays double together, from 256 to 512 to 1024 slots, so all three stay the same
        // length.
        if (count == offsets.length) {
            offsets = Arrays.copyOf(offsets, count * 2);
            lengths = Arrays.copyOf(lengths, count * 2);
            gains = Arrays.copyOf(gains, count * 2);
        }
        offsets[count] = offset;
        lengths[count] = length;
        gains[count++] = gain;
    }

    /** Reads n (at most 32) bits, most significant first, starting at bit position bit of the file. */
    private int bits(int bit, int n) {
        long v = 0;
        // Whole bytes covering the bit range are loaded into a long; 32 bits at an unaligned start
        // span five bytes, which still fit.
        for (int i = bit / 8; i <= (bit + n - 1) / 8; i++) {
            v = v << 8 | (data[i] & 0xff);
        }
        // The shift drops unread low bits of the last byte and the mask keeps n bits. For bit 13
        // and n 4, bytes 1 and 2 are loaded, the last bit is 16, so the shift is 7.
        return (int) (v >> (7 - (bit + n - 1) % 8) & ((1L << n) - 1));
    }

    /** Start time of a frame (or the end of the last one, for frame == count) in milliseconds. */
    public int millis(int frame) {
        // The long keeps frame*samples*1000 from overflowing int; frame 100 at 1152 samples and
        // 44100 Hz is 2612 ms.
        return (int) ((long) frame * samplesPerFrame * 1000 / sampleRate);
    }

    /**
     * Writes frames from (inclusive) to to (exclusive), whole, as a new MP3 file. The first frames may
     * refer to bits of frames before the cut (the bit reservoir), as in any frame-level cut.
     */
    public void write(File out, int from, int to) throws IOException {
        // Frames are copied unchanged from data, leaving out the ID3 tag and any skipped Xing
        // frame; an existing file is replaced, and from equal to to writes an empty file.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            for (int i = from; i < to; i++) {
                stream.write(data, offsets[i], lengths[i]);
            }
        }
    }
}
