// Stand-in for Firebase Realtime Database, which is not served here: the type a child listener is handed.
package com.google.firebase.database;

public class DataSnapshot {
}
