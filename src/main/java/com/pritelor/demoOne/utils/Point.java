/*
 * A mutable integer coordinate pair with an optional SimpleObject reference; the no-argument
 * constructor leaves X and Y at 0 and obj null.
 */
package com.pritelor.demoOne.utils;

import com.pritelor.demoOne.domainobjects.SimpleObject;

public class Point {
    public int X;
    public int Y;
    public SimpleObject obj;

    public Point( int x, int y) {
        X = x;
        Y =y;
    }

    public Point() {

    }
}
