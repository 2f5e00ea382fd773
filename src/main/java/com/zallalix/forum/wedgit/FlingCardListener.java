/*
 * Drags the top card of a DragCardsView with one finger, tilting it and enlarging and lifting the
 * second and third cards as it moves away from its start. On release, the card's center is
 * compared with thresholds at two fifths and three fifths of the parent width. Past either
 * threshold the card flies off that side, and near its start the release counts as a click.
 * Otherwise the card springs back while a self-reposting runnable keeps the stacked cards in step.
 * The top card and the start positions of all three cards are read once in the constructor;
 * results go out through FlingListener callbacks.
 */
package com.zallalix.forum.wedgit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

/**
 * Helper class for implementing a card dragging gesture.
 */
public class FlingCardListener implements View.OnTouchListener {

	public final String logTag = "FlingCardListener";

	/**
	 * Position of the top card when the listener was built; the spring-back and onAnimationEnd
	 * send the card back here.
	 */
	public final float objectX;
	public final float objectY;
	public final int objectH;
	public final int objectW;
	public final int parentWidth;
	public final FlingListener mFlingListener;
	public final Object dataObject;
	/**
	 * Added to the card's left x to get its center x for the threshold checks.
	 */
	public final float halfWidth;

	/** 第二张卡片X轴起始位置 */
	public float secondCardX;

	/** 第二张卡片Y轴起始位置 */
	public float secondCardY;

	/** 第三张卡片X轴起始位置 */
	public float thirdCardX;

	/** 第三张卡片Y轴起始位置 */
	public float thirdCardY;

	/**
	 * Tilt scale: during a drag the rotation is this value times the horizontal offset over the
	 * parent width, so a full-width drag tilts by this many degrees.
	 */
	public float BASE_ROTATION_DEGREES;
	public float leftBound;
	/**
	 * Read by the swipe-direction test in ACTION_MOVE; it stays 0 until setRightBound is called.
	 */
	public float rightBound;

	/**
	 * Card position at the first press of a drag; 0 means unset, so ACTION_DOWN reads it from the
	 * card and ACTION_UP clears it.
	 */
	public float objectStartX;
	public float objectStartY;

	/** 拖动中卡片的当前X位置 */
	public float cardPosX;

	/** 拖动中卡片的当前Y位置 */
	public float cardPosY;

	/**
	 * Finger position at ACTION_DOWN; every move measures its offset from here.
	 */
	public float touchPositionX;
	public float touchPositionY;
	public View leftOverlay;
	public View rightOverlay;

	/** 最大拖动距离 */
	public static int maxDistance = 255;

	/**
	 * Which half of the card was pressed, TOUCH_UPPER_HALF or TOUCH_LOWER_HALF; it flips the sign
	 * of both the drag rotation and the exit rotation.
	 */
	public int touchHalf;

	/** 卡片发送重叠的级别 */
	public int cardsShift;

	/** 当前卡片 */
	public View currentCard;

	/** 当前状态 */
	public boolean isAnimating = false;

	/**
	 * Pointer followed by the drag, or INVALID_POINTER_ID when no finger is down; isTouching reads
	 * it.
	 */
	public int mActivePointerId = INVALID_POINTER_ID;
	public static final int INVALID_POINTER_ID = -1;
	public DragCardsView touchView;

	public final int TOUCH_UPPER_HALF = 0;
	public final int TOUCH_LOWER_HALF = 1;

	/**
	 * cos 45°, about 0.707, used by getExitOffset.
	 */
	public float CUT_MATH_COS_VALUE = (float) Math.cos(Math.toRadians(45));

	public float scaleFactor;

	public int offsetPx;

	/**
	 * Loaded once; onRelease plays it on the overlay on the side the card exits.
	 */
	public final Animation A_SMALL_TO_BIG;

	/**
	 * Uses a 15-degree base rotation and no overlays.
	 */
	public FlingCardListener(DragCardsView storeCardsView, Object itemAtPosition, FlingListener flingListener) {
		this(storeCardsView, itemAtPosition, 15f, null, null, flingListener);
	}

	public FlingCardListener(DragCardsView storeCardsView, Object dataObject, float rotationDegrees,
			View leftOverlay, View rightOverlay,
			FlingCardListener.FlingListener flingListener) {
		super();
		this.touchView = storeCardsView;
		this.currentCard = storeCardsView.getFirstCard();
		this.cardsShift = storeCardsView.getCARDS_SHIFT();

		objectX = storeCardsView.getFirstCard().getX();
		objectY = storeCardsView.getFirstCard().getY();

		// The second and third cards may be absent; their start fields then stay 0, and every
		// later use checks for null first.
		if (storeCardsView.getSecondCard() != null) {
			this.secondCardX = storeCardsView.getSecondCard().getX();
			this.secondCardY = storeCardsView.getSecondCard().getY();
		}

		if (storeCardsView.getThirdCard() != null) {
			this.thirdCardX = storeCardsView.getThirdCard().getX();
			this.thirdCardY = storeCardsView.getThirdCard().getY();
		}

		this.objectH = storeCardsView.getFirstCard().getHeight();
		this.objectW = storeCardsView.getFirstCard().getWidth();

		this.halfWidth = objectW / 2f;
		// maxDistance is static, so this write is shared by every listener. It caps
		// getDragDistance and normalises the stack scaling; a 1080 px parent gives 540.
		this.maxDistance = storeCardsView.getWidth() / 2;

		this.dataObject = dataObject;
		this.parentWidth = storeCardsView.getWidth();
		this.BASE_ROTATION_DEGREES = rotationDegrees;
		this.mFlingListener = flingListener;
		this.leftOverlay = leftOverlay;
		this.rightOverlay = rightOverlay;
		this.offsetPx = DensityUtils.dp2px(storeCardsView.getContext(), 75.0f);
		this.A_SMALL_TO_BIG = AnimationUtils.loadAnimation(touchView.getContext(), R.anim.scale_small_to_big);
	}

	/**
	 * onScroll and one of onSwipeLeft or onSwipeRight fire on move events with the capped drag
	 * distance. onCardExited fires when an exit animation ends, onCardReset when the spring-back
	 * ends, and onClick on a release within 4 px of the start.
	 */
	public static interface FlingListener {
		public void onCardExited(boolean isLeft);

		public void onClick(Object dataObject);

		public void onScroll(double progress);

		public void onSwipeLeft(double progress);

		public void onSwipeRight(double progress);

		public void onCardReset();
	}

	/**
	 * 左滑
	 */
	public void animateExitLeft() {
		// Skipped while the spring-back is running, so an exit does not start on top of a return.
		if (isAnimating == false) {
			animateCard(true, true, 500);
		}
	}

	/**
	 * 右滑
	 */
	public void animateExitRight() {
		if (isAnimating == false) {
			animateCard(false, true, 500);
		}
	}

	/**
	 * Quick exits use no rotation and 400 ms instead of 500 ms; onRelease uses these.
	 */
	public void animateQuickExitLeft() {
		if (isAnimating == false) {
			animateCard(true, false, 400);
		}
	}

	public void animateQuickExitRight() {
		if (isAnimating == false) {
			animateCard(false, false, 400);
		}
	}

	public void setRotationFactor(float rotationFactor) {
		BASE_ROTATION_DEGREES = rotationFactor;
	}

	public void setLeftBound(float leftBound) {
		this.leftBound = leftBound;
	}

	public void setRightBound(float rightBound) {
		this.rightBound = rightBound;
	}

	/**
	 * Straight-line distance of the card from its drag start, capped at maxDistance. Example: 30
	 * px right and 40 px down gives 50; with maxDistance 540, any distance past 540 returns 540.
	 */
	public double getDragDistance() {
		return Math.sqrt(Math.abs(currentCard.getX() - objectStartX)
				* Math.abs(currentCard.getX() - objectStartX)
				+ Math.abs(currentCard.getY() - objectStartY)
						* Math.abs(currentCard.getY() - objectStartY)) > maxDistance
								? maxDistance
								: Math.sqrt(Math.abs(currentCard.getX() - objectStartX)
										* Math.abs(currentCard.getX() - objectStartX)
										+ Math.abs(currentCard.getY() - objectStartY)
												* Math.abs(currentCard.getY() - objectStartY));
	}

	/**
	 * 退出时的旋转角度
	 */
	public final float getExitRotation(boolean exitLeft) {
		// Larger when the card starts further left. Example: base 15, parent 1080, objectX 40
		// gives 15*2*1040/1080 ≈ 28.9°. The sign flips once for a lower-half press and once for a
		// left exit, so a left exit after a lower-half press stays positive.
		float rotation = BASE_ROTATION_DEGREES * 2 * (parentWidth - objectX) / parentWidth;
		if (touchHalf == TOUCH_LOWER_HALF) {
			rotation = -rotation;
		}
		if (exitLeft) {
			rotation = -rotation;
		}
		return rotation;
	}

	public final float getExitOffset() {
		int cardDiameter = objectW;
		// Equals width × (√2 − 1), about 0.414 of the width: an 800 px card travels about 331 px
		// past the parent edge.
		return (cardDiameter / CUT_MATH_COS_VALUE) - cardDiameter;
	}

	public PointF getCurrentPosition() {
		return new PointF(cardPosX, cardPosY);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int pointerIndex = -1;
		float scrollToY = 0.0f;
		float scrollToX = 0.0f;

		// Masking drops the pointer-index bits, so secondary-pointer events match
		// ACTION_POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:
				mActivePointerId = event.getPointerId(0);
				boolean focusable = true;
				try {
					// If this throws IllegalArgumentException, the stored touch and start
					// positions keep their old values.
					scrollToX = event.getX(mActivePointerId);
					scrollToY = event.getY(mActivePointerId);
				} catch (IllegalArgumentException e) {
					focusable = false;
				}
				if (focusable) {
					touchPositionX = scrollToX;
					touchPositionY = scrollToY;
					// ACTION_UP resets these to 0, so the next press reads the card's current
					// position.
					if (objectStartX == 0) {
						objectStartX = currentCard.getX();
					}
					if (objectStartY == 0) {
						objectStartY = currentCard.getY();
					}
					if (cardPosX == 0) {
						cardPosX = currentCard.getX();
					}

					if (cardPosY == 0) {
						cardPosY = currentCard.getY();
					}

					// Upper half when the touch y is above the card's vertical middle, as recorded
					// in the constructor.
					if (touchPositionY < (this.objectH / 2f + this.objectY)) {
						touchHalf = TOUCH_UPPER_HALF;
					} else {
						touchHalf = TOUCH_LOWER_HALF;
					}
				}

				// Keeps the parent from taking the gesture over while the card is dragged.
				view.getParent().requestDisallowInterceptTouchEvent(true);
				break;

			case MotionEvent.ACTION_POINTER_UP:
				pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				int pointerId = event.getPointerId(pointerIndex);
				if (pointerId == mActivePointerId) {
					// When the followed finger lifts, tracking moves to the other of the first two
					// pointers.
					int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					mActivePointerId = event.getPointerId(newPointerIndex);
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				mActivePointerId = INVALID_POINTER_ID;

				view.getParent().requestDisallowInterceptTouchEvent(false);
				break;

			case MotionEvent.ACTION_UP:
				mActivePointerId = INVALID_POINTER_ID;

				// Overlays are null when built with the three-argument constructor.
				if (leftOverlay != null) {
					leftOverlay.setScaleX(1.0f);
					leftOverlay.setScaleY(1.0f);
					leftOverlay.clearAnimation();
				}
				if (rightOverlay != null) {
					rightOverlay.setScaleX(1.0f);
					rightOverlay.setScaleY(1.0f);
					rightOverlay.clearAnimation();
				}
				// onRelease reads the card's live position, so it runs before cardPos and
				// objectStart are cleared.
				onRelease();
				objectStartX = 0;
				objectStartY = 0;
				cardPosX = 0;
				cardPosY = 0;
				view.getParent().requestDisallowInterceptTouchEvent(false);
				break;

			case MotionEvent.ACTION_MOVE:

				pointerIndex = event.findPointerIndex(mActivePointerId);
				scrollToX = event.getX();
				scrollToY = event.getY();

				// The offset is measured from the ACTION_DOWN point rather than from the previous
				// move, then added to cardPosX/Y, which are written to the card below.
				float dx = scrollToX - touchPositionX;
				float dy = scrollToY - touchPositionY;

				float newX = cardPosX + dx;
				float newY = cardPosY + dy;
				cardPosX = newX;
				cardPosY = newY;

				final float dist = cardPosX - objectX;
				// Example: base 15, dist 216, parent 1080 gives 3°; a lower-half press turns this
				// into −0.6°.
				float rotation = BASE_ROTATION_DEGREES * 1 * dist / parentWidth;

				if (touchHalf == TOUCH_LOWER_HALF) {
					rotation = -rotation * 0.2f;
				}

				double progress = getDragDistance();

				// The test reduces to 2x + width < rightBound. Example: rightBound 1080, width 800
				// reports left while x < 140 and right while x > 140, with no callback at exactly
				// 140.
				if (currentCard.getX() < rightBound - (currentCard.getX() + currentCard.getWidth())) {
					if (mFlingListener != null) {
						mFlingListener.onSwipeLeft(progress);
					}
				} else if (currentCard.getX() > rightBound - (currentCard.getX() + currentCard.getWidth())) {
					if (mFlingListener != null) {
						mFlingListener.onSwipeRight(progress);
					}
				}

				currentCard.setX(cardPosX);
				currentCard.setY(cardPosY);
				currentCard.setRotation(rotation);

				// Grows the cards behind as the top card moves away. Example: width 800,
				// cardsShift 20, progress 270 of 540 gives 800/(800−20) ≈ 1.026 and lifts them 20
				// px; at full progress the lift is 2 × cardsShift.
				float realScale = (float) currentCard.getWidth()
						/ (float) (currentCard.getWidth() - cardsShift * progress / maxDistance * 2);

				float realScaleY = (float) currentCard.getHeight()
						/ (float) (currentCard.getHeight() - cardsShift * progress / maxDistance * 2);

				if (touchView.getSecondCard() != null) {
					touchView.getSecondCard().setScaleX(realScale);
					touchView.getSecondCard().setScaleY(realScaleY);
					touchView.getSecondCard().setY((float) (secondCardY - cardsShift * progress * 2 / maxDistance));
				}

				if (touchView.getThirdCard() != null) {
					touchView.getThirdCard().setScaleX(realScale);
					touchView.getThirdCard().setScaleY(realScaleY);
					touchView.getThirdCard().setY((float) (thirdCardY - cardsShift * progress * 2 / maxDistance));
				}

				// Grows by 1 per 5000 px and is capped at 1.1, which needs a drag distance of 500;
				// progress 250 gives 1.05. Only the overlay on the side the card center is on
				// grows, and the other returns to 1.
				scaleFactor = (float) progress / 5000.0f + 1.0f;
				if (leftOverlay == null || rightOverlay == null) {
					// No overlays to scale.
				} else if (currentCard.getX() + halfWidth > parentWidth / 2) {
					if (scaleFactor < 1.1f) {
						rightOverlay.setScaleX(scaleFactor);
						rightOverlay.setScaleY(scaleFactor);
					} else {
						rightOverlay.setScaleX(1.1f);
						rightOverlay.setScaleY(1.1f);
					}
					leftOverlay.setScaleX(1f);
					leftOverlay.setScaleY(1f);

				} else {
					if (scaleFactor < 1.1f) {
						leftOverlay.setScaleX(scaleFactor);
						leftOverlay.setScaleY(scaleFactor);
					} else {
						leftOverlay.setScaleX(1.1f);
						leftOverlay.setScaleY(1.1f);
					}
					rightOverlay.setScaleX(1f);
					rightOverlay.setScaleY(1f);
				}

				if (mFlingListener != null) {
					mFlingListener.onScroll(progress);
				}

				break;
		}

		// Every action is consumed, so the listener keeps receiving the gesture.
		return true;
	}

	public float getLeftBound() {
		return leftBound;
	}

	public float getRightBound() {
		return rightBound;
	}

	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
	 */
	public boolean isTouching() {
		return this.mActivePointerId != INVALID_POINTER_ID;
	}

	public float getLeftThreshold() {
		// Example: a 1080 px parent gives 432 here and 648 for the right threshold.
		return parentWidth * 2 / 5f;
	}

	public float getRightThreshold() {
		return parentWidth * 3 / 5f;
	}

	/** 是否向左滑出阈值 */
	public final boolean isOutLeft() {
		return cardPosX + halfWidth < getLeftThreshold();
	}

	/** 是否向右滑出阈值 */
	public final boolean isOutRight() {
		return cardPosX + halfWidth > getRightThreshold();
	}

	/** 卡片中心在左右阈值之间的位置，映射到 -1 ~ 1 */
	public final float getScrollProgress() {
		if (isOutLeft()) {
			return -1.0f;
		}
		if (isOutRight()) {
			return 1.0f;
		}
		// Linear between the thresholds. Example: parent 1080 (432 to 648); center 540 gives 0,
		// and center 600 gives 168/216*2−1 ≈ 0.56.
		return (cardPosX + halfWidth - getLeftThreshold()) / (getRightThreshold() - getLeftThreshold()) * 2.0f - 1.0f;
	}

	/**
	 * Animates the card to a point past the parent edge on the chosen side and reports
	 * onCardExited when the animation ends. Rotated exits end at getExitRotation; quick exits
	 * rotate back to 0.
	 */
	public void animateCard(boolean exitLeft, boolean isNeedRotation, long duration) {

		float x;
		float y = objectY;
		float rotation = 0.0f;

		if (isNeedRotation) {
			if (exitLeft) {
				x = -objectW - getExitOffset();
			} else {
				x = parentWidth + getExitOffset();
			}
			rotation = getExitRotation(exitLeft);
		} else {
			// Quick exit moves the card off screen on the exit side and scales its y by 4.
			if (exitLeft) {
				x = -objectW - getExitOffset();
			} else {
				x = parentWidth + getExitOffset();
			}
			y = currentCard.getY() * 4;
		}

		currentCard.animate()
				.setDuration(duration)
				.setInterpolator(new LinearInterpolator())
				.x(x)
				.y(y)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						mFlingListener.onCardExited(exitLeft);
					}
				}).rotation(rotation);
	}

	/**
	 * Posted when the spring-back starts and reposted on every run. While the card returns, it
	 * applies the same scale and lift formula as ACTION_MOVE to the stacked cards, using the
	 * card's live distance; onAnimationEnd removes it.
	 */
	public Runnable updateRunnable = new Runnable() {
		@Override
		public void run() {
			if (currentCard != null) {
				double progress = getDragDistance();
				if (mFlingListener != null) {
					mFlingListener.onScroll(progress);
				}

				if (touchView.getSecondCard() != null) {
					touchView.getSecondCard()
							.setScaleX((float) currentCard.getWidth()
									/ (float) (currentCard.getWidth()
											- cardsShift * progress / maxDistance * 2));

					touchView.getSecondCard()
							.setScaleY((float) currentCard.getHeight()
									/ (float) (currentCard.getHeight()
											- cardsShift * progress / maxDistance * 2));

					touchView.getSecondCard().setY((float) (secondCardY - cardsShift * progress * 2 / maxDistance));

				}

				if (touchView.getThirdCard() != null) {
					touchView.getThirdCard()
							.setScaleX((float) (currentCard.getWidth()
									/ (currentCard.getWidth() - cardsShift * progress / maxDistance * 2)));
					touchView.getThirdCard()
							.setScaleY((float) (currentCard.getHeight()
									/ (currentCard.getHeight() - cardsShift * progress / maxDistance * 2)));

					touchView.getThirdCard().setY((float) (thirdCardY - cardsShift * progress * 2 / maxDistance));
				}

				currentCard.post(this);
			}
		}
	};

	public final void onRelease() {
		float x = objectX;
		float y = objectY;
		// A card center past either threshold starts a quick exit on that side and plays
		// A_SMALL_TO_BIG on that side's overlay.
		if (currentCard.getX() + halfWidth < getLeftThreshold()) {
			animateQuickExitLeft();
			if (leftOverlay != null) {
				leftOverlay.startAnimation(A_SMALL_TO_BIG);
			}
		} else if (currentCard.getX() + halfWidth > getRightThreshold()) {
			animateQuickExitRight();
			if (rightOverlay != null) {
				rightOverlay.startAnimation(A_SMALL_TO_BIG);
			}

		} else {

			// Less than 4 px of combined x and y movement from the start position counts as a tap:
			// onClick fires and the card is not animated.
			if ((Math.abs(currentCard.getX() - objectX) + Math.abs(currentCard.getY() - objectY)) < 4) {
				mFlingListener.onClick(dataObject);
				return;
			}
			// Springs back in 350 ms, with a slight overshoot, to the start position and zero
			// rotation.
			currentCard.animate().setDuration(350)
					.setInterpolator(new OvershootInterpolator(1.0f))
					.x(x)
					.y(y)
					.rotation(0);

			// ViewPropertyAnimator starts on the next frame, so this listener, set after the
			// properties, still receives onAnimationStart.
			currentCard.animate().setListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					// isAnimating blocks the exit methods until onAnimationEnd clears it.
					isAnimating = true;
					currentCard.post(updateRunnable);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// 结束之后 移除runnable
					currentCard.removeCallbacks(updateRunnable);
					// Snaps to the start position and restores the stacked cards' scale and
					// position, undoing any offset left by the overshoot or the runnable.
					currentCard.setX(objectX);
					currentCard.setY(objectY);

					if (touchView.getSecondCard() != null) {
						touchView.getSecondCard().setScaleX(1);
						touchView.getSecondCard().setScaleY(1);

						touchView.getSecondCard().setX(secondCardX);
						touchView.getSecondCard().setY(secondCardY);
					}

					if (touchView.getThirdCard() != null) {
						touchView.getThirdCard().setScaleX(1);
						touchView.getThirdCard().setScaleY(1);

						touchView.getThirdCard().setX(thirdCardX);
						touchView.getThirdCard().setY(thirdCardY);
					}

					isAnimating = false;

					if (mFlingListener != null) {
						mFlingListener.onCardReset();
					}
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});

		}
	}
}
