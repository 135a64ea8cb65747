/*
 * Callback interface for player events: implementers are told about playback state, position
 * jumps, tracks, volume, media item and timeline changes. No method has a default body, so every
 * implementation must define all twenty-two.
 */
package app.sdk;

public interface PlayerListener {
    void onMetadataChanged(PlayerMetadata metadata);
    void onPlayerError(PlaybackError error);
    void onPositionDiscontinuity(int previous, int current);
    void onRepeatModeChanged(int repeatMode);
    void onPlaybackSuppressionChanged(int reason);
    void onPlaybackParametersChanged(PlayerMetadata parameters);
    /**
     * Deprecated but still abstract, so implementers must still supply a body, which may be empty.
     */
    @Deprecated
    void onSeekProcessed();
    void onIsPlayingChanged(boolean isPlaying);
    void onTimelineChanged(PlayerTimeline timeline, int reason);
    @Deprecated
    void onPlayerStateChanged(boolean playWhenReady, int state);
    void onPlaybackStateChanged(int state);
    void onTracksChanged(TracksInfo tracks);
    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);
    void onDeviceVolumeChanged(int volume, boolean muted);
    void onPositionChangeAcrossItems(PositionInfo oldPosition, PositionInfo newPosition, int reason);
    void onLoadingChanged(boolean loading);
    void onShuffleModeChanged(boolean enabled);
    void onMediaItemChanged(MediaItemInfo mediaItem);
    void onVolumeChanged(float volume);
    void onVideoSizeChanged(VideoSizeInfo videoSize);
    void onCuesChanged(CueGroupInfo cues);
    void onAvailableCommandsChanged(CommandSet commands);
}
