/*
 * Package-private contract pairing a print action with an info string.
 */
package com.alronix.camera.bean;

interface Behaviour {
    void print();

    String getInfo();
}
