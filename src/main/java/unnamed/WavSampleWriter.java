/*
 * Pushes PCM sample bytes from a WAV data chunk to a track output, buffering up to about a tenth
 * of a second and emitting only whole frames. Timestamps count frames written since the last seek,
 * so seek resets both the buffer count and the frame count. startFrame posts a media event and
 * publishes the output format and duration.
 */
package unnamed;

import java.math.RoundingMode;

public final class WavSampleWriter implements SampleSink {

  public final MessageSink eventSink;
  public final TrackOutput trackOutput;
  public final PcmFormat format;
  public final int maxBufferSize;
  public final Format outputFormat;

  public int bufferBytes;
  public long framesWritten;

  public long positionUs;

  public WavSampleWriter(
      MessageSink eventSink,
      TrackOutput trackOutput,
      PcmFormat format,
      String mimeType,
      int pcmEncoding)
      throws ParserException {
    this.eventSink = eventSink;
    this.trackOutput = trackOutput;
    this.format = format;

    int channels = format.channelCount;
    int frameRate = format.sampleRate;
    // Example: 2 channels at 16 bits give 4-byte frames; at 44100 Hz the buffer limit is max(4,
    // 44100*4/10) = 17640 bytes and the bitrate 1,411,200 bits per second.
    int frameSize = channels * format.bitsPerSample / 8;
    // Each block must be exactly one frame, since feed divides the buffer by blockSize to count
    // frames.
    if (format.blockSize != frameSize) {
      throw ParserException.create(
          null,
          "Expected block size: " + frameSize + "; got: " + format.blockSize);
    }
    int bitrate = frameRate * frameSize * 8;
    maxBufferSize = Math.max(frameSize, frameRate * frameSize / 10);
    Format.Builder formatBuilder =
        new Format.Builder()
            .setContainerMimeType(MimeTypes.AUDIO_WAV)
            .setSampleMimeType(mimeType)
            .setAverageBitrate(bitrate)
            .setPeakBitrate(bitrate)
            .setMaxInputSize(maxBufferSize)
            .setChannelCount(channels)
            .setEncoderDelay(format.encoderDelay == 0 ? Format.NO_VALUE : 4 * format.encoderDelay)
            .setSampleRate(frameRate)
            .setPcmEncoding(pcmEncoding);
    outputFormat = formatBuilder.build();
  }

  @Override
  public void seek(long position) {
    positionUs = position;
    bufferBytes = 0;
    framesWritten = 0;
  }

  @Override
  public boolean feed(ExtractorInput input, long remainingBytes) {
    // Reads until the input share is used up or the buffer reaches maxBufferSize; end of input
    // zeroes remainingBytes so the method reports completion.
    while (remainingBytes > 0 && bufferBytes < maxBufferSize) {
      int numBytesToRead = (int) Math.min(maxBufferSize - bufferBytes, remainingBytes);
      int numBytesRead = trackOutput.sampleData(input, numBytesToRead, true);
      if (numBytesRead == C.RESULT_END_OF_INPUT) {
        remainingBytes = 0;
      } else {
        bufferBytes += numBytesRead;
        remainingBytes -= numBytesRead;
      }
    }

    int bytesPerFrame = format.blockSize;
    // Integer division keeps a partial trailing frame buffered for the next call.
    int framesToOutput = bufferBytes / bytesPerFrame;

    if (framesToOutput > 0) {
      // Example: after 44100 frames at 44100 Hz the sample time is positionUs plus 1,000,000
      // microseconds, rounded down.
      long timeUs =
          positionUs
              + Util.scaleLargeTimestamp(
                  framesWritten,
                  C.MICROS_PER_SECOND,
                  /* divisor= */ format.sampleRate,
                  RoundingMode.DOWN);
      int bytesToOutput = framesToOutput * bytesPerFrame;
      int bytesLeft = bufferBytes - bytesToOutput;
      // bytesLeft is passed as the offset so the sample ends before the partial frame bytes still
      // held back.
      trackOutput.sampleMetadata(
          timeUs,
          C.BUFFER_FLAG_KEY_FRAME,
          bytesToOutput,
          bytesLeft,
          /* cryptoData= */ null);
      framesWritten += framesToOutput;
      bufferBytes = bytesLeft;
    }

    return remainingBytes <= 0;
  }

  @Override
  public void startFrame(int dataStartPosition, long dataEndPosition) {
    MediaEvent event = new MediaEvent(format, 1, dataStartPosition, dataEndPosition);
    eventSink.post(event);
    trackOutput.format(outputFormat);
    trackOutput.durationUs(event.durationUs);
  }
}
