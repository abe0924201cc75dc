/*
 * Moves and zooms an OrthographicCamera in response to libGDX gestures. pan shifts the camera
 * scaled by the current zoom and a 0.01 sensitivity. zoom scales from the zoom captured at
 * touchDown. tap converts the touch into world space and then through the inverse isometric
 * matrix. update decays a fling velocity each frame while flinging is set. Every handler except
 * tap returns false.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class CameraController implements GestureDetector.GestureListener {
    OrthographicCamera camera;
    float velX, velY;
    boolean flinging = false;
    float initialScale = 1;
    float desenstive = .01f;
    private Vector3 touch = new Vector3();
    private Matrix4 invIsotransform;

    public CameraController(OrthographicCamera camera, Matrix4 inv) {
        this.camera = camera;
        invIsotransform = inv;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        flinging = false;
        // Captures the zoom at touch start as the base for zoom(); spreading the fingers from 200
        // to 400 pixels with a base of 1 gives 200/400*1 = 0.5.
        initialScale = camera.zoom;
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        Gdx.app.log("GestureDetectorTest", "tap at " + x + ", " + y + ", count: " + count);

        touch.x = x;
        touch.y = y;
        touch.z = 0;
        if (camera != null) {
            // unproject turns screen coordinates into world coordinates, and the inverse isometric
            // matrix then maps them into grid space; the result stays in the touch field.
            camera.unproject(touch);

            touch.mul(invIsotransform);
            // Single and double taps report the gesture as handled; triple or more taps, or a null
            // camera, return false.
            if (count <= 2) {
                return true;
            }
        }


        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        Gdx.app.log("GestureDetectorTest", "long press at " + x + ", " + y);
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        Gdx.app.log("GestureDetectorTest", "fling " + velocityX + ", " + velocityY);
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        // X is negated so the view follows the finger, while screen Y grows downward and is added
        // as is. A deltaX of 100 at zoom 2 moves the camera by -2.
        camera.position.add(-deltaX * camera.zoom * desenstive, camera.zoom * deltaY * desenstive, 0);
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        Gdx.app.log("GestureDetectorTest", "pan stop at " + x + ", " + y);
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        camera.zoom = initialDistance / distance * initialScale;
        System.out.println(camera.zoom);

        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        Gdx.app.log("GestureDetectorTest", "pinch");
        return false;
    }

    @Override
    public void pinchStop() {
    }

    public void update() {
        if (flinging) {
            // Velocity shrinks 2% per call and is snapped to zero once it drops below 0.01.
            velX *= 0.98f;
            velY *= 0.98f;
            camera.position.add(-velX * Gdx.graphics.getDeltaTime(), velY * Gdx.graphics.getDeltaTime(), 0);
            if (Math.abs(velX) < 0.01f) velX = 0;
            if (Math.abs(velY) < 0.01f) velY = 0;
        }
    }
}
