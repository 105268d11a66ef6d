/*
 * Speaks text through Android's TextToSpeech engine in Korean, with each request delayed by 500 ms
 * through a Handler. `speakTTS` posts the text, and the handler either interrupts current speech
 * or appends the text to `messageQueue` to be played in order. `init` must run first: `onInit`
 * arrives later and installs the progress listener. That listener's `onDone` and `onError` pull
 * the next queued message, using the `ready` flag and the queue that the handler also locks.
 */
package melneren.shopuser.mobileapp.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

import melneren.shopuser.mobileapp.appmain.AppCore;

public class TTSService implements TextToSpeech.OnInitListener {
	public TextToSpeech tts = null;
	public Context context = null;
	public AppCore appCore = null;
	public Queue messageQueue = new LinkedList();
	public boolean ready = true;
	public Handler _handler = new Handler(new android.os.Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			String message = msg.obj.toString();
			if(tts != null && message.length() > 0)
			{
				// When bit 0x0010 of `mOption` is set, the queue is bypassed: speech is cut off
				// and this text plays at once, with no utterance id.
				if((getAppCore().getAppDoc().mOption & 0x0010) > 0)
				{
					if(tts.isSpeaking())
						tts.stop();
					HashMap<String, String> myHashRender = new HashMap();
					tts.speak(message, TextToSpeech.QUEUE_FLUSH, myHashRender);
				}
				else {
					synchronized (messageQueue) {
					if(!messageQueue.offer(message)) {
						return false;
					}
					// Only start speaking directly when nothing else is queued or playing
					if(1 >= messageQueue.size() && ready) {
						sendSpeech(message, "F_CALLBACK_MESSAGE");
					}
					}
				}
				return true;
			}
			return false;
		}
	});

	public TTSService(Context context) {
		super();
		this.context = context;
		appCore = AppCore.getInstance();;
	}

	public final AppCore getAppCore(){
		return appCore;
	}

	public final void sendSpeech(String message, String UID){
		if(message != null){
			// `ready` stays false until `onDone` or `onError` resets it, which makes the handler
			// queue later messages instead of starting them.
			ready = false;
			HashMap<String, String> myHashRender = new HashMap();
			myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UID);
			tts.speak(message, TextToSpeech.QUEUE_FLUSH, myHashRender);
		}
	}


	public void init() {
		tts = new TextToSpeech(context, this);

	}

	@Override
	public void onInit(int status) {
		if(tts != null && status == TextToSpeech.SUCCESS){
			//TTS 한국어 설정
			tts.setLanguage(Locale.KOREAN);

			tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
				@Override
				public void onStart(String s) {

				}

				@Override
				public void onDone(String s) {
					synchronized (messageQueue) {
					ready = true;
					// Trace: A plays as "F_", then B and C queue up, giving [A,B,C]; "F_" drops A
					// and plays B, leaving [C]; the next callback plays C; then `poll` returns
					// null, which `sendSpeech` ignores, so playback stops.
					if(s.equals("CALLBACK_MESSAGE")){
						sendSpeech((String)messageQueue.poll(), "CALLBACK_MESSAGE");
					}else if(s.equals("F_CALLBACK_MESSAGE")){
						messageQueue.poll();
						sendSpeech((String)messageQueue.poll(), "CALLBACK_MESSAGE");
					}
					}
				}

				@Override
				public void onError(String s) {
					synchronized (messageQueue) {
					ready = true;
					if(s.equals("CALLBACK_MESSAGE")){
						sendSpeech((String)messageQueue.poll(), "CALLBACK_MESSAGE");
					}else if(s.equals("F_CALLBACK_MESSAGE")){
						messageQueue.poll();
						sendSpeech((String)messageQueue.poll(), "CALLBACK_MESSAGE");
					}
					}
				}
			});
		}
	}

	public void releaseTTS() {
		if(tts != null) {
			tts.stop();
			tts.shutdown();
			tts=null;
		}
	}
	public boolean speakTTS(String message){
		if(getAppCore() == null) return false;
		Message msg = new Message();
		msg.what = 1;
		msg.obj = message;
		// Returns false without posting when no `AppCore` instance exists.
		return _handler.sendMessageDelayed(msg, 500);
	}

}
