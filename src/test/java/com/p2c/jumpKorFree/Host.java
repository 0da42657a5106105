/*
 * Static helpers shared by the Robolectric tests. They send synthetic touches and wait by polling
 * while running the main looper, so the game's own thread can progress. They also open PlayGame
 * and reach its GameView, fire surface callbacks by hand, and read or write private fields by
 * reflection.
 */
package com.p2c.jumpKorFree;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The host's part in the tests: touches, the main looper, the game's surface. */
final class Host {

	static void touch(View view, int action) {
		// dispatchTouchEvent goes through the view's touch listeners, unlike a direct onTouchEvent
		// call.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN);
		touch(view, MotionEvent.ACTION_UP);
	}

	/** Waits, running the main looper, until the condition holds. */
	static void await(BooleanSupplier condition) {
		// 30 s limit; each pass runs the queued main-looper work, then sleeps 2 ms so other
		// threads can move on.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			shadowOf(Looper.getMainLooper()).idle();
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				// An interrupt ends the wait as a test failure.
				throw new AssertionError(e);
			}
		}
	}

	/** Opens PlayGame and waits until its sprites are loaded and GameView is added. */
	static ActivityController<PlayGame> openGame() {
		ActivityController<PlayGame> controller = Robolectric.buildActivity(PlayGame.class).setup();
		FrameLayout frame = controller.get().findViewById(R.id.play_frame);
		// The view is added only once loading is done, so the test waits for the frame's first
		// child.
		await(() -> frame.getChildCount() > 0);
		return controller;
	}

	static GameView view(PlayGame game) {
		return (GameView) ((FrameLayout) game.findViewById(R.id.play_frame)).getChildAt(0);
	}

	/** Creates the surface, which starts the game loop. */
	static void surfaceCreated(GameView view) {
		// No real surface exists under Robolectric, so every callback registered on the fake
		// holder gets the call directly.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void setField(Object owner, String name, Object value) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
