// Stand-in for the backend's video storage: a product's video made on request, an MP4 of 16x16 H.264 frames
// (baseline profile, each frame one uncompressed I_PCM macroblock) at one frame a second, fading from dark to light.
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class Mp4 {
    private static final int SIZE = 16;
    private static final int TIMESCALE = 1000;

    private Mp4() {
    }

    /** A video of {@code seconds} frames, one a second. */
    static byte[] video(int seconds) {
        byte[] sps = nal(0x67, sps());
        byte[] pps = nal(0x68, pps());
        byte[][] samples = new byte[seconds][];
        for (int i = 0; i < seconds; i++) {
            byte[] slice = nal(0x65, idrSlice(i % 2, 16 + 200 * i / Math.max(1, seconds - 1)));
            samples[i] = concat(int32(slice.length), slice);
        }
        byte[] ftyp = box("ftyp", ascii("isom"), int32(512), ascii("isomiso2avc1mp41"));
        // The moov box's size doesn't depend on the chunk offset it holds, so one pass gives the offset.
        int offset = ftyp.length + moov(sps, pps, samples, 0).length + 8;
        return concat(ftyp, moov(sps, pps, samples, offset), box("mdat", concat(samples)));
    }

    private static byte[] sps() {
        Bits b = new Bits();
        b.bits(66, 8); // profile_idc: baseline
        b.bits(0xC0, 8); // constraint_set0 and constraint_set1
        b.bits(10, 8); // level_idc 1.0
        b.ue(0); // seq_parameter_set_id
        b.ue(0); // log2_max_frame_num_minus4
        b.ue(2); // pic_order_cnt_type
        b.ue(1); // max_num_ref_frames
        b.bit(0); // gaps_in_frame_num_value_allowed_flag
        b.ue(SIZE / 16 - 1); // pic_width_in_mbs_minus1
        b.ue(SIZE / 16 - 1); // pic_height_in_map_units_minus1
        b.bit(1); // frame_mbs_only_flag
        b.bit(1); // direct_8x8_inference_flag
        b.bit(0); // frame_cropping_flag
        b.bit(0); // vui_parameters_present_flag
        return b.trailing();
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0); // pic_parameter_set_id
        b.ue(0); // seq_parameter_set_id
        b.bit(0); // entropy_coding_mode_flag: CAVLC
        b.bit(0); // bottom_field_pic_order_in_frame_present_flag
        b.ue(0); // num_slice_groups_minus1
        b.ue(0); // num_ref_idx_l0_default_active_minus1
        b.ue(0); // num_ref_idx_l1_default_active_minus1
        b.bit(0); // weighted_pred_flag
        b.bits(0, 2); // weighted_bipred_idc
        b.se(0); // pic_init_qp_minus26
        b.se(0); // pic_init_qs_minus26
        b.se(0); // chroma_qp_index_offset
        b.bit(1); // deblocking_filter_control_present_flag
        b.bit(0); // constrained_intra_pred_flag
        b.bit(0); // redundant_pic_cnt_present_flag
        return b.trailing();
    }

    /** An IDR picture of one I_PCM macroblock per 16x16 block, all of luma {@code luma} and neutral chroma. */
    private static byte[] idrSlice(int idrPicId, int luma) {
        Bits b = new Bits();
        b.ue(0); // first_mb_in_slice
        b.ue(7); // slice_type: I, all slices of the picture
        b.ue(0); // pic_parameter_set_id
        b.bits(0, 4); // frame_num
        b.ue(idrPicId); // idr_pic_id, differing between neighbouring IDR pictures
        b.bit(0); // no_output_of_prior_pics_flag
        b.bit(0); // long_term_reference_flag
        b.se(0); // slice_qp_delta
        b.ue(1); // disable_deblocking_filter_idc: off
        for (int mb = 0; mb < (SIZE / 16) * (SIZE / 16); mb++) {
            b.ue(25); // mb_type: I_PCM
            b.align(); // pcm_alignment_zero_bit
            for (int i = 0; i < 256; i++) b.bits(luma, 8);
            for (int i = 0; i < 128; i++) b.bits(128, 8);
        }
        return b.trailing();
    }

    /** A NAL unit: its header byte and the payload with emulation prevention bytes. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte x : rbsp) {
            if (zeros == 2 && (x & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(x);
            zeros = x == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] moov(byte[] sps, byte[] pps, byte[][] samples, int chunkOffset) {
        int duration = samples.length * TIMESCALE;
        byte[] matrix = concat(int32(0x10000), int32(0), int32(0), int32(0), int32(0x10000), int32(0), int32(0), int32(0), int32(0x40000000));
        byte[] mvhd = fullBox("mvhd", 0, int32(0), int32(0), int32(TIMESCALE), int32(duration), int32(0x10000), int16(0x100),
                new byte[10], matrix, new byte[24], int32(2));
        byte[] tkhd = fullBox("tkhd", 3, int32(0), int32(0), int32(1), int32(0), int32(duration), new byte[8], int16(0), int16(0),
                int16(0), int16(0), matrix, int32(SIZE << 16), int32(SIZE << 16));
        byte[] mdhd = fullBox("mdhd", 0, int32(0), int32(0), int32(TIMESCALE), int32(duration), int16(0x55C4), int16(0));
        byte[] hdlr = fullBox("hdlr", 0, int32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"));
        byte[] avcC = box("avcC", new byte[] {1, 66, (byte) 0xC0, 10, (byte) 0xFF, (byte) 0xE1}, int16(sps.length), sps,
                new byte[] {1}, int16(pps.length), pps);
        byte[] avc1 = box("avc1", new byte[6], int16(1), new byte[16], int16(SIZE), int16(SIZE), int32(0x480000), int32(0x480000),
                int32(0), int16(1), new byte[32], int16(0x18), int16(-1), avcC);
        byte[] stsd = fullBox("stsd", 0, int32(1), avc1);
        byte[] stts = fullBox("stts", 0, int32(1), int32(samples.length), int32(TIMESCALE));
        byte[] stsc = fullBox("stsc", 0, int32(1), int32(1), int32(samples.length), int32(1));
        byte[][] sizes = new byte[samples.length][];
        for (int i = 0; i < samples.length; i++) sizes[i] = int32(samples[i].length);
        byte[] stsz = fullBox("stsz", 0, int32(0), int32(samples.length), concat(sizes));
        byte[] stco = fullBox("stco", 0, int32(1), int32(chunkOffset));
        byte[] dinf = box("dinf", fullBox("dref", 0, int32(1), fullBox("url ", 1)));
        byte[] minf = box("minf", fullBox("vmhd", 1, new byte[8]), dinf, box("stbl", stsd, stts, stsc, stsz, stco));
        return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(int32(body.length + 8), ascii(type), body);
    }

    private static byte[] fullBox(String type, int flags, byte[]... parts) {
        return box(type, int32(flags), concat(parts));
    }

    private static byte[] int32(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[] {(byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DataOutputStream data = new DataOutputStream(out)) {
            for (byte[] p : parts) data.write(p);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** An RBSP written bit by bit, with the Exp-Golomb codes H.264 headers use. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        void bit(int b) {
            current = (current << 1) | (b & 1);
            if (++count == 8) {
                out.write(current);
                current = 0;
                count = 0;
            }
        }

        void bits(int value, int n) {
            for (int i = n - 1; i >= 0; i--) bit(value >>> i);
        }

        void ue(int value) {
            int code = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(code);
            bits(0, length - 1);
            bits(code, length);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (count != 0) bit(0);
        }

        /** The stop bit and the zero bits up to the byte's end. */
        byte[] trailing() {
            bit(1);
            align();
            return out.toByteArray();
        }
    }
}
