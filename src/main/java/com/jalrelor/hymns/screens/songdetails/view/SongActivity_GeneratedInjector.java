package com.jalrelor.hymns.screens.songdetails.view;

/**
 * Entry point that injects the song screen activity's fields.
 */
public interface SongActivity_GeneratedInjector {
  void injectSongActivity(SongActivity songActivity);
}
