/*
 * Declares an empty utility class that has no fields or methods.
 */
package com.alronix.camera.utils;

public class WheelViewUtils {}
