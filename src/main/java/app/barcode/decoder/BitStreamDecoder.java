/*
 * Decodes a bit stream into text by switching among three latch modes kept in a shared
 * DecodeState: numeric, where seven bits give two digits; alphanumeric, with 5- or 6-bit codes;
 * and ISO/IEC 646, with 5-, 7- or 8-bit codes. decode calls decodeFrom repeatedly, and decodeFrom
 * clears the result buffer, sets the start position and runs decodeSegment. decodeSegment hands
 * control to the loop for the current mode until a block finishes or the position stops moving.
 * Each mode loop confirms a token with its canDecode method, decodes it and advances the position;
 * when no token fits, it looks for a latch pattern that switches modes. decodeFrom resets only the
 * position, so the latch mode carries over from one call to the next.
 */
package app.barcode.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

final class BitStreamDecoder {
    /**
     * The stream every helper reads; all positions are bit indices into it, and remaining length
     * is always checked against getSize().
     */
    private final BitArray bits;
    /**
     * Holds the read position and the current latch mode; shared by all mode loops, so a latch set
     * in one pass decides which loop decodeSegment runs next.
     */
    private final DecodeState state = new DecodeState();
    /**
     * Text decoded in the current decodeFrom call; cleared at its start and copied into each
     * DecodedInformation built from it.
     */
    private final StringBuilder result = new StringBuilder();

    BitStreamDecoder(BitArray bits) {
        this.bits = bits;
    }

    // Decodes one alphanumeric character from a 5- or 6-bit value.
    private DecodedChar decodeAlpha(int position) {
        // Five bits are tried first: 15 gives '$', and 5 to 14 give digits, e.g. 7 gives (char)(7
        // + 48 - 5), which is '2'.
        int fiveBitValue = this.readBitsAt(position, 5);
        if (fiveBitValue == 15) {
            return new DecodedChar(position + 5, '$');
        } else {
            char value;
            if (fiveBitValue >= 5 && fiveBitValue < 15) {
                value = (char) (fiveBitValue + 48 - 5);
                return new DecodedChar(position + 5, value);
            } else {
                // Other five-bit values need a sixth bit, so the same start is read again as six
                // bits and the new position is position + 6.
                int sixBitValue = this.readBitsAt(position, 6);
                if (sixBitValue >= 32 && sixBitValue < 58) {
                    // 32 to 57 map to codes 65 to 90, e.g. 40 + 33 = 73, the letter 'I'.
                    value = (char) (sixBitValue + 33);
                    return new DecodedChar(position + 6, value);
                } else {
                    switch (sixBitValue) {
                        case 58:
                            value = '*';
                            break;
                        case 59:
                            value = ',';
                            break;
                        case 60:
                            value = '-';
                            break;
                        case 61:
                            value = '.';
                            break;
                        case 62:
                            value = '/';
                            break;
                        default:
                            // canDecodeAlpha admits only six-bit values whose branch above
                            // returns, so this throw does not fire inside decodeAlphaMode.
                            throw new IllegalStateException("Decoding invalid alphanumeric value: " + sixBitValue);
                    }

                    return new DecodedChar(position + 6, value);
                }
            }
        }
    }

    // Decodes one character from a 5-, 7- or 8-bit value, including letters and punctuation.
    private DecodedChar decodePunct(int position) throws FormatException {
        int fiveBitValue = this.readBitsAt(position, 5);
        if (fiveBitValue == 15) {
            return new DecodedChar(position + 5, '$');
        } else {
            char value;
            if (fiveBitValue >= 5 && fiveBitValue < 15) {
                value = (char) (fiveBitValue + 48 - 5);
                return new DecodedChar(position + 5, value);
            } else {
                // Values outside the five-bit ranges are read again as seven bits from the same
                // start.
                int sevenBitValue = this.readBitsAt(position, 7);
                if (sevenBitValue >= 64 && sevenBitValue < 90) {
                    // 64 to 89 become codes 65 to 90, uppercase letters, e.g. 64 + 1 = 65, 'A'.
                    value = (char) (sevenBitValue + 1);
                    return new DecodedChar(position + 7, value);
                } else if (sevenBitValue >= 90 && sevenBitValue < 116) {
                    // 90 to 115 become codes 97 to 122, lowercase letters, e.g. 90 + 7 = 97, 'a'.
                    value = (char) (sevenBitValue + 7);
                    return new DecodedChar(position + 7, value);
                } else {
                    // The remaining codes take eight bits; canDecodePunct admits only 232 to 252,
                    // so the FormatException is reached only when decodePunct runs without that
                    // check.
                    switch (this.readBitsAt(position, 8)) {
                        case 232:
                            value = '!';
                            break;
                        case 233:
                            value = '"';
                            break;
                        case 234:
                            value = '%';
                            break;
                        case 235:
                            value = '&';
                            break;
                        case 236:
                            value = '\'';
                            break;
                        case 237:
                            value = '(';
                            break;
                        case 238:
                            value = ')';
                            break;
                        case 239:
                            value = '*';
                            break;
                        case 240:
                            value = '+';
                            break;
                        case 241:
                            value = ',';
                            break;
                        case 242:
                            value = '-';
                            break;
                        case 243:
                            value = '.';
                            break;
                        case 244:
                            value = '/';
                            break;
                        case 245:
                            value = ':';
                            break;
                        case 246:
                            value = ';';
                            break;
                        case 247:
                            value = '<';
                            break;
                        case 248:
                            value = '=';
                            break;
                        case 249:
                            value = '>';
                            break;
                        case 250:
                            value = '?';
                            break;
                        case 251:
                            value = '_';
                            break;
                        case 252:
                            value = ' ';
                            break;
                        default:
                            throw FormatException.getFormatInstance();
                    }

                    return new DecodedChar(position + 8, value);
                }
            }
        }
    }

    // Decodes a pair of digits from a 7-bit value, or a single digit from 4 bits near the end of the stream.
    private DecodedNumeric decodeNumeric(int position) throws FormatException {
        // With fewer than seven bits left, the tail is read as one four-bit digit and the position
        // jumps to the end of the stream. Zero yields 10 for both digits; any other value gives
        // that value minus 1 with 10 as the second digit, e.g. 0101 gives 4.
        if (position + 7 > this.bits.getSize()) {
            int fourBitValue = this.readBitsAt(position, 4);
            return fourBitValue == 0 ? new DecodedNumeric(this.bits.getSize(), 10, 10) : new DecodedNumeric(this.bits.getSize(), fourBitValue - 1, 10);
        } else {
            // Seven bits hold 8 + first * 11 + second, each digit from 0 to 10, e.g. 1010101 is
            // 85, and 85 - 8 = 77 gives 7 and 0. canDecodeNumeric requires a set bit among the
            // first four, so the value is at least 8 and numeric is never negative.
            int numeric = this.readBitsAt(position, 7) - 8;
            int firstDigit = numeric / 11;
            int secondDigit = numeric % 11;
            return new DecodedNumeric(position + 7, firstDigit, secondDigit);
        }
    }

    // Three zero bits: latch to numeric mode.
    private boolean isEndPadding(int position) {
        // Needs three bits; with fewer left it reports no match instead of reading past the end.
        if (position + 3 > this.bits.getSize()) {
            return false;
        } else {
            // Only tests the bits; the callers advance the position and change the mode.
            for (int index = position; index < position + 3; ++index) {
                if (this.bits.get(index)) {
                    return false;
                }
            }

            return true;
        }
    }

    // Pattern 00100: switch between alphanumeric and punctuation modes.
    private boolean isBinaryShift(int position) {
        if (position + 1 > this.bits.getSize()) {
            return false;
        } else {
            // Compares up to five bits against 00100 but stops at the end of the stream, so a tail
            // such as 00 or 001 still counts as a match; callers then clamp the position to the
            // stream size.
            for (int offset = 0; offset < 5 && offset + position < this.bits.getSize(); ++offset) {
                if (offset == 2) {
                    if (!this.bits.get(position + 2)) {
                        return false;
                    }
                } else if (this.bits.get(position + offset)) {
                    return false;
                }
            }

            return true;
        }
    }

    // Four zero bits in numeric mode: latch to alphanumeric mode.
    private boolean isDigitShift(int position) {
        if (position + 1 > this.bits.getSize()) {
            return false;
        } else {
            // Same truncation rule: up to four zero bits, and a shorter all-zero tail also
            // matches.
            for (int offset = 0; offset < 4 && offset + position < this.bits.getSize(); ++offset) {
                if (this.bits.get(position + offset)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Reports whether decodeAlpha can take a token here: five-bit 5 to 15, or six-bit 16 to 62
     * when six bits remain. First five bits of 0 to 4 are rejected; those are exactly the 000 and
     * 00100 prefixes that decodeAlphaMode then tests as latches.
     */
    private boolean canDecodeAlpha(int position) {
        if (position + 5 > this.bits.getSize()) {
            return false;
        } else {
            int fiveBitValue = this.readBitsAt(position, 5);
            if (fiveBitValue >= 5 && fiveBitValue < 16) {
                return true;
            } else if (position + 6 > this.bits.getSize()) {
                return false;
            } else {
                int sixBitValue = this.readBitsAt(position, 6);
                return sixBitValue >= 16 && sixBitValue < 63;
            }
        }
    }

    /**
     * Mirrors decodePunct's ranges so it never reaches the FormatException: five-bit 5 to 15,
     * seven-bit 64 to 115, or eight-bit 232 to 252, each only when that many bits remain.
     */
    private boolean canDecodePunct(int position) {
        if (position + 5 > this.bits.getSize()) {
            return false;
        } else {
            int fiveBitValue = this.readBitsAt(position, 5);
            if (fiveBitValue >= 5 && fiveBitValue < 16) {
                return true;
            } else if (position + 7 > this.bits.getSize()) {
                return false;
            } else {
                int sevenBitValue = this.readBitsAt(position, 7);
                if (sevenBitValue < 64 || sevenBitValue >= 116) {
                    if (position + 8 > this.bits.getSize()) {
                        return false;
                    }

                    int eightBitValue = this.readBitsAt(position, 8);
                    if (eightBitValue < 232 || eightBitValue >= 253) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    /**
     * With fewer than seven bits left, a four-bit tail digit is allowed if four bits remain.
     * Otherwise a set bit among the first four is required, because four leading zeros are the
     * latch decodeNumericMode tests next.
     */
    private boolean canDecodeNumeric(int position) {
        if (position + 7 > this.bits.getSize()) {
            return position + 4 <= this.bits.getSize();
        } else {
            for (int index = position; index < position + 3; ++index) {
                if (this.bits.get(index)) {
                    return true;
                }
            }

            return this.bits.get(position + 3);
        }
    }

    // Drives the alpha-mode sub-loop and applies local latch fallbacks when a token cannot be decoded.
    private BlockParsedResult decodeAlphaMode() {
        while (this.canDecodeAlpha(this.state.getPosition())) {
            DecodedChar decodedChar = this.decodeAlpha(this.state.getPosition());
            this.state.setPosition(decodedChar.getNewPosition());
            // A finished block returns at once, so the char is not appended and no latch is
            // checked.
            if (decodedChar.isFNC1()) {
                DecodedInformation information = new DecodedInformation(this.state.getPosition(), this.result.toString());
                return new BlockParsedResult(information, true);
            }

            this.result.append(decodedChar.getValue());
        }

        // End padding is tested before the binary shift; the two patterns differ in the third bit,
        // so with three bits left at most one matches.
        if (this.isEndPadding(this.state.getPosition())) {
            this.state.incrementPosition(3);
            this.state.setNumeric();
        } else if (this.isBinaryShift(this.state.getPosition())) {
            // With five or fewer bits left the shift consumes the rest, so the position never
            // passes the stream size.
            if (this.state.getPosition() + 5 < this.bits.getSize()) {
                this.state.incrementPosition(5);
            } else {
                this.state.setPosition(this.bits.getSize());
            }

            this.state.setIsoIec646();
        }

        // Not finished; decodeSegment runs another pass only if this one moved the position.
        return new BlockParsedResult(false);
    }

    // Dispatches to the alpha, punct, or numeric decoder for the current latch state and stops when a block finishes or makes no progress.
    private DecodedInformation decodeSegment() throws FormatException {
        boolean finished;
        BlockParsedResult blockResult;
        int initialPosition;
        // Ends when a block reports finished or a pass leaves the position unchanged, e.g. no
        // decodable token and no latch pattern, which stops the loop from spinning on the same
        // bits.
        do {
            initialPosition = this.state.getPosition();
            if (this.state.isAlpha()) {
                blockResult = this.decodeAlphaMode();
                finished = blockResult.isFinished();
            } else if (this.state.isIsoIec646()) {
                blockResult = this.decodePunctMode();
                finished = blockResult.isFinished();
            } else {
                blockResult = this.decodeNumericMode();
                finished = blockResult.isFinished();
            }
        } while (initialPosition != this.state.getPosition() && !finished);

        // decodeFrom accepts a null here and then builds its result from the buffer alone.
        return blockResult.getDecodedInformation();
    }

    // Drives the punctuation-mode sub-loop and applies local latch fallbacks when a token cannot be decoded.
    private BlockParsedResult decodePunctMode() throws FormatException {
        while (this.canDecodePunct(this.state.getPosition())) {
            DecodedChar decodedChar = this.decodePunct(this.state.getPosition());
            this.state.setPosition(decodedChar.getNewPosition());
            if (decodedChar.isFNC1()) {
                DecodedInformation information = new DecodedInformation(this.state.getPosition(), this.result.toString());
                return new BlockParsedResult(information, true);
            }

            this.result.append(decodedChar.getValue());
        }

        if (this.isEndPadding(this.state.getPosition())) {
            this.state.incrementPosition(3);
            // End padding latches to numeric from this mode as well.
            this.state.setNumeric();
        } else if (this.isBinaryShift(this.state.getPosition())) {
            if (this.state.getPosition() + 5 < this.bits.getSize()) {
                this.state.incrementPosition(5);
            } else {
                this.state.setPosition(this.bits.getSize());
            }

            // The binary shift here returns to alphanumeric, the reverse of the shift in
            // decodeAlphaMode.
            this.state.setAlpha();
        }

        return new BlockParsedResult(false);
    }

    // Drives the numeric-mode sub-loop and latches to alpha mode when no further digits can be decoded.
    private BlockParsedResult decodeNumericMode() throws FormatException {
        while (this.canDecodeNumeric(this.state.getPosition())) {
            DecodedNumeric numeric = this.decodeNumeric(this.state.getPosition());
            this.state.setPosition(numeric.getNewPosition());
            DecodedInformation information;
            // A first digit that is FNC1 ends the block before anything is appended; a second
            // digit that is not FNC1 is handed back as the remaining value, which decode puts at
            // the start of the next call's text.
            if (numeric.isFirstDigitFNC1()) {
                if (numeric.isSecondDigitFNC1()) {
                    information = new DecodedInformation(this.state.getPosition(), this.result.toString());
                } else {
                    information = new DecodedInformation(this.state.getPosition(), this.result.toString(), numeric.getSecondDigit());
                }

                return new BlockParsedResult(information, true);
            }

            this.result.append(numeric.getFirstDigit());
            // When only the second digit is FNC1, the first digit is kept and the block ends with
            // no remaining value.
            if (numeric.isSecondDigitFNC1()) {
                information = new DecodedInformation(this.state.getPosition(), this.result.toString());
                return new BlockParsedResult(information, true);
            }

            this.result.append(numeric.getSecondDigit());
        }

        // Reached once canDecodeNumeric fails; four zero bits are skipped and latch to
        // alphanumeric.
        if (this.isDigitShift(this.state.getPosition())) {
            this.state.setAlpha();
            this.state.incrementPosition(4);
        }

        return new BlockParsedResult(false);
    }

    // Repeatedly calls decodeFrom, appending the parsed fields until the position stops advancing.
    String decode(StringBuilder buffer, int position) throws NotFoundException, FormatException {
        // Leftover digit from the previous decodeFrom, carried as text into the next call; null
        // when there is none.
        String remaining = null;

        while (true) {
            DecodedInformation information = this.decodeFrom(position, remaining);
            // FieldParser may return null, and then nothing is appended for this segment.
            String parsedFields = FieldParser.parseFieldsInGeneralPurpose(information.getNewString());
            if (parsedFields != null) {
                buffer.append(parsedFields);
            }

            if (information.isRemaining()) {
                remaining = String.valueOf(information.getRemainingValue());
            } else {
                remaining = null;
            }

            // Stops once a call makes no progress and returns everything in the caller's buffer,
            // including any text it held on entry.
            if (position == information.getNewPosition()) {
                return buffer.toString();
            }

            position = information.getNewPosition();
        }
    }

    // Decodes from the given position, prefixing any digit left over from the previous call.
    DecodedInformation decodeFrom(int position, String remaining) throws FormatException {
        // The buffer is reused across calls, so it is cleared first; the previous leftover digit
        // then becomes its first character.
        this.result.setLength(0);
        if (remaining != null) {
            this.result.append(remaining);
        }

        // Only the position is set here; the latch mode stays as the last block left it.
        this.state.setPosition(position);
        DecodedInformation information = this.decodeSegment();
        // Position and text come from the decoder's own state and buffer, not from the segment's
        // result; only its remaining value is taken from it.
        if (information == null || !information.isRemaining()) {
            return new DecodedInformation(this.state.getPosition(), this.result.toString());
        }

        return new DecodedInformation(this.state.getPosition(), this.result.toString(), information.getRemainingValue());
    }

    // Reads a fixed-width unsigned value from the bit stream at the given index.
    static int readBits(BitArray bitArray, int position, int length) {
        int value = 0;

        // Most significant bit first: the bit at position + offset gets weight 2^(length - offset
        // - 1), e.g. bits 1,0,1 with length 3 give 4 + 1 = 5. Bounds are not checked here; the
        // canDecode methods confirm enough bits remain before the decode methods read.
        for (int offset = 0; offset < length; ++offset) {
            if (bitArray.get(position + offset)) {
                value |= 1 << length - offset - 1;
            }
        }

        return value;
    }

    // Instance helper that delegates to readBits with the current bit stream.
    int readBitsAt(int position, int length) {
        return readBits(this.bits, position, length);
    }

}
