/*
 * Decodes one table section from a metadata buffer into AppInfoTable entries. After a fixed header
 * it walks a list of records; each record gives a control code and a block of descriptors, from
 * which a URL base and a URL extension are read. A record yields an entry only when both are
 * found, and they are joined with TagFormatter.format. If no record yields one, decode returns
 * null rather than an empty Metadata.
 */
package metadata.dvb;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.common.base.Charsets;

import app.util.TagFormatter;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AppInfoDecoder extends SimpleMetadataDecoder {

    @Override
    public final Metadata decode(MetadataInputBuffer parserContext, ByteBuffer byteBuffer) {
        // Only buffers starting with byte 116 are parsed
        if (byteBuffer.get() != 116) {
            return null;
        }
        ParsableBitArray bitReader = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
        bitReader.skipBits(12);
        // The 12-bit length counts bytes from the current byte position. For example, a length of
        // 40 read at byte 3 gives sectionEnd 43, and records are read while the position is below
        // 39, leaving the last 4 bytes unread.
        int sectionEnd = bitReader.readBits(12) + bitReader.getBytePosition();
        bitReader.skipBits(44);
        bitReader.skipBytes(bitReader.readBits(12));
        bitReader.skipBits(16);
        ArrayList entries = new ArrayList();
        while (bitReader.getBytePosition() < sectionEnd - 4) {
            bitReader.skipBits(48);
            int controlCode = bitReader.readBits(8);
            bitReader.skipBits(4);
            int loopEnd = bitReader.readBits(12) + bitReader.getBytePosition();
            // urlBase and urlExtension are reset for each record, so values never carry over to
            // the next one.
            String urlBase = null;
            String urlExtension = null;
            while (bitReader.getBytePosition() < loopEnd) {
                int descriptorTag = bitReader.readBits(8);
                int descriptorLength = bitReader.readBits(8);
                // descriptorEnd is fixed before the body is read and the reader jumps there
                // afterwards, so unknown tags and tag-2 bodies with another protocol id are passed
                // over.
                int descriptorEnd = bitReader.getBytePosition() + descriptorLength;
                if (descriptorTag == 2) {
                    int protocolId = bitReader.readBits(16);
                    bitReader.skipBits(8);
                    if (protocolId == 3) {
                        while (bitReader.getBytePosition() < descriptorEnd) {
                            int baseLength = bitReader.readBits(8);
                            byte[] baseBytes = new byte[baseLength];
                            bitReader.readBytes(baseBytes, 0, baseLength);
                            // If several base entries appear, only the last one read is kept.
                            urlBase = new String(baseBytes, Charsets.US_ASCII);
                            int extensionCount = bitReader.readBits(8);
                            for (int index = 0; index < extensionCount; index++) {
                                bitReader.skipBytes(bitReader.readBits(8));
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    byte[] extensionBytes = new byte[descriptorLength];
                    bitReader.readBytes(extensionBytes, 0, descriptorLength);
                    urlExtension = new String(extensionBytes, Charsets.US_ASCII);
                }
                bitReader.setPosition(descriptorEnd * 8);
            }
            // Jumping to loopEnd realigns the reader even if the descriptors did not fill the
            // record exactly.
            bitReader.setPosition(loopEnd * 8);
            if (!(urlBase == null || urlExtension == null)) {
                entries.add(new AppInfoTable(controlCode, TagFormatter.format(urlBase, urlExtension)));
            }
        }
        Metadata metadata = entries.isEmpty() ? null : new Metadata(entries);
        return metadata;
    }

}
