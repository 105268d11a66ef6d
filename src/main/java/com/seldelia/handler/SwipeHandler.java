/*
 * Drives an audio-jack card and barcode reader. Native code turns commands and scan triggers into
 * PCM, which is played through an AudioTrack. Microphone input is read on a background thread and
 * passed to the native decoder, and its event codes go to one registered callback. A headset-plug
 * receiver tracks whether the reader is attached, raises the music volume and turns off system
 * sound effects for the audio-driven modes, and can start dongle detection. Three CountDownTimers
 * handle repeated plug reports, the scan-result timeout and mode probing. The expected order is:
 * construct, SetDecodeType, HookAction, StartWatching, and later FreeAction or Destroy.
 */
package com.seldelia.handler;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import com.seldelia.utils.Utils;

public class SwipeHandler {
    /**
     * scanStatus is SCAN_WAIT from startScan until a decoded result, a plug change or scanTimer
     * expiry sets it back, and startScan does nothing while it is not SCAN_READY.
     */
    private static final byte SCAN_READY            = 0x00;
    private static final byte SCAN_WAIT             = 0x01;


    /**
     * Values for SetDecodeType. BARCODE, CHIP, PAYBAR and MCP raise the volume and build the scan
     * packet and beeps. RSA only turns off sound effects. MSR and LINKPROC only pass the type to
     * native code.
     */
    public static final byte DECODE_MSR             = 0x00;
    public static final byte DECODE_BARCODE         = 0x01;
    public static final byte DECODE_PAYBAR          = 0x02;
    public static final byte DECODE_CHIP            = 0x03;
    public static final byte DECODE_MCP             = 0x04;
    public static final byte DECODE_LINKPROC        = 0x05;
    public static final byte DECODE_RSA				= 0x06;
	////////////////////////////////////////////////////////////////////////////////////
	// CallBack class
	////////////////////////////////////////////////////////////////////////////////////
	private OnSwipeEventCallback myCallback;

	/**
	 * Plug events call this with (headsetState, micState, ""), and decoder and probe results call
	 * it with (event code, 0, null).
	 */
	public interface OnSwipeEventCallback{
		 void OnSwipeEvent(int type, int result, String data);
	 }
	/**
	 * Decoder events arrive on the "swipe Thread" and plug events on the receiver's thread, so the
	 * callback must not assume the UI thread.
	 */
	public void setOnEventSwipeCallback(OnSwipeEventCallback Callback) {
		 Log.e("SwipeLib", "Attach Callback !!!");
		 this.myCallback = Callback;
	 }
	 
	////////////////////////////////////////////////////////////////////////////////////
	SResult sResult = new SResult();
	SEvent sEvent = new SEvent();
	IcError icError = new IcError();

	/**
	 * Stays null while not watching, and StopWatching uses the null to skip teardown.
	 */
	private AudioRecord recorder = null;
	private int bufferSize = 0;
	private Thread swipeThread = null;
	/**
	 * volatile because StopWatching clears it on the caller's thread while WatchCardReader's loop
	 * reads it on the swipe thread.
	 */
	private volatile boolean isWatching = false;
	/**
	 * After the receiver normalizes it, this is only 0 or 1. sendData, WatchCardReader, AutoDetect
	 * and HookKeyEvent all test it.
	 */
	private int headsetState = 0;
	private int micState = 0;
	private boolean pollEarjack = false;
	/**
	 * Fields start in declaration order, so this must stay above plugTimer and scanTimer, which
	 * read it as their duration.
	 */
	private int pollEarTime = 2000;  // 2Sec
	private boolean isPlaying = false;
	private byte decodeType = 0;
    private byte scanStatus = SCAN_READY;
	private int soundEffect = 0;
	/**
	 * -1 means no probe is running. Otherwise it holds the mode being tried. Both autoTimer and
	 * the swipe thread change it under the SwipeHandler lock.
	 */
	private int detectDongle = -1;
	private int detectCount = 0;
	/**
	 * -1 means the mode is unknown and probing searches. Otherwise it is the saved mode being
	 * retried.
	 */
	private int dongleMode = -1;
	/**
	 * Set to 1 by enableAutoProbe, which makes each plug-in event call AutoDetect.
	 */
	private int autoProbe = 0;
    byte[] scanData, beepOkData, beepFailData;
    int scanLength, beepOkLength, beepFailLength;
	/**
	 * Receives each microphone read. It holds bufferSize shorts, and that count is passed to
	 * recorder.read.
	 */
	short[] data;
	int volumeCurrent, volumeMax;
	final int OUTPUT_SAMPLERATE = 44100;
	int mode = AudioFormat.CHANNEL_CONFIGURATION_STEREO, txSize = AudioTrack.getMinBufferSize(OUTPUT_SAMPLERATE, mode, 2);
	/**
	 * atScan plays on the music stream, whose volume SetDecodeType and the plug receiver raise.
	 * atBeep uses the notification stream, which they leave alone.
	 */
	AudioTrack atScan = new AudioTrack(AudioManager.STREAM_MUSIC, OUTPUT_SAMPLERATE, mode, 2, txSize, AudioTrack.MODE_STREAM);
	AudioTrack atBeep = new AudioTrack(AudioManager.STREAM_NOTIFICATION, OUTPUT_SAMPLERATE, mode, 2, txSize, AudioTrack.MODE_STREAM);
	AudioManager mAudioManager;
	MediaPlayer mp = new MediaPlayer();

	Context gContext;
	private static final int RECORDER_CHANNELS = 2;
	private static final int RECORDER_AUDIO_ENCODING = 2;
	/**
	 * Replaced in the constructor by the native GetMicRate before bufferSize is derived from it.
	 */
	private int MIC_SAMPLERATE = 44100;

	/**
	 * Broadcastreceiver to receive the changes in the headphone jack.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.e("Swipe", "Action:" + action);
			if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
				headsetState = intent.getIntExtra("state", 0);
				micState = intent.getIntExtra("microphone", 0);
				
				// Any nonzero state is folded to 1, because other code compares against exactly 1.
				if(headsetState!=0) headsetState = 1;  // fix headset value.
				
				Log.e("swipe", "Headset State:" + headsetState);
				Log.e("swipe", "Headset Mic:" + micState);
				
			    // While polling is on, an unplug starts repeated reports of state 0 every
			    // pollEarTime, and a plug-in stops them.
			    if (pollEarjack) {
			    	if(headsetState == 0) plugTimer.start(); else plugTimer.cancel();
				}
			    if(myCallback != null) {
			    	sEvent.setEvent(headsetState);
			   	    myCallback.OnSwipeEvent(headsetState, micState, "");
			   	}
                // Any plug change drops a pending scan, so the next startScan is not blocked
                // waiting for the timeout.
                scanTimer.cancel();
                scanStatus = SCAN_READY;
                
				if(headsetState == 1) {
					if(decodeType == DECODE_BARCODE || decodeType == DECODE_CHIP || decodeType == DECODE_PAYBAR || decodeType == DECODE_MCP) {
						// Example: with a maximum of 15, the stream is set to 14. A later plug
						// event reads 14, which is not below 14, so volumeCurrent keeps the
						// earlier level. A reading of 13 would replace it.
						int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						volumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
						// The maximum and one step below it are the levels raised for the reader,
						// so they don't replace the volume that SetDecodeType saved.
						if (volume < volumeMax - 1) volumeCurrent = volume;
						Log.e("Swipe", "Max Volume=" + --volumeMax);
						mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeMax, -2);
						mAudioManager.loadSoundEffects();
						try {
                            // The previous sound effects setting is kept in soundEffect, and
                            // effects are turned off while the reader is attached. Destroy turns
                            // them back on only if this value was nonzero. If the setting is
                            // missing or reads 0, soundEffect keeps its earlier value.
                            int effects = android.provider.Settings.System.getInt(gContext.getContentResolver(),
                            		"sound_effects_enabled");
                            if (0 != effects) soundEffect = effects;
						} catch (Settings.SettingNotFoundException e4) {
						    e4.printStackTrace();
						}	
						if (0 != soundEffect) Settings.System.putInt(gContext.getContentResolver(),"sound_effects_enabled", 0);
					}
					// Detection starts only on plug-in, and AutoDetect itself refuses if a probe
					// is already running.
					if(autoProbe == 1) AutoDetect();
			  	}
				else {
					// Unplugging abandons any probe, so a later AutoDetect or probeDongle can
					// start again.
					autoTimer.cancel();
					detectDongle = -1;
					detectCount = 0;
			  	}
			}
		}
	};

	public SwipeHandler(Context context) {
		// Both libraries must load before the native calls just below.
		System.loadLibrary("SwipeNative");
		System.loadLibrary("SwipeHandler");

		String DEVICE = Build.MODEL;
		Log.e("MODEL=", DEVICE);
		gContext = context;
		Log.e("JNI", GetVersion());
		jniSetModel(DEVICE);

		MIC_SAMPLERATE = GetMicRate();
		mAudioManager = (AudioManager) gContext.getSystemService(Context.AUDIO_SERVICE);
		// Its result is used both as the AudioRecord buffer base and as the per-read sample count.
		bufferSize = AudioRecord.getMinBufferSize(MIC_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);
		data = new short[bufferSize];
	}

	// -------------------------------
	/** polling earjack **/
	private CountDownTimer plugTimer = new CountDownTimer(pollEarTime, 1000){
        public void onTick(long millisUntilFinished){
        }
        // Restarts itself while headsetState is 0, so the callback gets state 0 again every
        // pollEarTime until a plug-in.
        public void onFinish(){
            Log.d("Swipe", "plugTimer Finished !!!");
            if(headsetState == 0) plugTimer.start();
            if(myCallback != null) {
			    sEvent.setEvent(headsetState);
			    myCallback.OnSwipeEvent(headsetState, micState, "");
			}
        }
	};

	/** scan result timeout **/
	private CountDownTimer scanTimer = new CountDownTimer(pollEarTime, 1000){
        public void onTick(long millisUntilFinished){
        }
        // Reopens the scan gate 2 seconds after startScan if no decoded result arrived first.
        public void onFinish(){
            Log.e("Swipe", "scanTimer Finished !!!");
            scanStatus = SCAN_READY;
        }
	};

	/** polling decode mode **/
	private CountDownTimer autoTimer = new CountDownTimer(1500, 1500){
        public void onTick(long millisUntilFinished){
        }
        // Each expiry either retries with the next or the same mode, or gives up and reports event
        // 160.
        public void onFinish(){
            Log.e("Swipe", "autoTimer Finished !!!");
            synchronized (SwipeHandler.this) {
            // A success (event 24) or an unplug may reset detectDongle while this expiry is
            // already queued, so it stops here.
            if(detectDongle == -1) return;
            
            if(dongleMode == -1) {
            	// Searching traces as follows: AutoDetect or probeDongle sends 0, and expiries
            	// send 1, 2, 3 and 4. The fifth expiry reaches 5 and reports a timeout, after
            	// about 7.5 seconds.
            	if(++detectDongle != 5) {
            		autoTimer.start();
            		sendData((byte)0x20, Utils.toBytesR(detectDongle));
            	}
            	else {
            		cancel();
            		detectDongle = -1;
            		if(myCallback != null) {
            			sEvent.setEvent(160);  // probe timeout
    	    			myCallback.OnSwipeEvent(sEvent.getEvent(), 0, null);
            		}
            	}
            }
            else {
            	// A saved mode is resent while detectCount is 0, 1 or 2. That makes three retries
            	// after the first send before the timeout.
            	if(detectCount++ < 3) {
            		autoTimer.start();
            		sendData((byte)0x20, Utils.toBytesR(dongleMode));
            	} else {
            		cancel();
            		detectDongle = -1;
                	detectCount = 0;
                	if(myCallback != null) {
		    			sEvent.setEvent(160);  // probe timeout
    	    			myCallback.OnSwipeEvent(sEvent.getEvent(), 0, null);
                	}
            	}
            }
            }
        }
	};

	/** Send a command to the reader through the audio output. **/
	public void sendData(byte cmd, byte[] data) {
		if(data != null) Log.e("SwipeLib", "sendData[" + Utils.toHexString(cmd) + "]:" + Utils.toHexString(data));
		else Log.e("SwipeLib", "sendData[" + Utils.toHexString(cmd) + "]:null");

		// The native encoder builds the PCM frame for the command. A null payload is passed with
		// length 0.
		byte[] txData = (data == null)? jniGetSendData(cmd, data, 0) : jniGetSendData(cmd, data, data.length);
		int len = txData.length, i=0;

        atScan.play();
		atScan.flush();
		// write may accept fewer bytes than asked, so the loop advances by its return value. It
		// quits early if the reader is unplugged mid-send.
		while(i < len) {
			i += atScan.write(txData, i, len - i);
			if(headsetState == 0) break;
		}
		atScan.flush();
		atScan.stop();
	}
    
    /** Start ScanData. **/
	public void startScan() {
        Log.e("SwipeLib", "startScan:" + scanStatus);
        
		// Only one scan may be outstanding. Extra triggers are dropped, not queued.
		if(scanStatus != SCAN_READY) {
			Log.e("SwipeLib", "Scan wait for result");
			return;
		}
		scanStatus = SCAN_WAIT;
		scanTimer.start();

        atScan.play();
		atScan.flush();
		int i = 0;
		// scanData and scanLength are set only by SetDecodeType for the audio-driven modes. Before
		// that, scanLength is 0 and nothing is played, but the gate still closes until the
		// timeout.
		while (i < scanLength) {
            i += atScan.write(scanData, i, scanLength - i);
		}
		atScan.flush();
		atScan.stop();
	}

	/** Play the ok or fail beep tone. **/
	public void scanBeep(boolean ok) {
		atBeep.play();
		int i = 0;
		// Like the scan loop, each write advances by what the track accepted. Before SetDecodeType
		// both lengths are 0 and no sound plays.
		if(ok) while (i < beepOkLength) i += atBeep.write(beepOkData, i, beepOkLength - i);
		else   while (i < beepFailLength) i += atBeep.write(beepFailData, i, beepFailLength - i);
		atBeep.flush();
		atBeep.stop();
	}

	//-------------------------------
	/** Get Swipemode. **/
	public char getSwipeMode() {
		char mode;
		// The native byte is mapped 0, 1, 2 to 'A', 'B', 'C', and any other value becomes 'U'.
		byte scanMode = GetSwipeMode();
		switch (scanMode) {
		case 0:
			mode = 'A';
			break;
		case 1:
			mode = 'B';
			break;
		case 2:
			mode = 'C';
			break;
		default:
			mode = 'U';
			break;
		}
		return mode;
	}

	/** Get IC Error. **/
	public int getIcError() {
		return icError.getIcError();
	}

	/** Get Event. **/
	public int getEvent() {
		return sEvent.getEvent();
	}

	private void putSharedPreference(Context context, String Key, Integer Value) {
		Log.e("SwipeLib", "putData:" + Key + "=" + Value);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
	    editor.putInt(Key, Value);
	    // commit writes synchronously, so the saved mode is stored before the swipe thread goes
	    // on.
	    editor.commit();
	}

	private Integer getSharedPreference(Context context, String Key) {
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    // Returns -1 when the key was never stored, which AutoDetect treats as no saved mode.
	    int Value = prefs.getInt(Key, -1);
		Log.e("SwipeLib", "getData:" + Key + "=" + Value);
	    return Value;
	}

	//----------------------------------------------------
	// Native Functions
	//----------------------------------------------------
	public native void setValidCheck(boolean onoff);
	public native String GetVersion();
	public native byte GetSwipeMode();
	public native void SetDebugLevel(int debug);

	public native int GetResult();
	public native int GetEvent();
	public native int GetIcError();
	public native int ClearEvent();
	public native int GetMicRate();

	public native short getNoiseLevel();
	public native void setNoiseLevel(int arg);
	public native void setForce(int mainsamp, int modulate, int margin);


	public native short[] GetRecBuffer();
	public native void SetRecClear();
	public native void setRecStart();	// call when start playing
	public native byte[] jniGetSendData(byte cmd, byte[] data, int length);
	public native byte[] MakeScanPacket();
	public native void jniSetModel(String model);
	public native void jniSetDecodeType(byte type);
	public native int jniScanData(short[] data, int length);
	//----------------------------------------------------
	// Base Functions
	//----------------------------------------------------
	/** Register the headset plug receiver **/
	public void HookAction(Activity act) {
		// Must be paired with FreeAction on the same Activity, because unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.HEADSET_PLUG");
		act.registerReceiver(mReceiver, filter);
	}
	
	/** Stop watching and unregister the headset plug receiver **/
	public void FreeAction(Activity act) {
		// Watching stops before the receiver goes away, so no plug event lands while the recorder
		// is being torn down.
		StopWatching();
		act.unregisterReceiver(mReceiver);
	}

	/** Destroy SwipeLibrary **/
	public void Destroy() {
		// Puts back volumeCurrent, read by SetDecodeType or by a plug event below the raised
		// levels. Sound effects are re-enabled only if they were on when that setting was read.
		if(decodeType == DECODE_BARCODE || decodeType == DECODE_CHIP || decodeType == DECODE_PAYBAR || decodeType == DECODE_MCP) {
			Log.e("Swipe", "Curr Volume=" + volumeCurrent);
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeCurrent, -2);
			if (0 != soundEffect) Settings.System.putInt(gContext.getContentResolver(), "sound_effects_enabled", 1);
		}
		else if(decodeType == DECODE_RSA) {
			if (0 != soundEffect) Settings.System.putInt(gContext.getContentResolver(), "sound_effects_enabled", 1);
		}
        // Recording stops before the tracks and player are released. After this, sendData,
        // startScan and scanBeep cannot play.
        StopWatching();
		atScan.release();
		atBeep.release();
		mp.release();
	}

	/** Check this Event is Swipe or Not **/
	public boolean HookKeyEvent(KeyEvent event) {
		if(headsetState == 1) {
			// While the jack is plugged in, volume keys are consumed so they do not change the
			// stream volume, and only key down starts a scan. In RSA mode every key is consumed.
			if(decodeType == DECODE_BARCODE || decodeType == DECODE_PAYBAR) {
				final int action = event.getAction();
				final int keyCode = event.getKeyCode();
				switch (keyCode) {
				case KeyEvent.KEYCODE_VOLUME_UP:
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					if (action == KeyEvent.ACTION_DOWN) {
						Log.d("Volume", "Up Pressed");
						startScan();
					}
					return true;
				default:
					return false;
				} 
			}
			else if(decodeType == DECODE_RSA) return true;
		}
		// false leaves the key to normal handling, as happens whenever the jack is out or the mode
		// is MSR, CHIP, MCP or LINKPROC.
		return false;
	}

	/** Set Decode Type **/
	public void SetDecodeType(byte type) {
		Log.e("SwipeApp", "Decode Type:" + type);

		// decodeType is stored first, because the receiver, HookKeyEvent and Destroy all branch on
		// it.
		decodeType = type;
		jniSetDecodeType(type);
		if(type == DECODE_BARCODE || type == DECODE_CHIP || type == DECODE_PAYBAR || type == DECODE_MCP) {
			// Saves the user's level so that Destroy can put it back after the stream is forced to
			// the maximum.
			volumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			volumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			Log.e("Swipe", "Max Volume=" + volumeMax);
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeMax, -2);
			mAudioManager.loadSoundEffects();
			try {
                // If the setting is missing, soundEffect keeps its earlier value, and Destroy uses
                // that value to decide whether to re-enable effects.
                soundEffect = android.provider.Settings.System.getInt(gContext.getContentResolver(),
                		"sound_effects_enabled");
			} catch (Settings.SettingNotFoundException e4) {
			    e4.printStackTrace();
			}	
			if (0 != soundEffect) Settings.System.putInt(gContext.getContentResolver(),"sound_effects_enabled", 0);

			// Built once per call. The scan length is taken from the native packet, not fixed.
			scanData = MakeScanPacket();
			scanLength = scanData.length;
			// Sizes are 4 bytes per frame: 882 frames give 3528 bytes (20 ms at 44100 Hz), and
			// 3528 frames give 14112 bytes (80 ms).
			beepOkData = new byte[3528];
			beepFailData = new byte[14112];

			// 16-bit stereo sine tone samples for the beeps
			short[] s = new short[882], s1 = new short[3528];
			int idx = 0, i;
			for(i=idx=0;i < s1.length; idx += 4,i++) {
				// One sine period spans 14.7 samples, which is 3000 cycles per second at the 44100
				// Hz output rate.
				s1[i] = (short)(32767.0D * Math.sin(6.283185307179586D * i / 14.7D));
				// Each sample is written low byte first and duplicated into the left and right
				// channels.
				beepFailData[idx] = (byte)(s1[i] & 0xFF);
				beepFailData[(idx+1)] = (byte)((s1[i] & 0xFF00) >>> 8);
				beepFailData[(idx+2)] = (byte)(s1[i] & 0xFF);
				beepFailData[(idx+3)] = (byte)((s1[i] & 0xFF00) >>> 8);
			}
			// idx has advanced 4 per frame, so beepFailLength ends at 3528 × 4 = 14112.
			beepFailLength = idx;

			for(i=idx=0;i < s.length; idx += 4,i++) {
				s[i] = (short)(32767.0D * Math.sin(6.283185307179586D * i / 14.7D));
				beepOkData[idx] = (byte)(s[i] & 0xFF);
				beepOkData[(idx+1)] = (byte)((s[i] & 0xFF00) >>> 8);
				beepOkData[(idx+2)] = (byte)(s[i] & 0xFF);
				beepOkData[(idx+3)] = (byte)((s[i] & 0xFF00) >>> 8);
			}
			beepOkLength = idx;
		}
		else if(type == DECODE_RSA) {
			// RSA mode leaves the volume alone and only switches sound effects off. Destroy
			// restores them the same way.
			mAudioManager.loadSoundEffects();
			try {
                soundEffect = android.provider.Settings.System.getInt(gContext.getContentResolver(),
                		"sound_effects_enabled");
			} catch (Settings.SettingNotFoundException e4) {
			    e4.printStackTrace();
			}	
			if (0 != soundEffect) Settings.System.putInt(gContext.getContentResolver(),"sound_effects_enabled", 0);
		}
	}

	/**
	 * Nothing in this class sets autoProbe back to 0, and it takes effect on the next plug-in
	 * event.
	 */
	public void enableAutoProbe() {
		autoProbe = 1;
	}
	// return the valid check sampling rates
	// (min: 8000; max: 44100)
	public int getValidSampleRates() {
		int[] SAMPLING_TYPES = new int[] {8000, 11025, 16000, 22050, 44100};
		int maxSR = 44100;
		
		for (int i = 0; i < SAMPLING_TYPES.length; i++) {
			// The rates are ascending and the loop does not stop early, so the highest accepted
			// rate wins. If none is accepted, 44100 is returned.
			if (AudioRecord.getMinBufferSize(SAMPLING_TYPES[i], RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING) != AudioRecord.ERROR_BAD_VALUE) {
				maxSR = SAMPLING_TYPES[i];
			}
		}
		Log.e("Swipe", "Max Samperate =" + maxSR);
		return maxSR;
	}

	public void StartWatching() {
		// A new recorder and thread are made on each call, and the record buffer is ten times the
		// minimum size.
		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, MIC_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, bufferSize * 10);
		recorder.startRecording();
		isWatching = true;

		swipeThread = new Thread(new Runnable() {
			@Override
			public void run() {
				WatchCardReader();
			}
		}, "swipe Thread");
		swipeThread.start();
	}

	public void StopWatching() {
		if (null != recorder) {
			isWatching = false;
			recorder.stop();
			// Skips the join when the swipe thread itself calls this, for example from a callback,
			// because a thread cannot wait for itself to end.
			if (swipeThread != null && swipeThread != Thread.currentThread()) {
				try {
					swipeThread.join();
				} catch (InterruptedException e) {
					// Restores the interrupt flag that InterruptedException cleared, and then
					// tears down without waiting.
					Thread.currentThread().interrupt();
				}
			}
			recorder.release();
			recorder = null;
			swipeThread = null;
		}
	}

    /** AutoDetect Swipe Reader **/
    public boolean AutoDetect() {
        // Refuses while a probe is running or the jack is not plugged in, and returns false so the
        // caller knows nothing was sent.
        if(detectDongle != -1)	return false;
        if(headsetState != 1)	return false;
		// A saved mode from an earlier success is tried first, and autoTimer then retries it up to
		// three more times instead of searching.
		if((dongleMode = getSharedPreference(gContext, "mode")) != -1) {
    		detectDongle = dongleMode;
    		detectCount = 0;
			sendData((byte)0x20, Utils.toBytesR(dongleMode));
		}
		else {
			detectDongle = 0;
			sendData((byte)0x20, Utils.toBytesR(0));
		}	
		// Each expiry of this 1.5 s timer moves the probe on, until event 24 in WatchCardReader
		// cancels it.
		autoTimer.start();
		return true;
    }

	/** ProbeDongle: Called after Dongle is Plugged. **/
	public boolean probeDongle() {
		if(detectDongle != -1)	return false;
		if(headsetState != 1)	return false;
		// Clears any saved mode for this probe, so autoTimer searches modes 0 to 4 from the start.
		dongleMode = -1;
		detectDongle = 0;
		sendData((byte)0x20, Utils.toBytesR(0));
		autoTimer.start();
		return true;
	}

	public static final int DEFAULT_ITERATIONS	= 32;

	private static final int BATT_ADC = 539028;

    //----------------------------------------------------
	// Data Process Functions
	//----------------------------------------------------
	/*
	 * Reads microphone data, feeds it to the decoder and dispatches decoded events.
	 */
	private void WatchCardReader(){
                int nRead;

		while(isWatching) {
			// The read blocks until audio arrives. StopWatching's recorder.stop ends it so the
			// loop can see isWatching go false.
			nRead = recorder.read(data, 0, bufferSize);
                        // With the jack out, samples are read and thrown away, which keeps the
                        // recorder drained without decoding noise.
                        if(headsetState == 0) continue;
            		jniScanData(data, nRead);

			// Each handled code is stored, reported to the callback and cleared in the decoder,
			// and the scan gate reopens. Codes not listed, including the no-event case, are left
			// alone.
			switch(GetEvent()) {
			case 5: // Bar
			    sEvent.setEvent(GetEvent());
			    sResult.setResult(GetResult());
			    Log.e("SwipeBar", "Event=" + sEvent.getEvent() + "=" + GetEvent() + "=" + GetEvent() + " GetResult=" + sResult.getResult());
			    if(myCallback != null) myCallback.OnSwipeEvent(sEvent.getEvent(), 0, null);

                ClearEvent();
                scanTimer.cancel();
                scanStatus = SCAN_READY;
			    break;
			case 2: // Magnetic Card Reader
			    sEvent.setEvent(GetEvent());
			    sResult.setResult(GetResult());
			    Log.e("Swipe", "Event=" + sEvent.getEvent() + "=-1=" + GetEvent() + " GetResult=" + sResult.getResult());
			    if(myCallback != null) myCallback.OnSwipeEvent(sEvent.getEvent(), 0, null);

                ClearEvent();
                scanTimer.cancel();
                scanStatus = SCAN_READY;
			    break;
			case 16: // IC/CHIP
            case 17:
            case 18:
			    // The IC error is captured only for codes 16 to 18, so getIcError keeps the last
			    // chip error across other events.
			    icError.setIcError(GetIcError());
			    sEvent.setEvent(GetEvent());
			    sResult.setResult(GetResult());
			    Log.e("EMV", "Event=" + sEvent.getEvent() + "=-1=" + GetEvent() + " GetResult=" + sResult.getResult());
			    if(myCallback != null) myCallback.OnSwipeEvent(sEvent.getEvent(), 0, null);

                ClearEvent();
                scanTimer.cancel();
                scanStatus = SCAN_READY;
			    break;
			case 19: // CHIP
			case 20:
			case 23:
			    sEvent.setEvent(GetEvent());
			    sResult.setResult(GetResult());
			    Log.e("SII", "Event=" + sEvent.getEvent() + "=-1=" + GetEvent() + " GetResult=" + sResult.getResult());
			    if(myCallback != null) myCallback.OnSwipeEvent(sEvent.getEvent(), 0, null);

                ClearEvent();
                scanTimer.cancel();
                scanStatus = SCAN_READY;
			    break;
			case 21: // MCP
			case 22:
			    sEvent.setEvent(GetEvent());
			    sResult.setResult(GetResult());
			    Log.e("MCP", "Event=" + sEvent.getEvent() + "=-1=" + GetEvent() + " GetResult=" + sResult.getResult());
			    if(myCallback != null) myCallback.OnSwipeEvent(sEvent.getEvent(), 0, null);

                ClearEvent();
                scanTimer.cancel();
                scanStatus = SCAN_READY;
			    break;
            // A probe succeeded. The remaining work runs under the lock that autoTimer's onFinish
            // also takes, so a pending expiry sees detectDongle as -1 and stops.
            case 24: // ProbeDongle successful.
				sEvent.setEvent(GetEvent());
				Log.e("EMV", "Event=" + sEvent.getEvent());
				ClearEvent();
				scanTimer.cancel();
				scanStatus = SCAN_READY;
			    synchronized (SwipeHandler.this) {
			    if(detectDongle != -1) {
					autoTimer.cancel();
					// The mode is saved only when it was found by searching. A confirmed saved
					// mode is already stored.
					if(dongleMode == -1) {
						dongleMode = detectDongle;
						putSharedPreference(gContext, "mode", dongleMode);
					}
					detectDongle = -1;
					detectCount = 0;
			    }
			    }
			    // The callback runs after the probe state is reset, so it may start a new probe
			    // right away.
			    if(myCallback != null) myCallback.OnSwipeEvent(sEvent.getEvent(), 0, null);
			    break;
			case 25: // LinkProject
			    sEvent.setEvent(GetEvent());
				Log.e("EMV", "Event=" + sEvent.getEvent());
			    if(myCallback != null) myCallback.OnSwipeEvent(sEvent.getEvent(), 0, null);

                ClearEvent();
                scanTimer.cancel();
                scanStatus = SCAN_READY;
				break;

			default:
				break;
			}
		}
	}
}
