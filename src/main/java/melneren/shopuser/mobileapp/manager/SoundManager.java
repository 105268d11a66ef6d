/*
 * Loads a fixed set of raw sound resources into a SoundPool and plays them by SOUND_TYPE, with
 * vibration and stream-volume helpers alongside. soundTable holds type and resource-id pairs; init
 * walks the pairs and records each type's pool id in soundIds, which play then looks up. init must
 * run before play. After release, soundPool is null, so later init or play calls throw
 * NullPointerException.
 */
package melneren.shopuser.mobileapp.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import java.util.HashMap;

import melneren.shopuser.mobileapp.R;

public class SoundManager {
    private static final String TAG = "SoundManager";

    /* 접수콜, 거절, 연결대기 등 유닛들을 관리하는 테이블*/
    // @formatter:off
    public Object[] soundTable = {
            SOUND_TYPE.Order1,      R.raw.sound_order1,
            SOUND_TYPE.Order2,      R.raw.sound_order2,
            SOUND_TYPE.Order3,      R.raw.sound_order3,
            SOUND_TYPE.Order5,      R.raw.sound_order5,
            SOUND_TYPE.GPS,         R.raw.sound_gps,
            SOUND_TYPE.Counting,    R.raw.sound_counting,
            SOUND_TYPE.Done,        R.raw.sound_done2,
            SOUND_TYPE.Key,         R.raw.sound_key,
            SOUND_TYPE.Login,       R.raw.sound_login,
            SOUND_TYPE.Msg,         R.raw.sound_msg,
            SOUND_TYPE.AutoFail,    R.raw.sound_autoorder_fail

    };
    // @formatter:on

    // 사운드 풀로 재생 가능한 동시 스트림 갯수
    public final int maxStreams = 4;

    public Context context = null;
    public SoundPool soundPool = null;
    public AudioManager audioManager = null;


    /**
     * Raw map from SOUND_TYPE to the Integer sound id returned by soundPool.load, filled only by
     * init.
     */
    public HashMap soundIds = null;

    public SoundManager(Context context) {
        this.context = context;
        // Plays on the music stream, and play only produces sound when that stream's volume is
        // above zero.
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * From Android P onward it plays a one-shot effect tagged as an alarm, and older versions call
     * the plain duration form. Any exception, such as a missing vibrate permission, is swallowed
     * and nothing happens.
     */
    public void doVibrate(long duration)
    {
        try {
            Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    AudioAttributes attribute = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build();
                    vibrator.vibrate(VibrationEffect.createOneShot(
                            duration, VibrationEffect.DEFAULT_AMPLITUDE), attribute);
                } else {
                    vibrator.vibrate(duration);
                }
            }
        }
        catch (Exception err)
        {
        }
    }

    public int getSoundVolume(int _stream_option) {
        return audioManager.getStreamVolume(_stream_option);
    }

    public void init() {
        SOUND_TYPE type = null;
        int resId = -1, soundId = -1;
        // count is the number of pairs: 22 entries give 11, and i = 3 reads indices 6 and 7, which
        // hold Order5 and sound_order5.
        for (int i = 0, count = soundTable.length >> 1; i < count; ++i) {
            type = (SOUND_TYPE) soundTable[(i << 1)];
            resId = (Integer) soundTable[(i << 1) + 1];
            // SoundPool.load works asynchronously, so a sound played right after init may not be
            // ready yet.
            soundId = soundPool.load(this.context, resId, 1);

            // 리소스 아이디와 사운드 풀에서 얻은 아이디와 매핑시킨다.
            soundIds.put(type, soundId);
        }
        Log.v(TAG, "[SoundManager] Init Finished");
    }

    /**
     * Returns false when the music stream volume is 0 or the type has no loaded id. A true result
     * only means the play was requested.
     */
    public boolean play(SOUND_TYPE type) {
        Log.d(TAG, "Playing Sound " + type.name());

        int soundVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (soundVolume > 0) {
            // 해쉬맵에 저장되어 있던 값을 얻는다.
            Integer soundId = (Integer) soundIds.get(type);
            if (soundId != null) {
                // Full left and right volume, priority 1, loop 0 so it plays once, and normal rate
                // 1.0.
                int streamId = soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
                soundPool.setLoop(streamId, 0);
                return true;
            }
        }
        return false;
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
            Log.d(TAG, "SoundPool Closed");
        }
    }

    public void setSoundVolume(int _stream_option, int _volume, int _flags) {
        audioManager.setStreamVolume(_stream_option, _volume, _flags);
    }

    // 사운드 종류
    // @formatter:off
    public enum SOUND_TYPE {
        Order1,
        Order2,
        Order3,
        Order5,
        GPS,
        Counting,
        Done,
        Key,
        Login,
        Msg,
        AutoFail,
        ;
        public static SOUND_TYPE[] allValues() {
            return new SOUND_TYPE[]{
                    Order1,
                    Order2,
                    Order3,
                    Order5,
                    GPS,
                    Counting,
                    Done,
                    Key,
                    Login,
                    Msg,
                    AutoFail,
            };
        }
        /**
         * Indexes VALUES, so 4 returns GPS and any value outside 0 to 10 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static SOUND_TYPE fromOrdinal(int n) {
            return VALUES[n];
        }
        public static SOUND_TYPE[] VALUES = values();
    }
    // @formatter:on
}
