package com.brimevo.protech;

/** A title list under its own name: NewmovieActivity with the same "data" extra. */
public class CinemasActivity extends NewmovieActivity {
}
