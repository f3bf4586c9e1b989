/*
 * Stand-in for the Baidu TTS SDK's SpeechSynthesizer, which no registry serves. It carries only
 * the members the app calls and hands the speaking to the platform's TextToSpeech engine; the
 * Baidu credentials and voice parameters are kept but not used.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_VOLUME = "spd_volume";
    public static final String PARAM_SPEED = "spd_speed";
    public static final String PARAM_PITCH = "spd_pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";

    private static SpeechSynthesizer instance;

    private Context context;
    private int streamType;
    private TextToSpeech textToSpeech;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAppId(String appId) {
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    /**
     * Drops the key and value and answers 0, so no voice setting reaches the engine.
     */
    public int setParam(String key, String value) {
        return 0;
    }

    public int setAudioStreamType(int streamType) {
        this.streamType = streamType;
        return 0;
    }

    /**
     * Ignores the mode and answers 0 before the platform engine has finished starting.
     */
    public int initTts(TtsMode ttsMode) {
        textToSpeech = new TextToSpeech(context, null);
        return 0;
    }

    public int speak(String text) {
        if (textToSpeech == null) {
            return -1;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, streamType);
        return textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, bundle, text);
    }

    public int stop() {
        return textToSpeech == null ? 0 : textToSpeech.stop();
    }

    public int release() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        return 0;
    }
}
