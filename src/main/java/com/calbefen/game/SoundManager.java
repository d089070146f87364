/*
 * Loads and plays the game's audio. Short effects go into a SoundPool filled by a background
 * AsyncTask. Three longer clips are MediaPlayers that are started, paused and rewound directly.
 * init must run before any playback method, since those methods use the players it creates.
 * ReleaseAll frees everything at most once per init.
 */
package com.calbefen.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;

import com.calbefen.spacerpg2.R;

public class SoundManager {
	
    /**
     * Static switch; when true, the playback, stop, pause and reset methods below do nothing, and
     * beam counting is skipped too.
     */
    public static boolean SoundDisabled = false;
	
	// The essential sound effects
	public static int SFX_LASER_1;
	public static int SFX_LASER_2;
	public static int SFX_LASER_3;
	public static int SFX_LASER_4;
	public static int SFX_LASER_5;
	public static int SFX_LASER_6;
	public static int SFX_LASER_7;
	public static int SFX_LASER_8;
	public static int SFX_LASER_9;
	public static int SFX_LASER_10;
	public static int SFX_LASER_11;
	public static int SFX_LASER_12;
	public static int SFX_LASER_13;

	public static int SFX_EXPLOSION_1;
	public static int SFX_EXPLOSION_2;
	public static int SFX_EXPLOSION_3;
	public static int SFX_EXPLOSION_4;
	public static int SFX_EXPLOSION_5;

	public static int SFX_BIG_EXPLOSION_1;
	public static int SFX_BIG_EXPLOSION_2;
	public static int SFX_BIG_EXPLOSION_3;
	
	public static int SFX_LAUNCH_1;
	public static int SFX_LAUNCH_2;
	public static int SFX_LAUNCH_3;
	
	public static int SFX_PHASE_OUT;
	public static int SFX_PHASE_IN;
	
	public static int SFX_CANNON;
	
	public static int SFX_TARGETCHANGE;
	public static int SFX_DROP;
	public static int SFX_PICKUP;
	public static int SFX_NOTIFICATION;
	public static int SFX_ALARM;
	
	public static int SFX_PDD;

	
	/**
	 * Set only after every load call in the background task has returned; play checks it so effect
	 * IDs are not used while they still hold their default zero.
	 */
	private boolean SoundsLoaded = false;
	SoundPool _Sounds;
	
	// Longer sounds that are started, paused and restarted directly
	public MediaPlayer _BeamSound;
	public MediaPlayer _FTLOutSound;
	public MediaPlayer _FTLInSound;
	
	/**
	 * Counts playBeam calls not yet matched by stopBeam; the shared beam clip pauses only when
	 * this returns to zero.
	 */
	private int numBeams = 0;
	/**
	 * Stops a second ReleaseAll from releasing the same objects again; init clears it so a
	 * re-initialised manager can be released.
	 */
	private boolean _Released = false;
	
	public SoundManager() {
		// Each construction replaces the static instance, so getInstance returns the most recently
		// created manager.
		Instance = this;
	}
	
	public void init(Context c) {
		final Context context = c;
		_Released = false;
		
		// MediaPlayer.create returns an already prepared player, so the play methods can call
		// start without a prepare step.
		_BeamSound = MediaPlayer.create(context, R.raw.se_beam_3);
		_BeamSound.setVolume(0.8f, 0.8f);
		
		_FTLOutSound = MediaPlayer.create(context, R.raw.se_ftl_out);
		_FTLOutSound.setVolume(1,1);
		
		_FTLInSound = MediaPlayer.create(context, R.raw.se_ftl_in);
		_FTLInSound.setVolume(1,1);
		
		// Up to 10 effects can sound at once on the music stream.
		_Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		
		// Loading happens off the calling thread, so the static SFX IDs are assigned some time
		// after init returns and must be read when playing, not copied right after init.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				SFX_LASER_1 = _Sounds.load(context, R.raw.se_laser_1, 1);
				SFX_LASER_2 = _Sounds.load(context, R.raw.se_laser_2, 1);
				SFX_LASER_3 = _Sounds.load(context, R.raw.se_laser_3, 1);
				SFX_LASER_4= _Sounds.load(context, R.raw.se_laser_4, 1);
				SFX_LASER_5 = _Sounds.load(context, R.raw.se_laser_5, 1);
				SFX_LASER_6 = _Sounds.load(context, R.raw.se_laser_6, 1);
				SFX_LASER_7 = _Sounds.load(context, R.raw.se_laser_7, 1);
				SFX_LASER_8 = _Sounds.load(context, R.raw.se_laser_8, 1);
				SFX_LASER_9 = _Sounds.load(context, R.raw.se_laser_9, 1);
				SFX_LASER_11 = _Sounds.load(context, R.raw.se_laser_11, 1);
				SFX_LASER_12 = _Sounds.load(context, R.raw.se_laser_12, 1);
				SFX_LASER_13 = _Sounds.load(context, R.raw.se_laser_13, 1);
				SFX_EXPLOSION_1 = _Sounds.load(context, R.raw.se_explosion_1, 1);
				SFX_EXPLOSION_2 = _Sounds.load(context, R.raw.se_explosion_2, 1);
				SFX_EXPLOSION_3 = _Sounds.load(context, R.raw.se_explosion_3, 1);
				SFX_EXPLOSION_4 = _Sounds.load(context, R.raw.se_explosion_4, 1);
				SFX_EXPLOSION_5 = _Sounds.load(context, R.raw.se_explosion_5, 1);
				SFX_BIG_EXPLOSION_1 = _Sounds.load(context, R.raw.se_long_explosion_1, 1);
				SFX_BIG_EXPLOSION_2 = _Sounds.load(context, R.raw.se_long_explosion_2_loud, 1);
				SFX_BIG_EXPLOSION_3 = _Sounds.load(context, R.raw.se_long_explosion_4, 1);
				SFX_LAUNCH_1 = _Sounds.load(context, R.raw.se_launch_1, 1);
				SFX_LAUNCH_2 = _Sounds.load(context, R.raw.se_launch_2, 1);
				SFX_LAUNCH_3 = _Sounds.load(context, R.raw.se_launch_3, 1);
				SFX_PHASE_OUT = _Sounds.load(context, R.raw.se_phase_out, 1);
				SFX_PHASE_IN = _Sounds.load(context, R.raw.se_phase_in, 1);
				SFX_CANNON = _Sounds.load(context, R.raw.se_cannon, 1);
				SFX_TARGETCHANGE = _Sounds.load(context, R.raw.se_target_change, 1);
				SFX_DROP = _Sounds.load(context, R.raw.se_drop_cargo, 1);
				SFX_PICKUP = _Sounds.load(context, R.raw.se_pickup_cargo, 1);
				SFX_NOTIFICATION = _Sounds.load(context, R.raw.se_notification, 1);
				SFX_ALARM = _Sounds.load(context, R.raw.se_alarm_2, 1);
				SFX_PDD = _Sounds.load(context, R.raw.se_pdd_beam, 1);
				
				SoundsLoaded = true;
				
				return null;
			}
		}.execute();		
	}
	
	public void play(int id) {
		// Plays once at full volume on both channels with priority 0, no looping and normal rate.
		if (!SoundDisabled && SoundsLoaded)
			_Sounds.play(id, 1, 1, 0, 0, 1);
	}
	
	public void playBeam() {
		if (!SoundDisabled) {
			numBeams++;
			// Rewinding on every call restarts the clip from the beginning, even if another beam
			// already has it playing.
			_BeamSound.seekTo(0);
			_BeamSound.start();
		}
	}
	
	public void stopBeam() {
		if (!SoundDisabled) {
			numBeams--;
			// For example, two playBeam calls followed by one stopBeam leave the count at 1 and
			// the clip keeps playing; the second stopBeam brings it to 0 and pauses it.
			if (numBeams == 0 && _BeamSound.isPlaying()) {
				_BeamSound.pause();
			}
		}
	}
	
	public void playHyperspaceOut() {
		// Pausing a running clip, then seeking to 0 and starting it again, restarts it cleanly
		// from the beginning.
		if (!SoundDisabled) {
			if (_FTLOutSound.isPlaying())
				_FTLOutSound.pause();
			_FTLOutSound.seekTo(0);
			_FTLOutSound.start();
		}
	}
	
	public void playHyperspaceIn() {
		if (!SoundDisabled) {
			// Starting the inbound clip cuts off any outbound clip, so the two never overlap.
			if (_FTLOutSound.isPlaying())
				_FTLOutSound.pause();
			
			if (_FTLInSound.isPlaying())
				_FTLInSound.pause();
			_FTLInSound.seekTo(0);
			_FTLInSound.start();
		}
	}
	
	/**
	 * Only pauses; the play methods rewind before starting, so the kept position is never resumed.
	 */
	public void pauseHyper() {
		if (!SoundDisabled) {
			if (_FTLOutSound.isPlaying())
				_FTLOutSound.pause();
			
			if (_FTLInSound.isPlaying())
				_FTLInSound.pause();
		}
	}
	
	public void resetBeams() {
		if (!SoundDisabled) {
			// Forgets every outstanding playBeam call, so counting starts again from zero.
			numBeams = 0;
			if (_BeamSound.isPlaying())
				_BeamSound.pause();
		}
	}
	
	static SoundManager Instance = null;
	public static SoundManager getInstance() {
		return Instance;
	}
	
	public void ReleaseAll() {
		if (!_Released) {
			_Released = true;
			if (_Sounds != null) {
				// Active pool streams are paused before the pool is released.
				_Sounds.autoPause();
				_Sounds.release();
			}
			
			if (_BeamSound != null) {
				// Each player is stopped only if it is running, then released.
				if (_BeamSound.isPlaying())
					_BeamSound.stop();
				_BeamSound.release();
			}
			
			if (_FTLInSound != null) {
				if (_FTLInSound.isPlaying())
					_FTLInSound.stop();
				_FTLInSound.release();
			}
			
			if (_FTLOutSound != null) {
				if (_FTLOutSound.isPlaying())
					_FTLOutSound.stop();
				_FTLOutSound.release();
			}
		}
	}
}
