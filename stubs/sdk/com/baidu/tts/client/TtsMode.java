/*
 * Stand-in for the Baidu TTS SDK's TtsMode, which no registry serves (see SpeechSynthesizer).
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
