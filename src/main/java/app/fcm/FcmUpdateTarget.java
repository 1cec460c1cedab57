/*
 * An empty class; FcmUpdateCallback's constructor accepts an instance of it.
 */
package app.fcm;

public class FcmUpdateTarget {}
